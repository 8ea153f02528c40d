/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not served on Maven Central: a line chart view that draws its data sets, axes, grid, labels, legend and description plainly on a Canvas. It does not zoom or drag; the touch flags are kept. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private String mNoDataText = "No chart data available.";
    private boolean mDrawBorders = false;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom = false;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextSize(10f * mDensity);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(Math.max(1f, mDensity * 0.7f));
    }

    public void setData(LineData data) {
        mData = data;
    }

    public LineData getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /**
     * Touch, drag, scale and pinch settings here and below are only stored, because this view has
     * no touch handling; the library's chart zooms and drags by touch when they are on.
     */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minSize = (int) (50 * mDensity);
        setMeasuredDimension(
                Math.max(getSuggestedMinimumWidth(), resolveSize(minSize, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(minSize, heightMeasureSpec)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }

        float xMin = mXAxis.resolveMin(mData.getXMin());
        float xMax = mXAxis.resolveMax(mData.getXMax());
        if (xMax == xMin) {
            xMin -= 1f;
            xMax += 1f;
        }
        float yMinLeft = mAxisLeft.resolveMin(mData.getYMin());
        float yMaxLeft = mAxisLeft.resolveMax(mData.getYMax());
        if (yMaxLeft == yMinLeft) {
            yMinLeft -= 1f;
            yMaxLeft += 1f;
        }
        float yMinRight = mAxisRight.resolveMin(mData.getYMin());
        float yMaxRight = mAxisRight.resolveMax(mData.getYMax());
        if (yMaxRight == yMinRight) {
            yMinRight -= 1f;
            yMaxRight += 1f;
        }

        float pad = 8f * mDensity;
        float textHeight = mTextPaint.getFontSpacing();
        float[] leftLabels = mAxisLeft.isEnabled() ? mAxisLeft.labelValues(yMinLeft, yMaxLeft) : new float[0];
        float[] rightLabels = mAxisRight.isEnabled() ? mAxisRight.labelValues(yMinRight, yMaxRight) : new float[0];
        float leftInterval = mAxisLeft.labelInterval(yMinLeft, yMaxLeft);
        float rightInterval = mAxisRight.labelInterval(yMinRight, yMaxRight);

        RectF content = new RectF(pad, pad, getWidth() - pad, getHeight() - pad);
        content.left += widestLabel(mAxisLeft, leftLabels, leftInterval);
        content.right -= widestLabel(mAxisRight, rightLabels, rightInterval);
        if (mXAxis.isEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                content.bottom -= textHeight;
            } else {
                content.top += textHeight;
            }
        }
        boolean legendShown = mLegend.isEnabled() && hasLegendLabels();
        if (legendShown) {
            content.bottom -= textHeight + pad / 2;
        }
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        drawYAxis(canvas, mAxisLeft, leftLabels, leftInterval, yMinLeft, yMaxLeft, content, true);
        drawYAxis(canvas, mAxisRight, rightLabels, rightInterval, yMinRight, yMaxRight, content, false);
        drawXAxis(canvas, xMin, xMax, content);

        if (mDrawBorders) {
            mGridPaint.setColor(Color.BLACK);
            canvas.drawRect(content, mGridPaint);
        }

        canvas.save();
        canvas.clipRect(content.left - 6 * mDensity, content.top - 6 * mDensity,
                content.right + 6 * mDensity, content.bottom + 6 * mDensity);
        for (LineDataSet set : mData.getDataSets()) {
            // Every data set is scaled to the left axis range, even one set to depend on the right
            // axis, whereas the library plots each set against its own axis; the right axis labels
            // come from the whole data's range.
            drawDataSet(canvas, set, xMin, xMax, yMinLeft, yMaxLeft, content);
        }
        canvas.restore();

        if (legendShown) {
            drawLegend(canvas, content, textHeight, pad);
        }
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null
                && mDescription.getText().length() > 0) {
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - pad, getHeight() - pad, mTextPaint);
        }
    }

    private float widestLabel(AxisBase axis, float[] labels, float interval) {
        if (!axis.isEnabled()) {
            return 0f;
        }
        float widest = 0f;
        for (float v : labels) {
            widest = Math.max(widest, mTextPaint.measureText(axis.formatLabel(v, interval)));
        }
        return widest + 4f * mDensity;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] labels, float interval, float min, float max,
                           RectF content, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float textOffset = (mTextPaint.descent() - mTextPaint.ascent()) / 2 - mTextPaint.descent();
        for (float v : labels) {
            float y = content.bottom - (v - min) / (max - min) * content.height();
            if (axis.isDrawGridLinesEnabled()) {
                mGridPaint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, mGridPaint);
            }
            mTextPaint.setColor(axis.getTextColor());
            mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? content.left - 4f * mDensity : content.right + 4f * mDensity;
            canvas.drawText(axis.formatLabel(v, interval), x, y + textOffset, mTextPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(axis.getAxisLineColor());
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, mGridPaint);
        }
    }

    private void drawXAxis(Canvas canvas, float min, float max, RectF content) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float interval = mXAxis.labelInterval(min, max);
        for (float v : mXAxis.labelValues(min, max)) {
            float x = content.left + (v - min) / (max - min) * content.width();
            if (mXAxis.isDrawGridLinesEnabled()) {
                mGridPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, content.top, x, content.bottom, mGridPaint);
            }
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float y = bottom ? content.bottom - mTextPaint.ascent() + 2f * mDensity
                    : content.top - mTextPaint.descent() - 2f * mDensity;
            canvas.drawText(mXAxis.formatLabel(v, interval), x, y, mTextPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(mXAxis.getAxisLineColor());
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, mGridPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float xMin, float xMax, float yMin, float yMax,
                             RectF content) {
        List<Entry> entries = set.getValues();
        if (entries.isEmpty()) {
            return;
        }
        mLinePaint.setColor(set.getColor());
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(set.getLineWidth() * mDensity);
        Path path = new Path();
        float[] xs = new float[entries.size()];
        float[] ys = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            xs[i] = content.left + (e.getX() - xMin) / (xMax - xMin) * content.width();
            ys[i] = content.bottom - (e.getY() - yMin) / (yMax - yMin) * content.height();
            if (i == 0) {
                path.moveTo(xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        canvas.drawPath(path, mLinePaint);

        if (set.isDrawCirclesEnabled()) {
            mLinePaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < xs.length; i++) {
                canvas.drawCircle(xs[i], ys[i], 4f * mDensity, mLinePaint);
            }
        }
        if (mData.isDrawValuesEnabled()) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < xs.length; i++) {
                float value = entries.get(i).getY();
                String text = value == Math.round(value) ? String.valueOf(Math.round(value))
                        : String.format(java.util.Locale.US, "%.1f", value);
                canvas.drawText(text, xs[i], ys[i] - 6f * mDensity, mTextPaint);
            }
        }
    }

    private boolean hasLegendLabels() {
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                return true;
            }
        }
        return false;
    }

    private void drawLegend(Canvas canvas, RectF content, float textHeight, float pad) {
        float x = content.left;
        float baseline = getHeight() - pad;
        float box = textHeight * 0.6f;
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mLinePaint.setStyle(Paint.Style.FILL);
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().length() == 0) {
                continue;
            }
            mLinePaint.setColor(set.getColor());
            canvas.drawRect(x, baseline - box, x + box, baseline, mLinePaint);
            x += box + 4f * mDensity;
            canvas.drawText(set.getLabel(), x, baseline, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + 12f * mDensity;
        }
    }
}
