/* Stand-in for android-pickers (cn.addapp.pickers), not served on Maven Central: a dialog with year, month and day wheels and/or hour and minute wheels (NumberPickers), kept within the set ranges; submit reports the values as strings, month, day, hour and minute with two digits. */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Builds year, month and day wheels and/or hour and minute wheels as android.widget.NumberPicker
 * rows, where android-pickers draws its own wheel views. makeCenterView creates the wheels and
 * then calls fillWheels. On any wheel change, readWheels copies the shown values into the selected
 * fields, and fillWheels rebuilds each wheel's values from the ranges, clamping the selection into
 * them. onSubmit runs the same read-and-fill pass before handing string values to onPicked, so
 * subclasses that override onPicked get values already clamped.
 */
public class DateTimePicker extends WheelPicker {

    /** No time wheels. */
    public static final int NONE = -1;
    /** Hour wheel 0 to 23. */
    public static final int HOUR_24 = 3;
    /** Hour wheel 1 to 12. */
    public static final int HOUR_12 = 4;

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    protected final boolean hasDate;
    protected final int timeMode;
    protected boolean canLinkage = true;

    protected int startYear;
    protected int startMonth = 1;
    protected int startDay = 1;
    protected int endYear;
    protected int endMonth = 12;
    protected int endDay = 31;
    protected int startHour;
    protected int startMinute = 0;
    protected int endHour;
    protected int endMinute = 59;

    protected int selectedYear;
    protected int selectedMonth;
    protected int selectedDay;
    protected int selectedHour;
    protected int selectedMinute;

    protected String yearLabel = "年";
    protected String monthLabel = "月";
    protected String dayLabel = "日";
    protected String hourLabel = "时";
    protected String minuteLabel = "分";

    private OnYearMonthDayTimePickListener onDateTimePickListener;

    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private NumberPicker hourWheel;
    private NumberPicker minuteWheel;
    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();
    private final List<Integer> days = new ArrayList<>();
    private final List<Integer> hours = new ArrayList<>();
    private final List<Integer> minutes = new ArrayList<>();

    /** A year-month-day picker with time wheels in the given mode (HOUR_24, HOUR_12 or NONE). */
    public DateTimePicker(Activity activity, int timeMode) {
        this(activity, true, timeMode);
    }

