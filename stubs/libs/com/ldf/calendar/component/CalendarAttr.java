/* Stand-in for SuperCalendar (com.ldf.calendar), not served on Maven Central: calendar settings, here the first day of the week. */
package com.ldf.calendar.component;

public class CalendarAttr {

    /** The weekday each grid row starts with. */
    public enum WeekArrayType {
        Sunday, Monday
    }
}
