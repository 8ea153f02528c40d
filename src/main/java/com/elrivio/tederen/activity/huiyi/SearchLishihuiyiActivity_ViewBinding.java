/*
 * Connects SearchLishihuiyiActivity to its layout. The constructor finds the search box, both
 * panels, both lists, the navigation view, the empty-state text and the cancel view by id and
 * assigns them to the activity's fields. Taps on cancel, back and clear-history are routed to
 * onViewClicked. unbind may run only once; it clears every field and listener it set, then lets
 * the base class release its own bindings.
 */
package com.elrivio.tederen.activity.huiyi;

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

public class SearchLishihuiyiActivity_ViewBinding extends MyActivity_ViewBinding {
  private SearchLishihuiyiActivity target;

  /**
   * Held so unbind can remove the cancel view's listener; the next two fields hold the
   * clear-history and back views for the same reason.
   */
  private View view2131296388;

  private View view2131296434;

  private View view2131296726;

  @UiThread
  public SearchLishihuiyiActivity_ViewBinding(SearchLishihuiyiActivity target) {
    // When no root view is passed, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchLishihuiyiActivity_ViewBinding(final SearchLishihuiyiActivity target, View source) {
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
    // The cancel view is both a field and a click target, so one lookup serves both: castView
    // checks that it is a TextView before assigning it, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.cancal, "field 'cancal' and method 'onViewClicked'");
    target.cancal = Utils.castView(view, R.id.cancal, "field 'cancal'", TextView.class);
    view2131296388 = view;
    // The debouncing listener ignores further taps until the current one has been handled, so one
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296726 = view;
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
    SearchLishihuiyiActivity target = this.target;
    // A second unbind fails at once instead of clearing the views again.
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

    // Listeners are removed only after the fields are nulled; super.unbind runs last so the base
    // bindings are released after this class's own.
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;

    super.unbind();
  }
}
