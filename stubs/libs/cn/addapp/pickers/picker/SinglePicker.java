/* Stand-in for android-pickers (cn.addapp.pickers), not served on Maven Central: a dialog with one wheel of items; submit reports the chosen index and item. */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> extends WheelPicker {

    private final List<T> items;
    private int selectedIndex = 0;
    private OnItemPickListener<T> onItemPickListener;
    private NumberPicker wheel;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items == null ? new ArrayList<T>() : items;
    }

    /** Width of the wheel in dp, used when weights are off. */
    public void setItemWidth(int width) {
        itemWidth = width;
    }

    public void setWeightWidth(float weight) {
        weightWidth = weight;
    }

    public void setLineVisible(boolean visible) {
        lineConfig.setVisible(visible);
    }

    public void setLineColor(int color) {
        lineConfig.setColor(color);
    }

    /** Item text size in sp. */
    public void setTextSize(int size) {
        textSize = size;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = newWheelRow();
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(items.get(i));
        }
        wheel = newWheel(values, selectedIndex);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedIndex = newVal;
            }
        });
        addWheel(row, wheel);
        row.setBackgroundColor(Color.WHITE);
        return row;
    }

    @Override
    protected void onSubmit() {
        if (wheel != null) {
            selectedIndex = wheel.getValue();
        }
        if (onItemPickListener != null && selectedIndex >= 0 && selectedIndex < items.size()) {
            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }
}
