/* Stand-in for the UMeng share SDK's SHARE_MEDIA (com.umeng.socialize.bean), not served on Maven
   Central: the platforms a share can go to (the app shares to WeChat only). */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
