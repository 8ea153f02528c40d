/*
 * Static helpers for text display and per-user search history. isFastClick throttles calls through
 * one static timestamp shared by every caller. The setTextColor variants join two, three or five
 * strings into one builder and put color and size spans on chosen parts, measuring each span by
 * cumulative string lengths. isPhone checks length only. saveSearchHistory, getSearchHistory and
 * clearSearchHistory all work on the SharedPreferences file named by the user name, holding the
 * history as one comma-joined string, so callers must pass the same name to each of them.
 */
package com.elrivio.tederen.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.elrivio.tederen.base.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonUtils {

    /**
     * Key of the history entry inside each user's preferences file; its value looks like "b,a,"
     * with a comma after every entry.
     */
    private static final String SEARCH_HISTORY = "history";
    /**
     * Starts at zero, so the first call to isFastClick always passes; every later call overwrites
     * it.
     */
    private static long lastClickTime;
    /**
     * Minimum gap in milliseconds between calls for isFastClick to return true.
     */
    private static final int FAST_CLICK_DELAY_TIME = 400;

    /**
     * Returns true only when at least 400 ms have passed since the previous call: calls at 1000
     * and 1300 ms give false on the second. Every call, passing or not, moves lastClickTime
     * forward, so taps 300 ms apart keep returning false.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean flag = false;
        if (time - lastClickTime < FAST_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = time;
        return !flag;
    }

    /**
     * Colors only the str2 part blue, so "Hi" plus "Bob" gets a span from 2 to 5; the span is
     * inclusive at its end, so text later inserted at its end takes the same color.
     */
    public static void setTextColor(TextView textView, String str1, String str2) {
        int color1 = Color.rgb(31, 135, 219);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str1);
        builder.append(str2);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
        builder.setSpan(colorSpan1, str1.length(), (str1 + str2).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Gives str1 blue, leaves str2 uncolored, and makes str3 red at 14 sp converted to pixels;
     * "A", "bc", "XYZ" gives blue over 0 to 1 and red over 3 to 6.
     */
    public static SpannableStringBuilder setTextColor(String str1, String str2, String str3) {
        int color1 = Color.rgb(31, 135, 219);
        int color2 = Color.rgb(233, 56, 44);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
        builder.setSpan(colorSpan1, 0, str1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(colorSpan2, (str1 + str2).length(), (str1 + str2 + str3).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan((int) PixelTool.spToPx(MyApplication.getInstance(), 14f)), (str1 + str2).length(), (str1 + str2 + str3).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * Same layout as the three-part setTextColor, but str1 is white and str3 is red only when it
     * equals the literal " 刚刚" exactly, leading space included; any other str3 is gray #999999.
     * str3 gets the 14 sp size in both cases.
     */
    public static SpannableStringBuilder setTextColornew(String str1, String str2, String str3) {
        int color1 = Color.parseColor("#ffffff");
        int color2 = Color.rgb(233, 56, 44);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
        builder.setSpan(colorSpan1, 0, str1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (str3.equals(" 刚刚")) {
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
            builder.setSpan(colorSpan2, (str1 + str2).length(), (str1 + str2 + str3).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#999999"));
            builder.setSpan(colorSpan2, (str1 + str2).length(), (str1 + str2 + str3).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }
        builder.setSpan(new AbsoluteSizeSpan((int) PixelTool.spToPx(MyApplication.getInstance(), 14f)), (str1 + str2).length(), (str1 + str2 + str3).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }


    /**
     * Same spans as the three-part setTextColor, with str3 light gray (187, 187, 187) instead of
     * red.
     */
    public static SpannableStringBuilder setTextColorAlpha(String str1, String str2, String str3) {
        int color1 = Color.rgb(31, 135, 219);
        int color2 = Color.rgb(187, 187, 187);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
        builder.setSpan(colorSpan1, 0, str1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(colorSpan2, (str1 + str2).length(), (str1 + str2 + str3).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan((int) PixelTool.spToPx(MyApplication.getInstance(), 14f)), (str1 + str2).length(), (str1 + str2 + str3).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

     /**
      * Colors str1 and str3 blue through two separate span objects, because one object set twice
      * on the same text keeps only its last range; str2 and str4 stay plain and str5 is red at 14
      * sp. With part lengths 1, 1, 1, 1, 2, str5 covers 4 to 6.
      */
     public static SpannableStringBuilder setTextColor(String str1, String str2, String str3, String str4, String str5) {
        int color1 = Color.rgb(31, 135, 219);
        int color2 = Color.rgb(233, 56, 44);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
        builder.append(str5);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color1);
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(color2);
        builder.setSpan(colorSpan1, 0, str1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(colorSpan2, (str1 + str2).length(), (str1 + str2 + str3).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(colorSpan3, (str1 + str2 + str3 + str4).length(), (str1 + str2 + str3 + str4 + str5).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan((int) PixelTool.spToPx(MyApplication.getInstance(), 14f)), (str1 + str2 + str3 + str4).length(), (str1 + str2 + str3 + str4 + str5).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }
    /**
     * Five-part form of setTextColornew: str1 and str3 white, str2 and str4 plain, and str5 red
     * when it equals " 刚刚", otherwise gray, always at 14 sp.
     */
    public static SpannableStringBuilder setTextColornew(String str1, String str2, String str3, String str4, String str5) {
        int color1 = Color.parseColor("#ffffff");
        int color2 = Color.rgb(233, 56, 44);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
        builder.append(str5);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#ffffff"));
        builder.setSpan(colorSpan1, 0, str1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(colorSpan2, (str1 + str2).length(), (str1 + str2 + str3).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (str5.equals(" 刚刚")) {
            ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(color2);
            builder.setSpan(colorSpan3, (str1 + str2 + str3 + str4).length(), (str1 + str2 + str3 + str4 + str5).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#999999"));
            builder.setSpan(colorSpan3, (str1 + str2 + str3 + str4).length(), (str1 + str2 + str3 + str4 + str5).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }
        builder.setSpan(new AbsoluteSizeSpan((int) PixelTool.spToPx(MyApplication.getInstance(), 14f)), (str1 + str2 + str3 + str4).length(), (str1 + str2 + str3 + str4 + str5).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * Tests length only: any 11-character string passes whether or not it is all digits, and a
     * null argument throws NullPointerException.
     */
    public static boolean isPhone(String phone) {
        if (phone.length() != 11) {
            return false;
        }
        return true;
    }

    /**
     * Moves key to the front of the user's history, removing an earlier equal entry, and trims the
     * tail to eight entries. Stored "a,b," plus key "b" becomes "b,a,". An empty or null key
     * returns before anything is written, and commit writes synchronously.
     */
    public static void saveSearchHistory(String key, String userName) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(userName, Context.MODE_PRIVATE);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        String historys = sharedPreferences.getString(SEARCH_HISTORY, "");
        // split drops trailing empty strings, so "a,b," yields two items, while a missing or empty
        // value yields one empty string.
        String result[] = historys.split(",");
        List<String> resList = new ArrayList<>(Arrays.asList(result));
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (resList.size() > 0) {
            for (int i = 0; i < resList.size(); i++) {
                // Removing only the first match is enough, since saves made through this method
                // leave at most one copy of any key.
                if (key.equals(resList.get(i))) {
                    resList.remove(i);
                    break;
                }
            }
            resList.add(0, key);
            // One removal is enough because the list held at most eight entries before the insert.
            if (resList.size() > 8) {
                resList.remove(resList.size() - 1);
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < resList.size(); i++) {
                // Each entry, the last included, is followed by a comma, which is the format
                // getSearchHistory splits.
                builder.append(resList.get(i) + ",");
            }
            editor.putString(SEARCH_HISTORY, builder.toString());
            editor.commit();
        } else {
            editor.putString(SEARCH_HISTORY, key + ",");
            editor.commit();
        }

    }

    /**
     * Returns entries newest first. A missing or empty value splits into a single empty string,
     * which is turned into an empty list here.
     */
    public static List<String> getSearchHistory(String userName) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(userName, Context.MODE_PRIVATE);
        String historys = sharedPreferences.getString(SEARCH_HISTORY, "");
        String result[] = historys.split(",");
        List<String> resList = new ArrayList<>(Arrays.asList(result));
        if (resList.size() == 1 && resList.get(0).equals("")) {
            resList.clear();
        }
        return resList;
    }

    /**
     * editor.clear() removes every key in the user's preferences file, not just the history entry,
     * so anything else stored under that name is lost too.
     */
    public static void clearSearchHistory(String userName) {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(userName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }
}
