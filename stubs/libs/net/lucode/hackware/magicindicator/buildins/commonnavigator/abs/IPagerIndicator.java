/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served on Maven Central: the mark that
   CommonNavigator draws under its titles. It is told where the titles are and where the pages are. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    /**
     * Where each title sits in the title strip: for title i, bounds.get(i) is the view's box and
     * contentBounds.get(i) the box of its text (the same box when the title is not a TextView).
     */
    void onTitleBoundsChanged(List<Rect> bounds, List<Rect> contentBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
