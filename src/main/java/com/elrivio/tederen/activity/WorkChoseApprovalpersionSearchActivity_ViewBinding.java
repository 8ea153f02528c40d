/*
 * Hooks the approver search screen's views into its fields and click handling. The constructor
 * fills every bound field from the root view and throws if a required id is missing. Of the three
 * clickable views, only cancal also fills an activity field. iv_back and clear_history get a
 * listener only, so this binding holds all three views itself for unbind() to detach.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;
import com.elrivio.tederen.widget.CleanEditText;

/**
 * Binds the approver search screen's fields and routes clicks on iv_back, cancal and
 * clear_history to onViewClicked. unbind() reverses this and can run only once.
 */
public class WorkChoseApprovalpersionSearchActivity_ViewBinding extends MyActivity_ViewBinding {
  private WorkChoseApprovalpersionSearchActivity target;

  /**
   * Kept so unbind() can remove the click listener; the activity's own cancal field is cleared
   * separately.
   */
  private View cancalView;

  private View ivBackView;

  private View clearHistoryView;

  @UiThread
  public WorkChoseApprovalpersionSearchActivity_ViewBinding(
      WorkChoseApprovalpersionSearchActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkChoseApprovalpersionSearchActivity_ViewBinding(
      final WorkChoseApprovalpersionSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.cancal, "field 'cancal' and method 'onViewClicked'");
    target.cancal = Utils.castView(view, R.id.cancal, "field 'cancal'", TextView.class);
    cancalView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until the main
    // thread re-enables it, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchType = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'llSearchType'", LinearLayout.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView_history, "field 'recyclerViewHistory'", RecyclerView.class);
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    // The description names only the method, since the activity has no field for iv_back; the view
    // is still required to exist.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history, "method 'onViewClicked'");
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkChoseApprovalpersionSearchActivity target = this.target;
    // A second unbind() finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.cancal = null;
    target.llSearchType = null;
    target.llSearchResult = null;
    target.recyclerView = null;
    target.recyclerViewHistory = null;
    target.nodataLay = null;
    target.navigationView = null;

    // Detaching the listeners drops the reference each one holds to the activity through the
    // captured target.
    cancalView.setOnClickListener(null);
    cancalView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;

    // The parent binding is released last, after this class has cleared everything it set.
    super.unbind();
  }
}
