/* Stand-in for the UMeng share SDK's ShareAction (com.umeng.socialize), not served on Maven Central.
   Sharing hands content to another app (WeChat), which this device does not reach: share() logs what
   the share would send, then reports the outcome to the listener on the UI thread: onStart, then
   onResult, or onError when there is no platform, nothing to send, or a file that does not exist. */
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class ShareAction {

    private static final String TAG = "UMShare";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String subject;
    private File file;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public ShareAction withFile(File file) {
        this.file = file;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA to = platform;
        String problem = null;
        if (to == null) {
            problem = "no platform chosen";
        } else if (file == null && web == null) {
            problem = "nothing to share";
        } else if (file != null && !file.isFile()) {
            problem = "file not found: " + file.getPath();
        }
        StringBuilder what = new StringBuilder("share to ").append(to)
                .append(" (app id ").append(PlatformConfig.getWeixinAppId()).append(")");
        if (subject != null) {
            what.append(", subject: ").append(subject);
        }
        if (file != null) {
            what.append(", file: ").append(file.getAbsolutePath()).append(" (").append(file.length()).append(" bytes)");
        }
        if (web != null) {
            what.append(", ").append(web);
        }
        final String error = problem;
        if (error == null) {
            Log.i(TAG, what.toString());
        } else {
            Log.w(TAG, what + " failed: " + error);
        }
        if (listener == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onStart(to);
                if (error == null) {
                    listener.onResult(to);
                } else {
                    listener.onError(to, new IllegalStateException(error));
                }
            }
        });
    }
}
