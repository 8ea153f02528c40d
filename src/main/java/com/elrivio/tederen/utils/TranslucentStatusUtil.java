package com.elrivio.tederen.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Lets the content run under a transparent status bar and moves the screen's title bar down by
 * the status bar's height, so that the title bar's colour shows behind the status bar.
 */
public class TranslucentStatusUtil {
    /**
     * Title views already padded, so that a second call does not pad them twice.
     */
    private static final Map<View, Boolean> PADDED = new WeakHashMap<>();

    /**
     * Makes the status bar of activity transparent and pads titleView at the top by the status
     * bar's height (its fixed height, if any, grows by the same amount). Safe to call again for
     * the same view: the padding is added once.
     */
    public static void initState(Activity activity, View titleView) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (titleView == null || PADDED.containsKey(titleView)) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        PADDED.put(titleView, Boolean.TRUE);
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + statusBarHeight,
                titleView.getPaddingRight(), titleView.getPaddingBottom());
        ViewGroup.LayoutParams params = titleView.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            titleView.setLayoutParams(params);
        }
    }

    private static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return PixelTool.dpToPx(context, 24);
    }
}
