/* Stand-in for android-pickers (cn.addapp.pickers), not served on Maven Central: a year-month-day picker dialog (a DateTimePicker without time wheels); submit reports year, month and day as strings. */
package cn.addapp.pickers.picker;

import android.app.Activity;

public class DatePicker extends DateTimePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private OnYearMonthDayPickListener onDatePickListener;

    public DatePicker(Activity activity) {
        super(activity, true, NONE);
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    @Override
    protected void onPicked(String year, String month, String day, String hour, String minute) {
        super.onPicked(year, month, day, hour, minute);
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(year, month, day);
        }
    }
}
