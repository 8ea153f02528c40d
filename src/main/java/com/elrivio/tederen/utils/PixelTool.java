/*
 * Converts sizes between dp, sp and pixels using the context's display metrics; the int results
 * are rounded to the nearest whole value.
 */
package com.elrivio.tederen.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions between dp, sp and pixels, from the display metrics of the given context.
 */
public class PixelTool {

    public static int dpToPx(Context context, int dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
        return Math.round(px);
    }

    public static int pxToDp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: 30 px at density 2.0 gives 15 dp, and 25 px at density 3.0 gives 8.33, which
        // rounds to 8.
        return Math.round(px / density);
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    public static int pxToSp(Context context, int px) {
        // scaledDensity also includes the user's font scale, so the result changes with the system
        // text size setting.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return Math.round(px / scaledDensity);
    }
}
