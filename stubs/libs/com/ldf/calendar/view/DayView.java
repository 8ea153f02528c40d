/* Stand-in for SuperCalendar (com.ldf.calendar), not served on Maven Central: a day renderer built from a layout resource. drawDay measures the inflated layout to the cell and draws it there; the default refreshContent writes the day number into the layout's first TextView, marks the view selected for the selected day and activated for today, and fades days of other months. Subclasses may override refreshContent (using the protected day). */
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.Day;

public class DayView extends RelativeLayout implements IDayRenderer {

    protected Day day;
    protected Context context;
    protected int layoutResource;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    @Override
    public void refreshContent() {
        if (day == null) {
            return;
        }
        TextView text = firstTextView(this);
        if (text != null) {
            text.setText(String.valueOf(day.getDate().getDay()));
            boolean otherMonth = day.getState() == Day.State.PAST_MONTH || day.getState() == Day.State.NEXT_MONTH;
            text.setAlpha(otherMonth ? 0.35f : 1f);
        }
        setSelected(day.getState() == Day.State.SELECT);
        setActivated(day.isToday());
    }

    @Override
    public void drawDay(Canvas canvas, Day day) {
        this.day = day;
        refreshContent();
        measure(MeasureSpec.makeMeasureSpec(day.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(day.getHeight(), MeasureSpec.EXACTLY));
        layout(0, 0, day.getWidth(), day.getHeight());
        draw(canvas);
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
