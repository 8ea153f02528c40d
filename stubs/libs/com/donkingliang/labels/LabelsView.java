/* Stand-in for LabelsView (com.donkingliang.labels), not served on Maven Central: a flow layout of TextView labels that wraps onto new lines, with click and select handling. The select type comes from setSelectType or the layout attribute app:selectType (NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI); the default is NONE. */
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup implements View.OnClickListener {

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    public enum SelectType {
        NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI
    }

    /** Gives the text shown on each label; may also style the label. */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    /** Returns true to keep a label's selection unchanged. */
    public interface OnSelectChangeIntercept {
        boolean onIntercept(TextView label, Object data, boolean oldSelect, boolean newSelect, int position);
    }

    private final List<Object> mLabels = new ArrayList<>();
    private final List<Integer> mSelectLabels = new ArrayList<>();
    private SelectType mSelectType = SelectType.NONE;
    private OnLabelClickListener mLabelClickListener;
    private OnSelectChangeIntercept mOnSelectChangeIntercept;
    private final int mWordMargin;
    private final int mLineMargin;
    private final float mDensity;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        // Word and line gaps are fixed at 8dp, and only app:selectType is read from the layout;
        // the library also reads attributes such as wordMargin, lineMargin, label text color, size
        // and background, and maxSelect, which are ignored here.
        mWordMargin = (int) (8 * mDensity);
        mLineMargin = (int) (8 * mDensity);
        if (attrs != null) {
            String type = attrs.getAttributeValue(RES_AUTO, "selectType");
            if (type != null) {
                mSelectType = parseSelectType(type);
            }
        }
    }

    private static SelectType parseSelectType(String value) {
        for (SelectType t : SelectType.values()) {
            if (t.name().equalsIgnoreCase(value)) {
                return t;
            }
        }
        try {
            int i = Integer.decode(value);
            if (i >= 1 && i <= SelectType.values().length) {
                return SelectType.values()[i - 1];
            }
        } catch (NumberFormatException ignored) {
        }
        return SelectType.NONE;
    }

    public void setSelectType(SelectType selectType) {
        if (mSelectType != selectType) {
            mSelectType = selectType;
            clearAllSelect();
        }
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, new LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        clearAllSelect();
        removeAllViews();
        mLabels.clear();
        if (labels == null) {
            return;
        }
        mLabels.addAll(labels);
        for (int i = 0; i < labels.size(); i++) {
            TextView label = newLabel(i);
            addView(label);
            label.setText(provider.getLabelText(label, i, labels.get(i)));
        }
        if (mSelectType == SelectType.SINGLE_IRREVOCABLY && !labels.isEmpty()) {
            setSelect((TextView) getChildAt(0), true);
        }
    }

    /**
     * Every label gets this one fixed look (padding, 14sp grey text, light grey box turning blue
     * when selected), where the library styles labels from its layout attributes and setters.
     */
    private TextView newLabel(int position) {
        TextView label = new TextView(getContext());
        int padH = (int) (10 * mDensity);
        int padV = (int) (5 * mDensity);
        label.setPadding(padH, padV, padH, padV);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        label.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{Color.WHITE, Color.rgb(0x66, 0x66, 0x66)}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, roundRect(Color.rgb(0x39, 0x79, 0xd3)));
        background.addState(new int[]{}, roundRect(Color.rgb(0xf2, 0xf2, 0xf2)));
        label.setBackground(background);
        label.setTag(position);
        label.setOnClickListener(this);
        return label;
    }

    private GradientDrawable roundRect(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(2 * mDensity);
        return d;
    }

    public void setOnLabelClickListener(OnLabelClickListener l) {
        mLabelClickListener = l;
    }

    public void setOnSelectChangeIntercept(OnSelectChangeIntercept intercept) {
        mOnSelectChangeIntercept = intercept;
    }

    /** Positions of the selected labels, in the order they were selected. */
    public List<Integer> getSelectLabels() {
        return new ArrayList<>(mSelectLabels);
    }

    @Override
    public void onClick(View v) {
        if (!(v instanceof TextView)) {
            return;
        }
        TextView label = (TextView) v;
        int position = (Integer) label.getTag();
        if (mSelectType != SelectType.NONE) {
            if (label.isSelected()) {
                if (mSelectType != SelectType.SINGLE_IRREVOCABLY && !intercepted(label, false)) {
                    setSelect(label, false);
                }
            } else if (!intercepted(label, true)) {
                if (mSelectType == SelectType.SINGLE || mSelectType == SelectType.SINGLE_IRREVOCABLY) {
                    for (Integer p : new ArrayList<>(mSelectLabels)) {
                        setSelect((TextView) getChildAt(p), false);
                    }
                }
                setSelect(label, true);
            }
        }
        if (mLabelClickListener != null) {
            mLabelClickListener.onLabelClick(label, mLabels.get(position), position);
        }
    }

    private boolean intercepted(TextView label, boolean newSelect) {
        if (mOnSelectChangeIntercept == null) {
            return false;
        }
        int position = (Integer) label.getTag();
        return mOnSelectChangeIntercept.onIntercept(label, mLabels.get(position), label.isSelected(),
                newSelect, position);
    }

    private void setSelect(TextView label, boolean select) {
        Integer position = (Integer) label.getTag();
        label.setSelected(select);
        if (select) {
            if (!mSelectLabels.contains(position)) {
                mSelectLabels.add(position);
            }
        } else {
            mSelectLabels.remove(position);
        }
    }

    private void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        mSelectLabels.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int widest = 0;
        int totalHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), widthMode == MeasureSpec.UNSPECIFIED
                            ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (lineWidth > 0 && lineWidth + mWordMargin + w > maxWidth) {
                totalHeight += lineHeight + mLineMargin;
                widest = Math.max(widest, lineWidth);
                lineWidth = w;
                lineHeight = child.getMeasuredHeight();
            } else {
                lineWidth += (lineWidth > 0 ? mWordMargin : 0) + w;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
        }
        totalHeight += lineHeight;
        widest = Math.max(widest, lineWidth);
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mLineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mWordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
