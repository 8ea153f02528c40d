/* Stand-in for SuperCalendar (com.ldf.calendar), not served on Maven Central: one month as a 6 x 7 grid of days drawn by the day renderer (or as plain numbers without one). Tapping a day reports it to the OnSelectDateListener, and a day of the month before or after also reports onSelectOtherMonth(-1 or 1). */
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;

public class Calendar extends View {

    public static final int ROWS = 6;
    public static final int COLUMNS = 7;

    private final OnSelectDateListener onSelectDateListener;
    private final CalendarAttr.WeekArrayType weekArrayType;
    private final IDayRenderer dayRenderer;
    private CalendarDate seedDate = new CalendarDate().firstOfMonth(0);
    private CalendarDate selectedDate;
    private final CalendarDate[] cells = new CalendarDate[ROWS * COLUMNS];
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX;
    private float downY;

    public Calendar(Context context, OnSelectDateListener onSelectDateListener,
                    CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayRenderer) {
        super(context);
        this.onSelectDateListener = onSelectDateListener;
        this.weekArrayType = weekArrayType == null ? CalendarAttr.WeekArrayType.Sunday : weekArrayType;
        this.dayRenderer = dayRenderer;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        markPaint.setColor(Color.rgb(0x39, 0x79, 0xd3));
        fillCells();
    }

    /** The first day of the month this grid shows. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /** Shows the month of date. */
    public void showDate(CalendarDate date) {
        seedDate = date.firstOfMonth(0);
        fillCells();
        invalidate();
    }

    /** Marks date as the selected day (null for none). */
    public void setSelectedDate(CalendarDate date) {
        selectedDate = date;
        invalidate();
    }

    private void fillCells() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(seedDate.getYear(), seedDate.getMonth() - 1, 1);
        int weekday = c.get(java.util.Calendar.DAY_OF_WEEK);
        int lead = weekArrayType == CalendarAttr.WeekArrayType.Monday
                ? (weekday + 5) % 7 : weekday - java.util.Calendar.SUNDAY;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new CalendarDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private int monthOffset(CalendarDate date) {
        return seedDate.monthsUntil(date);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = resolveSize(width * ROWS / COLUMNS, heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cellWidth = getWidth() / COLUMNS;
        int cellHeight = getHeight() / ROWS;
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        CalendarDate today = new CalendarDate();
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                CalendarDate date = cells[row * COLUMNS + col];
                int offset = monthOffset(date);
                Day.State state;
                if (offset < 0) {
                    state = Day.State.PAST_MONTH;
                } else if (offset > 0) {
                    state = Day.State.NEXT_MONTH;
                } else if (date.equals(selectedDate)) {
                    state = Day.State.SELECT;
                } else {
                    state = Day.State.CURRENT_MONTH;
                }
                Day day = new Day(date, state, date.equals(today), row, col, cellWidth, cellHeight);
                canvas.save();
                canvas.translate(col * cellWidth, row * cellHeight);
                canvas.clipRect(0, 0, cellWidth, cellHeight);
                if (dayRenderer != null) {
                    dayRenderer.drawDay(canvas, day);
                } else {
                    drawPlainDay(canvas, day);
                }
                canvas.restore();
            }
        }
    }

    private void drawPlainDay(Canvas canvas, Day day) {
        float cx = day.getWidth() / 2f;
        float cy = day.getHeight() / 2f;
        if (day.getState() == Day.State.SELECT) {
            canvas.drawCircle(cx, cy, Math.min(cx, cy) * 0.8f, markPaint);
            textPaint.setColor(Color.WHITE);
        } else if (day.getState() == Day.State.CURRENT_MONTH) {
            textPaint.setColor(day.isToday() ? markPaint.getColor() : Color.rgb(0x33, 0x33, 0x33));
        } else {
            textPaint.setColor(Color.rgb(0xbb, 0xbb, 0xbb));
        }
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(day.getDate().getDay()), cx, baseline, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    tapAt(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void tapAt(float x, float y) {
        int cellWidth = getWidth() / COLUMNS;
        int cellHeight = getHeight() / ROWS;
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        int col = Math.min(COLUMNS - 1, Math.max(0, (int) (x / cellWidth)));
        int row = Math.min(ROWS - 1, Math.max(0, (int) (y / cellHeight)));
        CalendarDate date = cells[row * COLUMNS + col];
        int offset = monthOffset(date);
        if (onSelectDateListener != null) {
            onSelectDateListener.onSelectDate(date);
            if (offset != 0) {
                onSelectDateListener.onSelectOtherMonth(offset < 0 ? -1 : 1);
            }
        }
    }
}
