/*
 * Connects the search activity's annotated fields and click handler to views in its layout. The
 * constructor finds each required view under the source view, which by default is the window's
 * decor view, and casts it to its field's type. For cancal, queding, iv_back and clear_history it
 * also sets a debounced click listener that passes the clicked view to onViewClicked, and it keeps
 * those four views so they can be detached later. unbind nulls every field and listener before
 * handing over to the superclass.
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

public class WorkChoseCopypersionSearchActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Activity being bound; null after unbind, which is how a second unbind is detected.
   */
  private WorkChoseCopypersionSearchActivity target;

  private View cancalView;

  private View quedingView;

  private View ivBackView;

  private View clearHistoryView;

  @UiThread
  public WorkChoseCopypersionSearchActivity_ViewBinding(
      WorkChoseCopypersionSearchActivity target) {
    // Uses the activity's whole window as the place to look up views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkChoseCopypersionSearchActivity_ViewBinding(
      final WorkChoseCopypersionSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired call throws when the id is absent or the view has the wrong type, so the
    // layout must contain every bound view.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanEditText.class);
    target.llSearchType = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'llSearchType'", LinearLayout.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView_history, "field 'recyclerViewHistory'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    // cancal is both a field and a click source, so it is found once, cast for the field, and kept
    // in cancalView for unbind.
    view = Utils.findRequiredView(source, R.id.cancal, "field 'cancal' and method 'onViewClicked'");
    target.cancal = Utils.castView(view, R.id.cancal, "field 'cancal'", TextView.class);
    cancalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.queding, "field 'queding' and method 'onViewClicked'");
    target.queding = Utils.castView(view, R.id.queding, "field 'queding'", TextView.class);
    quedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
    // iv_back and clear_history have no field here, only a click listener that goes to
    // onViewClicked.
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
    WorkChoseCopypersionSearchActivity target = this.target;
    // A second call fails at once instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llSearchType = null;
    target.llSearchResult = null;
    target.recyclerView = null;
    target.recyclerViewHistory = null;
    target.navigationView = null;
    target.cancal = null;
    target.queding = null;
    target.nodataLay = null;

    // Listeners are removed so the views no longer point back to the activity.
    cancalView.setOnClickListener(null);
    cancalView = null;
    quedingView.setOnClickListener(null);
    quedingView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;

    // The superclass clears its own bindings after this class's.
    super.unbind();
  }
}
