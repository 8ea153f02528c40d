/*
 * Binds the fragment's list, empty-state text, history label and refresh layout from the inflated
 * view, and attaches a debounced click listener to the history label that opens the history
 * screen. unbind clears the fields and the listener, and can run only once.
 */
package com.elrivio.tederen.activity.huiyi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elrivio.tederen.R;

public class MyhyDFragment_ViewBinding implements Unbinder {
  private MyhyDFragment target;

  private View lishihuiyiClick;

  @UiThread
  public MyhyDFragment_ViewBinding(final MyhyDFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type.
    target.recyclerViewPersion = Utils.findRequiredViewAsType(source, R.id.recyclerView_persion, "field 'recyclerViewPersion'", RecyclerView.class);
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lishihuiyi, "field 'lishihuiyi' and method 'onViewClicked'");
    target.lishihuiyi = Utils.castView(view, R.id.lishihuiyi, "field 'lishihuiyi'", TextView.class);
    lishihuiyiClick = view;
    // Debounced, so taps that follow too closely after the previous one are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.subRefresh = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'subRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyhyDFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPersion = null;
    target.nodataLay = null;
    target.lishihuiyi = null;
    target.subRefresh = null;

    // The listener is removed so the label no longer references the fragment.
    lishihuiyiClick.setOnClickListener(null);
    lishihuiyiClick = null;
  }
}
