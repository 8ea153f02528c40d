/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served on Maven Central: a row of the
   adapter's title views with its indicator drawn under them. In adjust mode the titles share the width
   equally; otherwise each keeps its own width and the row scrolls sideways, keeping the selected title at the
   scroll pivot (a fraction of the width). The hosting MagicIndicator passes on the pager's moves. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<Rect> titleBounds = new ArrayList<>();
    private int selectedIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** Where the selected title is kept while the row scrolls, as a fraction of the width (0 left, 1 right). */
    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setAdjustMode(boolean adjustMode) {
        if (this.adjustMode != adjustMode) {
            this.adjustMode = adjustMode;
            if (adapter != null) {
                build();
            }
        }
    }

    /**
     * Each call rebuilds the titles and indicator from the adapter at once. In this stub the
     * adapter has no notifyDataSetChanged, unlike the library's CommonNavigatorAdapter, so a new
     * count or new titles only show after setAdapter is called again.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    private void build() {
        removeAllViews();
        titles.clear();
        titleBounds.clear();
        scrollView = null;
        indicator = null;
        if (adapter == null) {
            return;
        }
        Strip strip = new Strip(getContext());
        if (adjustMode) {
            addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(strip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            strip.addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        strip.addView(titleContainer, new LayoutParams(adjustMode ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            titles.add(title);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, lp);
            }
        }
        if (selectedIndex >= count) {
            selectedIndex = 0;
        }
        applySelection();
    }

    private void applySelection() {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = titles.get(i);
            if (title == null) {
                continue;
            }
            if (i == selectedIndex) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(selectedIndex);
        }
    }

    /** The pager (or the app) selected a page: recolour the titles, move the indicator, scroll to it. */
    public void onPageSelected(int position) {
        if (titles.isEmpty()) {
            selectedIndex = position;
            return;
        }
        selectedIndex = Math.max(0, Math.min(position, titles.size() - 1));
        applySelection();
        if (scrollView != null) {
            scrollView.smoothScrollTo(scrollTargetFor(selectedIndex), 0);
        }
    }

    /** The pager is between pages: the indicator and the row follow it. */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (scrollView != null && !titleBounds.isEmpty() && positionOffset > 0) {
            int from = scrollTargetFor(position);
            int to = scrollTargetFor(position + 1);
            scrollView.scrollTo((int) (from + (to - from) * positionOffset), 0);
        }
    }

    private int scrollTargetFor(int index) {
        if (scrollView == null || titleBounds.isEmpty()) {
            return 0;
        }
        Rect box = titleBounds.get(Math.max(0, Math.min(index, titleBounds.size() - 1)));
        return (int) (box.centerX() - scrollView.getWidth() * scrollPivotX);
    }

    /** Holds the indicator under the titles and tells it where the titles ended up after each layout. */
    private class Strip extends FrameLayout {

        Strip(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            titleBounds.clear();
            List<Rect> contentBounds = new ArrayList<>();
            for (int i = 0; i < titleContainer.getChildCount(); i++) {
                View child = titleContainer.getChildAt(i);
                Rect box = new Rect(titleContainer.getLeft() + child.getLeft(), titleContainer.getTop() + child.getTop(),
                        titleContainer.getLeft() + child.getRight(), titleContainer.getTop() + child.getBottom());
                titleBounds.add(box);
                Rect content = new Rect(box);
                if (child instanceof TextView) {
                    TextView text = (TextView) child;
                    int width = (int) text.getPaint().measureText(String.valueOf(text.getText()));
                    int inner = box.width() - text.getPaddingLeft() - text.getPaddingRight();
                    width = Math.min(width, Math.max(0, inner));
                    int center = box.left + text.getPaddingLeft() + inner / 2;
                    content.left = center - width / 2;
                    content.right = content.left + width;
                }
                contentBounds.add(content);
            }
            if (indicator != null) {
                indicator.onTitleBoundsChanged(new ArrayList<>(titleBounds), contentBounds);
            }
            if (scrollView != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (scrollView != null) {
                            scrollView.scrollTo(scrollTargetFor(selectedIndex), 0);
                        }
                    }
                });
            }
        }
    }
}
