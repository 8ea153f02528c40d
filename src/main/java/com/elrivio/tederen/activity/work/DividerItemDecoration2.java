package com.elrivio.tederen.activity.work;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines for a RecyclerView: a line of the given drawable, as thick as the given dimension,
 * along the right edge of every cell that is not last in its row and along the bottom edge of
 * every cell. With a LinearLayoutManager (one column) only the bottom lines are drawn.
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    private final int mThickness;

    public DividerItemDecoration2(Context context, @DrawableRes int drawableId, @DimenRes int thicknessId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mThickness = context.getResources().getDimensionPixelSize(thicknessId);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        }
        return 1;
    }

    private boolean isLastColumn(RecyclerView parent, int position) {
        int spanCount = spanCount(parent);
        return spanCount == 1 || (position + 1) % spanCount == 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0, isLastColumn(parent, position) ? 0 : mThickness, mThickness);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null || mThickness <= 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            boolean lastColumn = isLastColumn(parent, position);
            // Bottom line, reaching across the vertical line's gap when there is one.
            mDivider.setBounds(left, bottom, lastColumn ? right : right + mThickness, bottom + mThickness);
            mDivider.draw(c);
            if (!lastColumn) {
                mDivider.setBounds(right, top, right + mThickness, bottom);
                mDivider.draw(c);
            }
        }
    }
}
