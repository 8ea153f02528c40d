/*
 * The clear button lives in the right compound drawable slot. updateClearButton puts
 * mClearDrawable there, or removes it, whenever the text, the focus or the drawable changes.
 * onTouchEvent treats touches in that slot's area as clear requests only while mClearDrawable is
 * the drawable shown.
 */
package com.elrivio.tederen.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText with a clear button at its right end. The button (set with
 * setCompoundRightDrawable) shows while the field has focus and text; a tap on it empties the
 * field.
 */
public class CleanEditText extends AppCompatEditText {
    private Drawable mClearDrawable;

    public CleanEditText(Context context) {
        super(context);
    }

    public CleanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CleanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the clear button's image.
     */
    public void setCompoundRightDrawable(Drawable drawable) {
        mClearDrawable = drawable;
        if (drawable != null) {
            // Bounds must be set here because setCompoundDrawables, unlike its WithIntrinsicBounds
            // variant, draws each drawable at the bounds it already has.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        updateClearButton();
    }

    private void updateClearButton() {
        if (mClearDrawable == null) {
            return;
        }
        boolean show = isFocused() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = show ? mClearDrawable : null;
        // The drawables are reset only when the right slot really changes, which spares a relayout
        // on each keystroke; the left, top and bottom drawables are passed back unchanged.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the TextView constructor too, before mClearDrawable exists.
        updateClearButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null && right == mClearDrawable) {
            // The button spans from where the right padding area begins (that area includes the
            // drawable) to the plain right padding. Example: width 300, total right padding 60 and
            // padding 10 mean x from 240 to 290 counts.
            int start = getWidth() - getTotalPaddingRight();
            boolean onButton = event.getX() >= start && event.getX() <= getWidth() - getPaddingRight();
            if (onButton) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                }
                // DOWN and MOVE on the button are consumed too, so the field neither moves its
                // cursor nor reacts to the tap; the text is cleared only on UP.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
