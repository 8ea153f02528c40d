/* Stand-in for SwipeDelMenuLayout (com.mcxtzhang.swipemenulib), not served on Maven Central: a ViewGroup whose
   first child is the row content and whose further children are a menu laid out to its right, revealed by a
   horizontal swipe to the left. Only one layout is open at a time; a tap on the content of an open one closes it. */
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;

/**
 * Only the menu-on-the-right, swipe-left form is built here. SwipeDelMenuLayout also has leftSwipe
 * and ios options, set from XML attributes or from setLeftSwipe and setIos. With them, the menu
 * can sit on the left, and an open menu can block touches on the other rows. Here neither option
 * exists, and any further attributes are ignored.
 */
public class SwipeMenuLayout extends ViewGroup {

    /** The layout whose menu is open now, if any. */
    private static WeakReference<SwipeMenuLayout> sOpened;

    private final int touchSlop;
    private final int minFlingVelocity;

    private boolean swipeEnable = true;
    /** Total width of the menu children (the farthest the content can move left). */
    private int menuWidth;

    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    /** The gesture began on the visible content of an open layout: it closes the menu instead of clicking. */
    private boolean closeOnTap;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = Math.max(configuration.getScaledMinimumFlingVelocity(), 200);
    }

    /** false stops swiping (and closes the menu if it is open). */
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable && getScrollX() != 0) {
            quickClose();
        }
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    /** Closes the menu at once, without animation. */
    public void quickClose() {
        cancelAnimator();
        scrollTo(0, 0);
        forgetIfOpened();
    }

    private void smoothExpand() {
        sOpened = new WeakReference<>(this);
        animateTo(menuWidth);
    }

    private void smoothClose() {
        forgetIfOpened();
        animateTo(0);
    }

    private void forgetIfOpened() {
        if (sOpened != null && sOpened.get() == this) {
            sOpened = null;
        }
    }

    private void animateTo(int target) {
        cancelAnimator();
        if (getScrollX() == target) {
            return;
        }
        animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    // ------------------------------------------------------------------ layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = null;
        int contentWidth = 0;
        int contentHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            content = child;
            contentWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            break;
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());

        menuWidth = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child == content || child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidthSpec = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY),
                    lp.topMargin + lp.bottomMargin, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            menuWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left = childLeft + child.getMeasuredWidth() + lp.rightMargin;
        }
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        quickClose();
        super.onDetachedFromWindow();
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            SwipeMenuLayout opened = sOpened != null ? sOpened.get() : null;
            if (opened != null && opened != this) {
                opened.smoothClose();
            }
            cancelAnimator();
            downX = ev.getX();
            downY = ev.getY();
            lastX = downX;
            dragging = false;
            closeOnTap = getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
        }
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        return handled;
    }

    private boolean startsHorizontalDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        return swipeEnable && menuWidth > 0 && dx > touchSlop && dx > dy;
    }

    private void beginDrag(MotionEvent ev) {
        dragging = true;
        lastX = ev.getX();
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return closeOnTap;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsHorizontalDrag(ev)) {
                    beginDrag(ev);
                }
                return dragging || closeOnTap;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (closeOnTap) {
                    return true;
                }
                return super.onTouchEvent(ev) || swipeEnable;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsHorizontalDrag(ev)) {
                    beginDrag(ev);
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    int target = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                    lastX = ev.getX();
                    return true;
                }
                return closeOnTap || super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    settle(true);
                    return true;
                }
                if (closeOnTap) {
                    closeOnTap = false;
                    smoothClose();
                    return true;
                }
                if (!isClickable()) {
                    // This layout took the gesture only to be able to swipe: a plain tap goes to the
                    // nearest clickable ancestor (for example the list row), as it would without it.
                    clickAncestor();
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle(false);
                    return true;
                }
                closeOnTap = false;
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void clickAncestor() {
        ViewParent parent = getParent();
        while (parent instanceof View && !(parent instanceof RecyclerView)) {
            View view = (View) parent;
            if (view.isClickable()) {
                view.performClick();
                return;
            }
            parent = view.getParent();
        }
    }

    /** After a drag: open or close by the fling direction, else by how far the menu shows. */
    private void settle(boolean useVelocity) {
        float velocityX = 0;
        if (useVelocity && velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            velocityX = velocityTracker.getXVelocity();
        }
        if (velocityX < -minFlingVelocity) {
            smoothExpand();
        } else if (velocityX > minFlingVelocity) {
            smoothClose();
        } else if (getScrollX() > menuWidth / 2) {
            smoothExpand();
        } else {
            smoothClose();
        }
    }
}
