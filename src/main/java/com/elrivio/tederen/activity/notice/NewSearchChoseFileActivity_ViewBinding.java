/*
 * Binds the search activity's views and click handlers. The constructor looks up each required
 * view by id under the source view, stores it in the activity's matching field, and attaches
 * debouncing listeners on cancal, iv_back and clear_history that all forward to onViewClicked.
 * unbind reverses this by clearing the fields and listeners, and may run only once per binding.
 */
package com.elrivio.tederen.activity.notice;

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

public class NewSearchChoseFileActivity_ViewBinding extends MyActivity_ViewBinding {
  private NewSearchChoseFileActivity target;

  private View cancalView;
  private View ivBackView;
  private View clearHistoryView;

  @UiThread
  public NewSearchChoseFileActivity_ViewBinding(NewSearchChoseFileActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSearchChoseFileActivity_ViewBinding(final NewSearchChoseFileActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanEditText.class);
    target.llSearchType = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'llSearchType'", LinearLayout.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView_history, "field 'recyclerViewHistory'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
    // cancal is looked up once and used both as the activity's field and as a click target;
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.cancal, "field 'cancal' and method 'onViewClicked'");
    target.cancal = Utils.castView(view, R.id.cancal, "field 'cancal'", TextView.class);
    cancalView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so one burst of taps does not run
    // onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back and clear_history have no fields in the activity; only their views are kept here, so
    // unbind can detach their listeners.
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
    NewSearchChoseFileActivity target = this.target;
    // target is nulled just below, so a second unbind call fails with this exception instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llSearchType = null;
    target.llSearchResult = null;
    target.recyclerView = null;
    target.recyclerViewHistory = null;
    target.navigationView = null;
    target.nodataLay = null;
    target.cancal = null;

    // Listeners are removed as well as references, so the views no longer call back into an
    // unbound activity.
    cancalView.setOnClickListener(null);
    cancalView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;

    super.unbind();
  }
}
