/* Stand-in for the Easemob IM SDK's EasyUtils (com.hyphenate.util), not served on Maven Central:
   whether an Activity is the only one left in its task. */
package com.hyphenate.util;

import android.app.Activity;

public class EasyUtils {

    /** True when nothing lies below the given Activity in its task, so finishing it empties the task. */
    public static boolean isSingleActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        try {
            return activity.isTaskRoot();
        } catch (RuntimeException e) {
            EMLog.d("EasyUtils", "isSingleActivity: " + e);
            return false;
        }
    }
}