    protected DateTimePicker(Activity activity, boolean hasDate, int timeMode) {
        super(activity);
        this.hasDate = hasDate;
        this.timeMode = timeMode;
        Calendar now = Calendar.getInstance();
        startYear = now.get(Calendar.YEAR) - 10;
        endYear = now.get(Calendar.YEAR) + 10;
        selectedYear = now.get(Calendar.YEAR);
        selectedMonth = now.get(Calendar.MONTH) + 1;
        selectedDay = now.get(Calendar.DAY_OF_MONTH);
        if (timeMode == HOUR_12) {
            startHour = 1;
            endHour = 12;
            int h = now.get(Calendar.HOUR);
            selectedHour = h == 0 ? 12 : h;
        } else {
            startHour = 0;
            endHour = 23;
            selectedHour = now.get(Calendar.HOUR_OF_DAY);
        }
        selectedMinute = now.get(Calendar.MINUTE);
    }

    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setTimeRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        selectedHour = hour;
        selectedMinute = minute;
    }

    /**
     * When on, the month and day wheels (and the minute wheel) follow the range at its first and
     * last year (hour); when off they always run 1-12, 1-end of month, 0-59. Days never pass the
     * end of the chosen month.
     */
    public void setCanLinkage(boolean canLinkage) {
        this.canLinkage = canLinkage;
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
        this.hourLabel = hourLabel;
        this.minuteLabel = minuteLabel;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        onDateTimePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = newWheelRow();
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
                fillWheels();
            }
        };
        if (hasDate) {
            yearWheel = newWheel(new String[0], 0);
            monthWheel = newWheel(new String[0], 0);
            dayWheel = newWheel(new String[0], 0);
            addWheel(row, yearWheel);
            addLabel(row, yearLabel);
            addWheel(row, monthWheel);
            addLabel(row, monthLabel);
            addWheel(row, dayWheel);
            addLabel(row, dayLabel);
            yearWheel.setOnValueChangedListener(relink);
            monthWheel.setOnValueChangedListener(relink);
            dayWheel.setOnValueChangedListener(relink);
        }
        if (timeMode != NONE) {
            hourWheel = newWheel(new String[0], 0);
            minuteWheel = newWheel(new String[0], 0);
            addWheel(row, hourWheel);
            addLabel(row, hourLabel);
            addWheel(row, minuteWheel);
            addLabel(row, minuteLabel);
            hourWheel.setOnValueChangedListener(relink);
            minuteWheel.setOnValueChangedListener(relink);
        }
        fillWheels();
        return row;
    }

    /** Reads the wheels' current values into the selected fields. */
    private void readWheels() {
        if (hasDate && yearWheel != null) {
            selectedYear = pick(years, yearWheel);
            selectedMonth = pick(months, monthWheel);
            selectedDay = pick(days, dayWheel);
        }
        if (timeMode != NONE && hourWheel != null) {
            selectedHour = pick(hours, hourWheel);
            selectedMinute = pick(minutes, minuteWheel);
        }
    }

    private static int pick(List<Integer> values, NumberPicker wheel) {
        return values.isEmpty() ? 0 : values.get(Math.min(wheel.getValue(), values.size() - 1));
    }

    /** Works out each wheel's values from the ranges and the selection, and shows them. */
    private void fillWheels() {
        if (hasDate) {
            range(years, Math.min(startYear, endYear), Math.max(startYear, endYear));
            selectedYear = nearest(years, selectedYear);
            int monthFrom = 1;
            int monthTo = 12;
            if (canLinkage && selectedYear == startYear) {
                monthFrom = clamp(startMonth, 1, 12);
            }
            if (canLinkage && selectedYear == endYear) {
                monthTo = clamp(endMonth, monthFrom, 12);
            }
            range(months, monthFrom, monthTo);
            selectedMonth = nearest(months, selectedMonth);
            int dayFrom = 1;
            int dayTo = daysInMonth(selectedYear, selectedMonth);
            if (canLinkage && selectedYear == startYear && selectedMonth == startMonth) {
                dayFrom = clamp(startDay, 1, dayTo);
            }
            if (canLinkage && selectedYear == endYear && selectedMonth == endMonth) {
                dayTo = clamp(endDay, dayFrom, dayTo);
            }
            range(days, dayFrom, dayTo);
            selectedDay = nearest(days, selectedDay);
            show(yearWheel, years, selectedYear, false);
            show(monthWheel, months, selectedMonth, true);
            show(dayWheel, days, selectedDay, true);
        }
        if (timeMode != NONE) {
            int lowest = timeMode == HOUR_12 ? 1 : 0;
            int highest = timeMode == HOUR_12 ? 12 : 23;
            int hourFrom = clamp(Math.min(startHour, endHour), lowest, highest);
            int hourTo = clamp(Math.max(startHour, endHour), hourFrom, highest);
            range(hours, hourFrom, hourTo);
            selectedHour = nearest(hours, selectedHour);
            int minuteFrom = 0;
            int minuteTo = 59;
            if (canLinkage && selectedHour == startHour) {
                minuteFrom = clamp(startMinute, 0, 59);
            }
            if (canLinkage && selectedHour == endHour) {
                minuteTo = clamp(endMinute, minuteFrom, 59);
            }
            range(minutes, minuteFrom, minuteTo);
            selectedMinute = nearest(minutes, selectedMinute);
            show(hourWheel, hours, selectedHour, true);
            show(minuteWheel, minutes, selectedMinute, true);
        }
    }

    private void show(NumberPicker wheel, List<Integer> values, int selected, boolean twoDigits) {
        if (wheel == null) {
            return;
        }
        String[] texts = new String[values.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = twoDigits ? twoDigits(values.get(i)) : String.valueOf(values.get(i));
        }
        setWheelValues(wheel, texts, values.indexOf(selected));
    }

    private static void range(List<Integer> out, int from, int to) {
        out.clear();
        for (int i = from; i <= to; i++) {
            out.add(i);
        }
    }

    private static int nearest(List<Integer> values, int wanted) {
        if (values.isEmpty()) {
            return wanted;
        }
        return clamp(wanted, values.get(0), values.get(values.size() - 1));
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    protected static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    protected static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    @Override
    protected void onSubmit() {
        readWheels();
        fillWheels();
        String year = hasDate ? String.valueOf(selectedYear) : "";
        String month = hasDate ? twoDigits(selectedMonth) : "";
        String day = hasDate ? twoDigits(selectedDay) : "";
        String hour = timeMode != NONE ? twoDigits(selectedHour) : "";
        String minute = timeMode != NONE ? twoDigits(selectedMinute) : "";
        onPicked(year, month, day, hour, minute);
    }

    /** Hands the chosen values to the listeners; subclasses add their own. */
    protected void onPicked(String year, String month, String day, String hour, String minute) {
        if (onDateTimePickListener != null) {
            onDateTimePickListener.onDateTimePicked(year, month, day, hour, minute);
        }
    }
}
