/*
 * Turns date strings in the "yyyy-MM-dd HH:mm" layout into display labels. switchTime and
 * switchTimenew have identical bodies: they measure the gap back from today's midnight and pick a
 * time-only, yesterday, weekday or month-day label. formatDate and formatDateNew measure the gap
 * from the current instant and give counts of minutes, hours, days, months or years ago. Each
 * method parses with the two public static formatters, so a caller that changes their pattern or
 * time zone changes the result of every method.
 */
package com.elrivio.tederen.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormat {

	/**
	 * Twelve 31-day months. The int product 372*24*60*60 = 32,140,800 still fits an int, and the
	 * final 1000l factor turns the last multiplication into long arithmetic.
	 */
	private static final long year = 372 * 24 * 60 * 60 * 1000l;
	/**
	 * A month is fixed at 31 days, so month counts and the twelve-month threshold are approximate.
	 */
	private static final long month = 31 * 24 * 60 * 60 * 1000l;
	private static final long day = 24 * 60 * 60 * 1000l;
	private static final long hour = 60 * 60 * 1000l;
	private static final long minute = 60 * 1000l;

    public static final String pattern = "yyyy-MM-dd HH:mm";
    /**
     * parse needs the full pattern, so a string with only the day part throws ParseException; text
     * after the minutes, such as seconds, is ignored by parse.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
    /**
     * Day-only formatter, used to cut the current time down to midnight.
     */
    public static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Normalizes by parsing and formatting with the same pattern: a one-digit hour comes back
     * zero-padded and any text after the minutes is dropped. A parse failure prints the stack
     * trace and returns an empty string.
     */
    public static String changeToDate(String dateString) {
        Date date;
        try {
            date = sdf.parse(dateString);
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String changeToString(Date date) {
        return sdf.format(date);
    }

    /**
     * Gap zero or negative (today or later) gives H:mm, up to one day gives the yesterday label,
     * over six days gives MM-dd HH:mm, and anything between uses the weekday name with H:mm. A
     * parse failure prints the stack trace and falls through to an empty string.
     */
    public static String switchTime(String dateString) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(dateString));
            // Formatting then parsing with the day-only pattern drops the time of day, giving
            // today's midnight in the default time zone.
            Date nowDate = format.parse(format.format(new Date()));
            long dayNowMillis = nowDate.getTime();
            long dayMillis = calendar.getTimeInMillis();
            long resultMillis = dayNowMillis - dayMillis;
            // A time of 22:30 yesterday lies 1.5 hours before today's midnight, so resultMillis is
            // 5,400,000, within one day, and this branch returns "昨天 22:30".
            if (resultMillis > 0 && resultMillis <= day) {
                return "昨天 " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) > 9 ? calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE));
            } else if (resultMillis <= 0) {
                // The minute is padded by hand, so 5 becomes "05", while an hour of 7 stays "7".
                return calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) > 9 ? calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE));
            } else if (resultMillis > (6 * day)) {
                // changeToDate cannot fail here because the same string already parsed above;
                // substring(5) removes the year and its dash.
                return changeToDate(dateString).substring(5);
            } else {
                // DAY_OF_WEEK always holds one of the seven constants tested below, so this branch
                // always returns a weekday label.
                int dayInt = calendar.get(Calendar.DAY_OF_WEEK);
                if (dayInt == Calendar.SUNDAY) {
                    return "星期日 " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) > 9 ? calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE));
                } else if (dayInt == Calendar.MONDAY) {
                    return "星期一 " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) > 9 ? calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE));
                } else if (dayInt == Calendar.TUESDAY) {
                    return "星期二 " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) > 9 ? calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE));
                } else if (dayInt == Calendar.WEDNESDAY) {
                    return "星期三 " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) > 9 ? calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE));
                } else if (dayInt == Calendar.THURSDAY) {
                    return "星期四 " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) > 9 ? calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE));
                } else if (dayInt == Calendar.FRIDAY) {
                    return "星期五 " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) > 9 ? calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE));
                } else if (dayInt == Calendar.SATURDAY) {
                    return "星期六 " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) > 9 ? calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same branches and output as switchTime.
     */
    public static String switchTimenew(String dateString) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(dateString));
            Date nowDate = format.parse(format.format(new Date()));
            long dayNowMillis = nowDate.getTime();
            long dayMillis = calendar.getTimeInMillis();
            long resultMillis = dayNowMillis - dayMillis;
            if (resultMillis > 0 && resultMillis <= day) {
                return "昨天 " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) > 9 ? calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE));
            } else if (resultMillis <= 0) {
                return calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) > 9 ? calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE));
            } else if (resultMillis > (6 * day)) {
                return changeToDate(dateString).substring(5);
            } else {
                int dayInt = calendar.get(Calendar.DAY_OF_WEEK);
                if (dayInt == Calendar.SUNDAY) {
                    return "星期日 " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) > 9 ? calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE));
                } else if (dayInt == Calendar.MONDAY) {
                    return "星期一 " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) > 9 ? calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE));
                } else if (dayInt == Calendar.TUESDAY) {
                    return "星期二 " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) > 9 ? calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE));
                } else if (dayInt == Calendar.WEDNESDAY) {
                    return "星期三 " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) > 9 ? calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE));
                } else if (dayInt == Calendar.THURSDAY) {
                    return "星期四 " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) > 9 ? calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE));
                } else if (dayInt == Calendar.FRIDAY) {
                    return "星期五 " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) > 9 ? calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE));
                } else if (dayInt == Calendar.SATURDAY) {
                    return "星期六 " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + (calendar.get(Calendar.MINUTE) > 9 ? calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Works on character positions only: if the string contains the current four-digit year it
     * returns characters 5 to 16 (MM-dd HH:mm), else the first ten (yyyy-MM-dd). A string too
     * short for its substring throws, and the catch logs it and returns an empty string.
     */
    public static String switchTimeYearOrMonth(String dateString) {
        try {
            Date currentTime = new Date(System.currentTimeMillis());
            String now = new SimpleDateFormat("yyyy").format(currentTime);
            return dateString.contains(now) ? dateString.substring(5, 16) : dateString.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Gives relative text only to strings whose date part contains the current year: over one day
     * gives MM-dd HH:mm, over an hour or a minute gives whole hours or minutes ago, and a minute
     * or less, or a future time, gives 刚刚. Strings from other years return yyyy-MM-dd.
     */
    public static String formatDateNew(String dateString) {
        Date d = null;
        String s = "";
        try {
            // The string must parse: on failure the exception is only printed, d stays null, and
            // the d.getTime() call after the catch then throws.
            d = sdf.parse(dateString);
            Date currentTime = new Date(System.currentTimeMillis());
            // The current year as four digits, matched later against the first ten characters of
            // the normalized string.
            s = new SimpleDateFormat("yyyy").format(currentTime);
            long current = new Date().getTime();
            d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long current = (new Date()).getTime();
        long result = current - d.getTime();
        if (changeToDate(dateString).substring(0, 10).contains(s)) {
            if (result > (12 * month)) {
                return changeToDate(dateString).substring(0, 10);
            } else if (result > month) {
                return changeToDate(dateString).substring(5);
            } else if (result > day) {
                return changeToDate(dateString).substring(5);
            } else if (result > hour) {
                // Truncating division: 90 minutes is 5,400,000 / 3,600,000 = 1, giving "1 小时前".
                long hourInt = result / hour;
                return hourInt == 1 ? hourInt + " 小时前" : hourInt + " 小时前";
            } else if (result > minute) {
                long minuteInt = result / minute;
                return minuteInt == 1 ? minuteInt + " 分钟前" : minuteInt + " 分钟前";
            } else {
                return "刚刚";
            }
        } else {
            return changeToDate(dateString).substring(0, 10);
        }
    }

    /**
     * Uses the coarsest unit whose threshold the gap exceeds, then counts it by truncating
     * division: over 372 days counts years, over 31 days months, then days, hours and minutes. A
     * gap of one minute or less, or a future time, returns 刚刚.
     */
    public static String formatDate(String dateString) {
        Date d = null;
        try {
            d = sdf.parse(dateString);
            long current = new Date().getTime();
            d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long current = (new Date()).getTime();
        long result = current - d.getTime();
        // The threshold 12 * month equals year, so this branch reports at least 1; an 800-day gap
        // gives 800 / 372 = 2.
        if (result > (12 * month)) {
            long yearInt = result / year;
            return yearInt == 1 ? yearInt + " 年前" : yearInt + " 年前";
        } else if (result > month) {
            // A 40-day gap exceeds month and gives 40 / 31 = 1, while exactly 31 days is not
            // greater than month and falls to the day branch as 31 days.
            long monthInt = result / month;
            return monthInt == 1 ? monthInt + " 个月前" : monthInt + " 个月前";
        } else if (result > day) {
            long dayInt = result / day;
            return dayInt == 1 ? dayInt + " 天前" : dayInt + " 天前";
        } else if (result > hour) {
            long hourInt = result / hour;
            return hourInt == 1 ? hourInt + " 小时前" : hourInt + " 小时前";
        } else if (result > minute) {
            long minuteInt = result / minute;
            return minuteInt == 1 ? minuteInt + " 分钟前" : minuteInt + " 分钟前";
        } else {
            return "刚刚";
        }
    }
}
