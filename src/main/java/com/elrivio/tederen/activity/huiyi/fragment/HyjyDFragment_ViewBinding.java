/*
 * Binds the fragment's view fields from the inflated layout and attaches debounced click listeners
 * to the search row and the type label. unbind clears those fields and listeners, and can run only
 * once.
 */
package com.elrivio.tederen.activity.huiyi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elrivio.tederen.R;

public class HyjyDFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HyjyDFragment target;

  private View seachLayClick;
  private View choseTypeClick;

  @UiThread
  public HyjyDFragment_ViewBinding(final HyjyDFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.recyclerViewPersion = Utils.findRequiredViewAsType(source, R.id.recyclerView_persion, "field 'recyclerViewPersion'", RecyclerView.class);
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    seachLayClick = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chose_type, "field 'choseType', method 'onViewClicked', and method 'onViewClicked'");
    target.choseType = Utils.castView(view, R.id.chose_type, "field 'choseType'", TextView.class);
    choseTypeClick = view;
    // Calls the empty no-argument handler first and then onViewClicked(View), which opens the type
    // popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.subRefresh = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'subRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HyjyDFragment target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPersion = null;
    target.nodataLay = null;
    target.seachLay = null;
    target.choseType = null;
    target.subRefresh = null;

    // Listeners are removed so the views stop holding references to the fragment.
    seachLayClick.setOnClickListener(null);
    seachLayClick = null;
    choseTypeClick.setOnClickListener(null);
    choseTypeClick = null;
  }
}
