/*
 * Wires HYSYDFragment's views at construction: looks up each required id in the source view, casts
 * it into the matching field and attaches a debounced click on chose_type that calls
 * onViewClicked. unbind reverses this by nulling the fields and removing the listener.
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

public class HYSYDFragment_ViewBinding implements Unbinder {
  private HYSYDFragment target;

  /**
   * Kept so unbind can detach the click listener after target's fields are cleared.
   */
  private View chooseTypeView;

  @UiThread
  public HYSYDFragment_ViewBinding(final HYSYDFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.chose_type, "field 'choseType' and method 'onViewClicked'");
    target.choseType = Utils.castView(view, R.id.chose_type, "field 'choseType'", TextView.class);
    chooseTypeView = view;
    // The debouncing listener drops further clicks that arrive before it re-enables, so rapid taps
    // open the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerViewPersion = Utils.findRequiredViewAsType(source, R.id.recyclerView_persion, "field 'recyclerViewPersion'", RecyclerView.class);
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
    target.subRefresh = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'subRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HYSYDFragment target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choseType = null;
    target.recyclerViewPersion = null;
    target.nodataLay = null;
    target.subRefresh = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    chooseTypeView.setOnClickListener(null);
    chooseTypeView = null;
  }
}
