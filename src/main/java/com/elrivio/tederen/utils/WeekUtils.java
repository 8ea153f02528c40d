package com.elrivio.tederen.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Weekday names.
 */
public class WeekUtils {
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * The weekday of date, "星期一" to "星期日"; "" for null.
     */
    public static String DateToWeek(Date date) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
