/*
 * Connects DeletepersionSearchActivity's annotated fields to views in its layout and routes clicks
 * on four views to onViewClicked. The constructor looks up each required view by id, casts it into
 * the matching field and gives clickable views a debounced listener. unbind later clears those
 * fields and listeners. The click views are kept in fields here so that unbind can detach their
 * listeners after the activity's fields are nulled.
 */
package com.elrivio.tederen.activity.group;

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

public class DeletepersionSearchActivity_ViewBinding extends MyActivity_ViewBinding {
  private DeletepersionSearchActivity target;

  /**
   * Each of these four fields holds a view whose click listener is set here, so unbind can remove
   * it.
   */
  private View cancalView;

  private View quedingView;

  private View ivBackView;

  private View clearHistoryView;

  @UiThread
  public DeletepersionSearchActivity_ViewBinding(DeletepersionSearchActivity target) {
    // The activity form binds against the window's decor view, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeletepersionSearchActivity_ViewBinding(final DeletepersionSearchActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or of another
    // type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanEditText.class);
    target.llSearchType = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'llSearchType'", LinearLayout.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView_history, "field 'recyclerViewHistory'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    // cancal and queding are both stored in a field and made clickable, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.cancal, "field 'cancal' and method 'onViewClicked'");
    target.cancal = Utils.castView(view, R.id.cancal, "field 'cancal'", TextView.class);
    cancalView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession before passing the
    // click to onViewClicked.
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
    // iv_back and clear_history have no field in the activity, so only their listeners are set.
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
    DeletepersionSearchActivity target = this.target;
    // Calling unbind a second time fails here, because the first call set target to null.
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

    cancalView.setOnClickListener(null);
    cancalView = null;
    quedingView.setOnClickListener(null);
    quedingView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;

    super.unbind();
  }
}
