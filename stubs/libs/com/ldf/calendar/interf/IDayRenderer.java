/* Stand-in for SuperCalendar (com.ldf.calendar), not served on Maven Central: draws one day cell of a month grid. The Calendar view moves the canvas to the cell's top left corner and clips it to the cell before drawDay. */
package com.ldf.calendar.interf;

import android.graphics.Canvas;

import com.ldf.calendar.model.Day;

public interface IDayRenderer {
    /** Brings the renderer's content up to date with the day last given to drawDay. */
    void refreshContent();

    /** Draws day into its cell (Day.getWidth() x Day.getHeight() from the canvas origin). */
    void drawDay(Canvas canvas, Day day);
}
