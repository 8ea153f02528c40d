package com.elrivio.tederen.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A placeholder shown in place of a screen's content while that content loads. The content views
 * are given with bind: triggerLoading hides them and shows a spinner, triggerOk hides the
 * placeholder and shows them again.
 */
public class EmptyView extends LinearLayout {
    private final List<View> mBindViews = new ArrayList<>();
    private ProgressBar mLoading;
    private TextView mStatus;

    public EmptyView(Context context) {
        super(context);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mLoading = new ProgressBar(context);
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mStatus = new TextView(context);
        mStatus.setTextColor(Color.parseColor("#999999"));
        mStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mStatus.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = Math.round(8 * context.getResources().getDisplayMetrics().density);
        addView(mStatus, params);
    }

    /**
     * The content views that this placeholder stands in for.
     */
    public void bind(View... views) {
        for (View view : views) {
            if (view != null && !mBindViews.contains(view)) {
                mBindViews.add(view);
            }
        }
    }

    /**
     * Loading: the spinner shows and the bound views are hidden.
     */
    public void triggerLoading() {
        mLoading.setVisibility(VISIBLE);
        mStatus.setText("加载中...");
        setVisibility(VISIBLE);
        changeBindViewVisibility(GONE);
    }

    /**
     * Loaded: the placeholder goes away and the bound views show.
     */
    public void triggerOk() {
        setVisibility(GONE);
        changeBindViewVisibility(VISIBLE);
    }

    private void changeBindViewVisibility(int visibility) {
        for (View view : mBindViews) {
            view.setVisibility(visibility);
        }
    }
}
