/*
 * Draws the 27 index labels in equal vertical cells and maps a touch's Y position to a cell. The
 * callback fires only when the touched cell changes, and that letter is drawn bold and in the
 * accent colour. The mark stays after the finger lifts, because the selected index is never reset.
 * The measured size comes from the text width and the font line spacing.
 */
package com.elrivio.tederen.activity.chosePerson;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z index at the side of a people list. The letters A to Z and "#" share the view's height;
 * touching or sliding over one tells the callback its index and text, and marks it.
 */
public class SideBar extends View {
    /**
     * The order of this array defines the index passed to onSelectStr: 0 is "A" and 26 is "#".
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private static final int SELECTED_COLOR = Color.parseColor("#3979D3");
    private static final int PRESSED_BACKGROUND = Color.parseColor("#22000000");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is marked. After the first touch it always holds a value from 0 to 26.
     */
    private int selectedIndex = -1;
    private ISideBarSelectCallBack callBack;

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the width of "W" plus 16dp plus padding. resolveSize then keeps it within the
        // limit the parent sets.
        int desiredWidth = Math.round(paint.measureText("W") + 16 * getResources().getDisplayMetrics().density)
                + getPaddingLeft() + getPaddingRight();
        // Height is 27 rows of font spacing plus 2px each, plus padding.
        int desiredHeight = Math.round(LETTERS.length * (paint.getFontSpacing() + 2))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = cellHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the glyphs in each cell: fm.top is negative and fm.bottom is positive. For
        // example, cell 20, top -14 and bottom 4 give (20 - 4 + 14) / 2 = 15 px below the cell's
        // top.
        float baselineOffset = (cellHeight - fm.bottom - fm.top) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selectedIndex ? SELECTED_COLOR : NORMAL_COLOR);
            paint.setFakeBoldText(i == selectedIndex);
            canvas.drawText(LETTERS[i], x, getPaddingTop() + i * cellHeight + baselineOffset, paint);
        }
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(PRESSED_BACKGROUND);
                // For example, with no padding and a height of 540 each cell is 20. y = 95 gives
                // 4, which is "E". y = 600 gives 30, which the clamp turns into 26, "#".
                int index = (int) ((event.getY() - getPaddingTop()) / cellHeight());
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // Sliding within one cell neither redraws nor calls the callback again.
                if (index != selectedIndex) {
                    selectedIndex = index;
                    invalidate();
                    if (callBack != null) {
                        callBack.onSelectStr(index, LETTERS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only the pressed background is cleared; the selected letter stays marked.
                setBackgroundColor(Color.TRANSPARENT);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Called only on a finished gesture, not on a cancel, so click listeners and
                    // accessibility click events fire once per lift.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Told which letter was chosen: its index in A..Z,# and the letter itself.
     */
    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }
}
