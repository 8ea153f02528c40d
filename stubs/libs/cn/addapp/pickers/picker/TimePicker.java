/* Stand-in for android-pickers (cn.addapp.pickers), not served on Maven Central: an hour-minute picker dialog (a DateTimePicker without date wheels); submit reports hour and minute as two-digit strings. */
package cn.addapp.pickers.picker;

import android.app.Activity;

public class TimePicker extends DateTimePicker {

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private OnTimePickListener onTimePickListener;

    /** mode is DateTimePicker.HOUR_24 or HOUR_12. */
    public TimePicker(Activity activity, int mode) {
        super(activity, false, mode == HOUR_12 ? HOUR_12 : HOUR_24);
    }

    public void setLabel(String hourLabel, String minuteLabel) {
        this.hourLabel = hourLabel;
        this.minuteLabel = minuteLabel;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        onTimePickListener = listener;
    }

    @Override
    protected void onPicked(String year, String month, String day, String hour, String minute) {
        super.onPicked(year, month, day, hour, minute);
        if (onTimePickListener != null) {
            onTimePickListener.onTimePicked(hour, minute);
        }
    }
}
