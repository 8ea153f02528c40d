/* Stand-in for SuperCalendar (com.ldf.calendar), not served on Maven Central: the MonthPager's adapter. It reuses three Calendar month views (page p uses view p % 3) for the months around today (page MonthPager.CURRENT_DAY_INDEX), keeps the selected day (today at first) across them and passes taps on to the app's OnSelectDateListener. */
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;

public class CalendarViewAdapter extends PagerAdapter {

    private static final int PAGE_COUNT = 1000;

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final OnSelectDateListener appListener;
    private final CalendarDate today = new CalendarDate();
    private CalendarDate selectedDate = today;

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayView) {
        this.appListener = onSelectDateListener;
        OnSelectDateListener relay = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                selectedDate = date;
                for (Calendar c : calendars) {
                    c.setSelectedDate(date);
                }
                if (appListener != null) {
                    appListener.onSelectDate(date);
                }
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                if (appListener != null) {
                    appListener.onSelectOtherMonth(offset);
                }
            }
        };
        for (int i = 0; i < 3; i++) {
            Calendar calendar = new Calendar(context, relay, weekArrayType, dayView);
            calendar.setSelectedDate(selectedDate);
            calendars.add(calendar);
        }
    }

    /** The three month views, page p being shown by view p % 3. */
    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = calendars.get(position % calendars.size());
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        calendar.setTag(position);
        calendar.showDate(today.firstOfMonth(position - MonthPager.CURRENT_DAY_INDEX));
        calendar.setSelectedDate(selectedDate);
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The view may already show another page (page +- 3); only take it off for its own.
        if (Integer.valueOf(position).equals(view.getTag())) {
            container.removeView(view);
        }
    }
}
