/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not served on Maven Central: the range, label spacing, grid and axis line shared by the x and y axes, and the label values they work out. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase extends ComponentBase {

    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled = false;
    protected int mLabelCount = 6;
    protected boolean mForceLabels = false;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    protected float mAxisMinimum = 0f;
    protected float mAxisMaximum = 0f;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected int mGridColor = Color.rgb(220, 220, 220);
    protected int mAxisLineColor = Color.GRAY;

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    /** About how many labels to show (2 to 25); force puts exactly that many, evenly spread. */
    public void setLabelCount(int count, boolean force) {
        if (count > 25) {
            count = 25;
        }
        if (count < 2) {
            count = 2;
        }
        mLabelCount = count;
        mForceLabels = force;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public int getGridColor() {
        return mGridColor;
    }

    /** The lower end of the axis: the set minimum, or else the data's. */
    public float resolveMin(float dataMin) {
        return mCustomAxisMin ? mAxisMinimum : dataMin;
    }

    /** The upper end of the axis: the set maximum, or else the data's. */
    public float resolveMax(float dataMax) {
        return mCustomAxisMax ? mAxisMaximum : dataMax;
    }

    /** The step between labels for the range min..max. */
    public float labelInterval(float min, float max) {
        float range = Math.abs(max - min);
        if (range == 0f) {
            return mGranularityEnabled ? mGranularity : 1f;
        }
        if (mForceLabels) {
            return range / (mLabelCount - 1);
        }
        double raw = range / mLabelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double nice;
        if (normalized <= 1) {
            nice = 1;
        } else if (normalized <= 2) {
            nice = 2;
        } else if (normalized <= 5) {
            nice = 5;
        } else {
            nice = 10;
        }
        float interval = (float) (nice * magnitude);
        if (mGranularityEnabled && interval < mGranularity) {
            interval = mGranularity;
        }
        return interval;
    }

    /** The label values inside min..max. */
    public float[] labelValues(float min, float max) {
        float interval = labelInterval(min, max);
        if (mForceLabels) {
            float[] values = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) {
                values[i] = min + interval * i;
            }
            return values;
        }
        double first = Math.ceil(min / interval) * interval;
        int n = 0;
        for (double v = first; v <= max + interval * 1e-4; v += interval) {
            n++;
            if (n > 100) {
                break;
            }
        }
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = (float) (first + interval * i);
        }
        return values;
    }

    /** Writes a label value with as many decimals as the label step needs. */
    public String formatLabel(float value, float interval) {
        int decimals = 0;
        if (interval > 0 && interval < 1) {
            decimals = (int) Math.ceil(-Math.log10(interval));
        } else if (Math.abs(interval - Math.round(interval)) > 1e-4) {
            decimals = 1;
        }
        if (decimals == 0) {
            return String.valueOf(Math.round(value));
        }
        return String.format(java.util.Locale.US, "%." + decimals + "f", value);
    }
}
