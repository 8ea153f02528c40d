/* Stand-in for the EaseUI kit's EaseTitleBar (com.hyphenate.easeui.widget), not served on Maven
   Central: the chat screen's title bar, built in code: a back button on the left, the title, and a
   details button on the right. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;

public class EaseTitleBar extends LinearLayout {

    private final TextView leftLayout;
    private final TextView titleView;
    private final TextView rightLayout;

    public EaseTitleBar(Context context) {
        this(context, null);
    }

    /**
     * In this stub, attrs only goes to the superclass and fixed texts stand in for pictures. The
     * kit's title bar reads its title, its side images and its background from the layout's
     * attributes.
     */
    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setId(R.id.ease_title_bar);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.rgb(0x2E, 0x7D, 0xD2));
        int height = dp(48);
        setMinimumHeight(height);

        leftLayout = button(R.id.ease_title_left, "返回");
        addView(leftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, height));

        titleView = new TextView(context);
        titleView.setId(R.id.ease_title_text);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(titleView, new LayoutParams(0, height, 1));

        rightLayout = button(R.id.ease_title_right, "详情");
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
    }

    private TextView button(int id, String text) {
        TextView button = new TextView(getContext());
        button.setId(id);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(14), 0, dp(14), 0);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public void setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }
}
