/*
 * Binds a SearchXiaozuPersionActivity to its layout using ButterKnife. The constructor assigns
 * every required view to the matching activity field and routes clicks on cancal, iv_back and
 * clear_history to onViewClicked. unbind nulls those fields, detaches the three listeners and then
 * calls the parent's unbind. The constructor and unbind both run on the UI thread, and unbind can
 * only succeed once.
 */
package com.elrivio.tederen.activity.xiaoZhu;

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

public class SearchXiaozuPersionActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind, and used there to reject a repeated unbind.
   */
  private SearchXiaozuPersionActivity target;

  /**
   * Stored so unbind can clear the click listener. For iv_back and clear_history this is the only
   * reference the binding keeps.
   */
  private View cancalView;

  private View ivBackView;

  private View clearHistoryView;

  @UiThread
  public SearchXiaozuPersionActivity_ViewBinding(SearchXiaozuPersionActivity target) {
    // Searches from the window's decor view, so setContentView must already have run for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchXiaozuPersionActivity_ViewBinding(final SearchXiaozuPersionActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with the quoted field name if the id is absent or the view is not the expected class.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanEditText.class);
    target.llSearchType = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'llSearchType'", LinearLayout.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView_history, "field 'recyclerViewHistory'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancal, "field 'cancal' and method 'onViewClicked'");
    // cancal is both a bound field and a click target, so one lookup serves both.
    target.cancal = Utils.castView(view, R.id.cancal, "field 'cancal'", TextView.class);
    cancalView = view;
    // Rapid repeat clicks are filtered out. The click is then handed to onViewClicked, which
    // switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    SearchXiaozuPersionActivity target = this.target;
    // A second unbind fails here rather than on the views that were already set to null.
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

    // Detaching each listener drops the views' path back to the activity.
    cancalView.setOnClickListener(null);
    cancalView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;

    // Parent cleanup comes last, once this class's own references are gone.
    super.unbind();
  }
}
