package com.elrivio.tederen.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Display settings (switches) kept in SharedPreferences. init must be called once before the
 * other methods.
 */
public class PreferencesHelper {
    private static final String FILE_NAME = "settings";
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The boolean stored under key, false when nothing is stored.
     */
    public static boolean getBooleanF(String key) {
        return preferences().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences preferences() {
        if (sPreferences == null) {
            throw new IllegalStateException("PreferencesHelper.init(Context) was not called");
        }
        return sPreferences;
    }
}
