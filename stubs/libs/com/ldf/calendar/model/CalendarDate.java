/* Stand-in for SuperCalendar (com.ldf.calendar), not served on Maven Central: a calendar day as year, month (1-12) and day of month. */
package com.ldf.calendar.model;

import java.util.Calendar;

public class CalendarDate {

    private final int year;
    private final int month;
    private final int day;

    /** Today. */
    public CalendarDate() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The first day of the month offset months away from this one. */
    public CalendarDate firstOfMonth(int offset) {
        int total = year * 12 + (month - 1) + offset;
        return new CalendarDate(Math.floorDiv(total, 12), Math.floorMod(total, 12) + 1, 1);
    }

    /** Months from this date's month to other's month (positive when other is later). */
    public int monthsUntil(CalendarDate other) {
        return (other.year * 12 + other.month) - (year * 12 + month);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDate)) {
            return false;
        }
        CalendarDate other = (CalendarDate) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
