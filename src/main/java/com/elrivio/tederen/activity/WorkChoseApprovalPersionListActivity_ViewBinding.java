/*
 * Binds the department list screen's views to its fields and routes back, menu and search clicks
 * to its onViewClicked. The constructor looks up each view by id in the source view, casts it and
 * stores it on the target. It also keeps the three clickable views so that unbind can detach their
 * listeners. unbind clears the target's fields and listeners a single time, then hands over to the
 * base binding.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class WorkChoseApprovalPersionListActivity_ViewBinding extends MyActivity_ViewBinding {
  private WorkChoseApprovalPersionListActivity target;

  private View ivBackView;
  private View ivMenuView;
  private View seachLayView;

  @UiThread
  public WorkChoseApprovalPersionListActivity_ViewBinding(WorkChoseApprovalPersionListActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkChoseApprovalPersionListActivity_ViewBinding(final WorkChoseApprovalPersionListActivity target,
      View source) {
    // The base binding is bound first, with the same target and source.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot start the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    seachLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewMr = Utils.findRequiredViewAsType(source, R.id.recyclerView_mr, "field 'recyclerViewMr'", RecyclerView.class);
    target.recyclerViewZj = Utils.findRequiredViewAsType(source, R.id.recyclerView_zj, "field 'recyclerViewZj'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkChoseApprovalPersionListActivity target = this.target;
    // A second unbind throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMenu = null;
    target.title = null;
    target.seachLay = null;
    target.recyclerViewMr = null;
    target.recyclerViewZj = null;
    target.navigationView = null;
    target.llTittle = null;

    // Removing the listeners stops the views from keeping a reference to the activity once it is
    // unbound.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    seachLayView.setOnClickListener(null);
    seachLayView = null;

    super.unbind();
  }
}
