/* Stand-in for android-pickers (cn.addapp.pickers), not served on Maven Central: the look of the divider lines around a picker's selected row (color, alpha, visible). */
package cn.addapp.pickers.common;

import android.graphics.Color;

public class LineConfig {

    private int color = Color.rgb(0xdd, 0xdd, 0xdd);
    private int alpha = 255;
    private boolean visible = true;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /** 0 (transparent) to 255 (opaque). */
    public void setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
    }

    public int getAlpha() {
        return alpha;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
