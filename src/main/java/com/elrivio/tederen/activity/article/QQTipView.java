package com.elrivio.tederen.activity.article;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrivio.tederen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A QQ-style tip menu: a dark horizontal strip of items with a small arrow, laid over the given
 * root view (usually the window's decor view) and pointing at a screen position, for example
 * above a long-pressed chat bubble. It is built with {@link Builder}; create() shows it.
 * A tap on an item closes the menu and reports the item's title and position; a tap outside the
 * strip or the back key only closes it. Either way the listener's dismiss() follows.
 */
public class QQTipView extends FrameLayout {

    public interface OnItemClickListener {
        /** The item with this title, at this position in addItem order, was tapped. */
        void onItemClick(String item, int position);

        /** The menu was closed (after an item tap, a tap outside or back). */
        void dismiss();
    }

    private static final int BAR_COLOR = Color.parseColor("#E6333333");
    /** Ids of the first items, in addItem order, so that they can be found by name. */
    private static final int[] ITEM_IDS = {R.id.qq_tip_item0, R.id.qq_tip_item1, R.id.qq_tip_item2,
            R.id.qq_tip_item3, R.id.qq_tip_item4, R.id.qq_tip_item5};

    private final ViewGroup root;
    private final OnItemClickListener listener;
    private boolean showing;

    private QQTipView(Activity activity, ViewGroup root, int x, int y, List<QQTipItem> items, OnItemClickListener listener) {
        super(activity);
        this.root = root;
        this.listener = listener;
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);

        // the strip of items, separated by thin lines
        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable barBg = new GradientDrawable();
        barBg.setColor(BAR_COLOR);
        barBg.setCornerRadius(dp(5));
        bar.setBackground(barBg);
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                View line = new View(activity);
                line.setBackgroundColor(Color.parseColor("#66FFFFFF"));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1, dp(18));
                lp.gravity = Gravity.CENTER_VERTICAL;
                bar.addView(line, lp);
            }
            final String title = items.get(i).getTitle() == null ? "" : items.get(i).getTitle();
            final int position = i;
            TextView item = new TextView(activity);
            if (i < ITEM_IDS.length) {
                item.setId(ITEM_IDS[i]);
            }
            item.setText(title);
            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            item.setPadding(dp(14), dp(9), dp(14), dp(9));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                    if (QQTipView.this.listener != null) {
                        QQTipView.this.listener.onItemClick(title, position);
                    }
                    notifyDismiss();
                }
            });
            bar.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        // where the menu goes: the position is on screen, the menu is laid out in root
        int[] rootLoc = new int[2];
        root.getLocationOnScreen(rootLoc);
        int localX = x - rootLoc[0];
        int localY = y - rootLoc[1];
        int rootWidth = root.getWidth() > 0 ? root.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int arrowW = dp(12);
        int arrowH = dp(6);
        bar.measure(MeasureSpec.makeMeasureSpec(rootWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int barW = bar.getMeasuredWidth();
        int barH = bar.getMeasuredHeight();
        int tipH = barH + arrowH;
        // above the position when there is room, otherwise below it with the arrow on top
        boolean above = localY - tipH >= 0;
        int left = localX - barW / 2;
        left = Math.max(dp(4), Math.min(left, rootWidth - barW - dp(4)));
        if (left < 0) {
            left = 0;
        }
        int top = above ? localY - tipH : localY;

        LinearLayout tip = new LinearLayout(activity);
        tip.setOrientation(LinearLayout.VERTICAL);
        ArrowView arrow = new ArrowView(activity, above);
        LinearLayout.LayoutParams arrowLp = new LinearLayout.LayoutParams(arrowW, arrowH);
        arrowLp.leftMargin = Math.max(dp(6), Math.min(localX - left - arrowW / 2, barW - arrowW - dp(6)));
        if (above) {
            tip.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            tip.addView(arrow, arrowLp);
        } else {
            tip.addView(arrow, arrowLp);
            tip.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        FrameLayout.LayoutParams tipLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        tipLp.leftMargin = left;
        tipLp.topMargin = top;
        addView(tip, tipLp);

        // a tap anywhere outside the strip closes the menu
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });
        setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void show() {
        if (showing) {
            return;
        }
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
    }

    /** Takes the menu off the screen without telling the listener. */
    private void close() {
        if (!showing) {
            return;
        }
        showing = false;
        root.removeView(this);
    }

    private void notifyDismiss() {
        if (listener != null) {
            listener.dismiss();
        }
    }

    /** Closes the menu (if it is open) and tells the listener. */
    public void dismiss() {
        if (!showing) {
            return;
        }
        close();
        notifyDismiss();
    }

    public boolean isShowing() {
        return showing;
    }

    /** Closes a menu that is open over root (as the back key does); false when there is none. */
    public static boolean dismissIn(ViewGroup root) {
        if (root == null) {
            return false;
        }
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            View child = root.getChildAt(i);
            if (child instanceof QQTipView && ((QQTipView) child).isShowing()) {
                ((QQTipView) child).dismiss();
                return true;
            }
        }
        return false;
    }

    /** The small triangle between the strip and the position it points at. */
    private static class ArrowView extends View {
        private final boolean pointDown;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ArrowView(Context context, boolean pointDown) {
            super(context);
            this.pointDown = pointDown;
            paint.setColor(BAR_COLOR);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int w = getWidth();
            int h = getHeight();
            path.reset();
            if (pointDown) {
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w / 2f, h);
            } else {
                path.moveTo(0, h);
                path.lineTo(w, h);
                path.lineTo(w / 2f, 0);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Collects the items and the listener; create() builds the menu over root, pointing at the
     * screen position (x, y), and shows it.
     */
    public static class Builder {
        private final Activity activity;
        private final ViewGroup root;
        private final int x;
        private final int y;
        private final List<QQTipItem> items = new ArrayList<>();
        private OnItemClickListener listener;

        public Builder(Activity activity, ViewGroup root, int x, int y) {
            this.activity = activity;
            this.root = root;
            this.x = x;
            this.y = y;
        }

        public Builder addItem(QQTipItem item) {
            if (item != null) {
                items.add(item);
            }
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds and shows the menu; null when there is nothing to show it on. */
        public QQTipView create() {
            if (activity == null || root == null || activity.isFinishing() || items.isEmpty()) {
                return null;
            }
            QQTipView view = new QQTipView(activity, root, x, y, items, listener);
            view.show();
            return view;
        }
    }
}
