// Generated code from Butter Knife. Do not modify!
package com.elrivio.tederen.activity.store;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects SearchCollectionActivity's layout views and clicks to its fields and its onViewClicked
 * method. The constructor looks up each required view under the source root and assigns it to the
 * target. It also sets a debouncing click listener on the back, cancel and clear-history views,
 * and keeps each of those views in a field. Calling unbind() once nulls every bound field, removes
 * those listeners and then lets the parent binding clear its own fields. A second unbind() call
 * throws.
 */
public class SearchCollectionActivity_ViewBinding extends MyActivity_ViewBinding {
  private SearchCollectionActivity target;

  private View view2131297884;

  private View view2131296726;

  private View view2131297774;

  @UiThread
  public SearchCollectionActivity_ViewBinding(SearchCollectionActivity target) {
    // Without an explicit root, lookups search the activity's whole window starting from the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCollectionActivity_ViewBinding(final SearchCollectionActivity target, View source) {
    // The parent binding sets up MyActivity's own views first, before this class binds the
    // screen's views.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails at once, naming the field, when the id is missing from the layout or
    // the view has the wrong class.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.cancal, "field 'cancal' and method 'onViewClicked'");
    target.cancal = Utils.castView(view, R.id.cancal, "field 'cancal'", TextView.class);
    // This reference is kept only so unbind() can remove the listener later.
    view2131297884 = view;
    // Butter Knife's debouncing listener drops a second click that comes before the first one has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click listeners call the same method, and onViewClicked tells them apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llSearchType = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'llSearchType'", LinearLayout.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView_history, "field 'recyclerViewHistory'", RecyclerView.class);
    // iv_back is wired only for clicks and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history, "method 'onViewClicked'");
    view2131297774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchCollectionActivity target = this.target;
    // The target is nulled on the first unbind, so a second call fails here and the fields are not
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.cancal = null;
    target.recyclerView = null;
    target.llSearchType = null;
    target.llSearchResult = null;
    target.navigationView = null;
    target.nodataLay = null;
    target.recyclerViewHistory = null;

    // Clearing these listeners stops the views from keeping the activity alive through the target
    // captured in each listener.
    view2131297884.setOnClickListener(null);
    view2131297884 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131297774.setOnClickListener(null);
    view2131297774 = null;

    // The parent unbinds last, after this class has released its own views.
    super.unbind();
  }
}
