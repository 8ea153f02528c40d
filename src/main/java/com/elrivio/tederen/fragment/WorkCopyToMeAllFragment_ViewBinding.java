/*
 * Binds the fragment's views by id and sends clicks on the search and filter layouts to
 * onViewClicked, which tells them apart by view id; unbind clears these fields and listeners.
 */
package com.elrivio.tederen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elrivio.tederen.R;

public class WorkCopyToMeAllFragment_ViewBinding implements Unbinder {
  private WorkCopyToMeAllFragment target;

  /**
   * Kept so unbind can remove the click listeners after the target's fields have been nulled.
   */
  private View seachLayView;
  private View screenLayView;

  @UiThread
  public WorkCopyToMeAllFragment_ViewBinding(final WorkCopyToMeAllFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", RelativeLayout.class);
    seachLayView = view;
    // Drops clicks that follow one another in quick succession, so a double tap does not open two
    // screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_lay, "field 'screenLay' and method 'onViewClicked'");
    target.screenLay = Utils.castView(view, R.id.screen_lay, "field 'screenLay'", RelativeLayout.class);
    screenLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Throws if the layout lacks this id or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
    target.ttSaixuan = Utils.findRequiredViewAsType(source, R.id.tt_saixuan, "field 'ttSaixuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkCopyToMeAllFragment target = this.target;
    // Nulling target makes a second unbind call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seachLay = null;
    target.screenLay = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.nodataLay = null;
    target.ttSaixuan = null;

    seachLayView.setOnClickListener(null);
    seachLayView = null;
    screenLayView.setOnClickListener(null);
    screenLayView = null;
  }
}
