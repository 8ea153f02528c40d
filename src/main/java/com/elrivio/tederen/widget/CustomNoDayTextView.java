/*
 * refreshContent first lets DayView do its own refresh. It then finds the cell's first TextView by
 * a depth-first search and restyles it from day's state: selected takes priority over other-month,
 * which takes priority over today.
 */
package com.elrivio.tederen.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ldf.calendar.model.Day;
import com.ldf.calendar.view.DayView;

/**
 * The schedule calendar's day cell, built from a layout that holds the day's TextView. The day
 * number is drawn dark, today's in blue, the selected day in white on a blue disc, and days of the
 * months before and after in grey.
 */
public class CustomNoDayTextView extends DayView {
    private static final int NORMAL_COLOR = Color.parseColor("#333333");
    private static final int OTHER_MONTH_COLOR = Color.parseColor("#BBBBBB");
    private static final int ACCENT_COLOR = Color.parseColor("#3979D3");

    /**
     * A single oval, created once in the constructor, is reused on every refresh of this cell.
     */
    private final GradientDrawable selectedBackground;

    public CustomNoDayTextView(Context context, int layoutResource) {
        super(context, layoutResource);
        selectedBackground = new GradientDrawable();
        selectedBackground.setShape(GradientDrawable.OVAL);
        selectedBackground.setColor(ACCENT_COLOR);
    }

    @Override
    public void refreshContent() {
        super.refreshContent();
        TextView text = findTextView(this);
        // With no day, or a layout that has no TextView, the cell stays as DayView left it.
        if (day == null || text == null) {
            return;
        }
        // Alpha and background are reset on each refresh; otherwise a disc or alpha from an
        // earlier state would stay once the day is no longer selected.
        text.setAlpha(1f);
        if (day.getState() == Day.State.SELECT) {
            text.setTextColor(Color.WHITE);
            text.setBackground(selectedBackground);
        } else {
            text.setBackground(null);
            if (day.getState() == Day.State.PAST_MONTH || day.getState() == Day.State.NEXT_MONTH) {
                text.setTextColor(OTHER_MONTH_COLOR);
            } else if (day.isToday()) {
                text.setTextColor(ACCENT_COLOR);
            } else {
                text.setTextColor(NORMAL_COLOR);
            }
        }
    }

    /**
     * The search goes depth-first in child order and the first TextView found wins, so in a layout
     * with several TextViews only the first one is styled.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
