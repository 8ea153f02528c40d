package com.elrivio.tederen.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Paints the status bar in one colour.
 */
public class StatusBarUtils {

    /**
     * Gives the activity's status bar the colour color (an ARGB int). Before Lollipop the system
     * cannot colour it and nothing changes.
     */
    public static void setStatusBar(int color, Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
