/*
 * Binds the fragment's annotated view fields to views in the inflated layout and routes clicks on
 * the search and filter areas to onViewClicked. The constructor looks each view up by id and fails
 * with an exception naming the field if a view is missing. unbind clears those fields and both
 * click listeners, and it may run only once.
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

public class WorkMyApprovalAlreadyFragment_ViewBinding implements Unbinder {
  private WorkMyApprovalAlreadyFragment target;

  /**
   * The clicked views are kept so that unbind can remove the listeners set on them.
   */
  private View seachLayClick;
  private View screenLayClick;

  @UiThread
  public WorkMyApprovalAlreadyFragment_ViewBinding(final WorkMyApprovalAlreadyFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", RelativeLayout.class);
    seachLayClick = view;
    // The debouncing listener ignores a click that comes in rapid succession after another, so a
    // double tap does not open the screen or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_lay, "field 'screenLay' and method 'onViewClicked'");
    target.screenLay = Utils.castView(view, R.id.screen_lay, "field 'screenLay'", RelativeLayout.class);
    screenLayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup also checks the view's class and throws if the view is missing or is of another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
    target.ttSaixuan = Utils.findRequiredViewAsType(source, R.id.tt_saixuan, "field 'ttSaixuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkMyApprovalAlreadyFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seachLay = null;
    target.screenLay = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.nodataLay = null;
    target.ttSaixuan = null;

    // Removing the listeners leaves the views with no reference back to the fragment.
    seachLayClick.setOnClickListener(null);
    seachLayClick = null;
    screenLayClick.setOnClickListener(null);
    screenLayClick = null;
  }
}
