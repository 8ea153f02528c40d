/*
 * Connects SearchfzglPersionListActivity to its layout. The constructor looks up each view in the
 * source view and assigns it to the matching activity field, then attaches debouncing click
 * listeners to the back and clear-history views that forward to onViewClicked. unbind reverses
 * this by nulling the fields and removing the listeners, and it may run only once.
 */
package com.elrivio.tederen.activity.huati;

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

public class SearchfzglPersionListActivity_ViewBinding extends MyActivity_ViewBinding {
  private SearchfzglPersionListActivity target;

  private View view2131296726;

  private View view2131296434;

  @UiThread
  public SearchfzglPersionListActivity_ViewBinding(SearchfzglPersionListActivity target) {
    // With no source given, the lookups search the whole decor view of the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchfzglPersionListActivity_ViewBinding(final SearchfzglPersionListActivity target,
      View source) {
    // The superclass binds the views of MyActivity first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or has
    // another type, so the layout and these fields must stay in step.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanEditText.class);
    target.llSearchType = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'llSearchType'", LinearLayout.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView_history, "field 'recyclerViewHistory'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The view is kept so that unbind can remove its listener.
    view2131296726 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history, "method 'onViewClicked'");
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchfzglPersionListActivity target = this.target;
    // A second unbind throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llSearchType = null;
    target.llSearchResult = null;
    target.recyclerView = null;
    target.recyclerViewHistory = null;
    target.navigationView = null;
    target.nodataLay = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are already null.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;

    super.unbind();
  }
}
