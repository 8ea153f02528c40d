/* Stand-in for the UMeng share SDK's PlatformConfig (com.umeng.socialize), not served on Maven
   Central: the app's WeChat credentials, which ShareAction reports with each share. */
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinAppId;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    static String getWeixinAppId() {
        return weixinAppId;
    }
}
