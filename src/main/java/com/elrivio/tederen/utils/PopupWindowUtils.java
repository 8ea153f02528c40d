package com.elrivio.tederen.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A menu popup dropped under an anchor view. The popup on screen is kept in popupWindow so that
 * the menu's items can dismiss it.
 */
public class PopupWindowUtils {
    public static PopupWindow popupWindow;

    /**
     * Inflates layoutId, shows it in a popup under anchor with their right edges lined up, and
     * returns the inflated view so that the caller can wire its items. A popup still open from an
     * earlier call is dismissed first.
     */
    public static View showPhotoPop(Activity activity, int layoutId, View anchor) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int xoff = anchor.getWidth() - view.getMeasuredWidth();
        popupWindow.showAsDropDown(anchor, xoff, 0);
        return view;
    }
}
