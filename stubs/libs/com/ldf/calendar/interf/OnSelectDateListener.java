/* Stand-in for SuperCalendar (com.ldf.calendar), not served on Maven Central: told when a day is tapped, and when a tapped day lies in the month before (-1) or after (1). */
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}
