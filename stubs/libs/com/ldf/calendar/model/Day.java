/* Stand-in for SuperCalendar (com.ldf.calendar), not served on Maven Central: one cell of a month grid as handed to a day renderer (its date, state, place and size). */
package com.ldf.calendar.model;

public class Day {

    public enum State {
        /** A day of the shown month. */
        CURRENT_MONTH,
        /** A day of the month before, filling the first row. */
        PAST_MONTH,
        /** A day of the month after, filling the last rows. */
        NEXT_MONTH,
        /** The selected day of the shown month. */
        SELECT
    }

    private final CalendarDate date;
    private final State state;
    private final boolean today;
    private final int posRow;
    private final int posCol;
    private final int width;
    private final int height;

    public Day(CalendarDate date, State state, boolean today, int posRow, int posCol, int width, int height) {
        this.date = date;
        this.state = state;
        this.today = today;
        this.posRow = posRow;
        this.posCol = posCol;
        this.width = width;
        this.height = height;
    }

    public CalendarDate getDate() {
        return date;
    }

    public State getState() {
        return state;
    }

    public boolean isToday() {
        return today;
    }

    public int getPosRow() {
        return posRow;
    }

    public int getPosCol() {
        return posCol;
    }

    /** Cell width in pixels. */
    public int getWidth() {
        return width;
    }

    /** Cell height in pixels. */
    public int getHeight() {
        return height;
    }
}
