/*
 * Connects SearchActivity's annotated fields and click handler to the views in its layout, and
 * disconnects them later. The constructor finds each required view under a root, casts it to its
 * field's type and assigns it to the activity. Five views also get a debouncing click listener
 * that forwards to onViewClicked, and those views are kept in fields so that unbind can later
 * remove their listeners. unbind may run only once: it clears the target reference, nulls every
 * bound field, detaches the listeners and then calls the parent's unbind.
 */
package com.elrivio.tederen.activity.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;
import com.elrivio.tederen.widget.CleanEditText;

public class SearchActivity_ViewBinding extends MyActivity_ViewBinding {
  private SearchActivity target;

  private View tvCancelView;
  private View tvCoolChangeView;
  private View tvClearView;
  private View tvHotChangeView;
  private View ivBackView;

  /**
   * Uses the activity window's decor view as the root, so every id is looked up across the whole
   * window.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The parent binding runs first, then this class binds its own views. The description strings
   * are what ButterKnife reports if a required view is missing or of the wrong type.
   */
  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCanCel' and method 'onViewClicked'");
    target.tvCanCel = Utils.castView(view, R.id.tv_cancel, "field 'tvCanCel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", ImageView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field and no click handler are found and cast in one step.
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanEditText.class);
    target.llSearchType = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'llSearchType'", LinearLayout.class);
    target.rvSearchLay = Utils.findRequiredViewAsType(source, R.id.rvSearch_lay, "field 'rvSearchLay'", RelativeLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.rvCool = Utils.findRequiredViewAsType(source, R.id.rv_cool, "field 'rvCool'", RecyclerView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    // Both change buttons get a click listener but no activity field; the view is kept only so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_hot_change, "method 'onViewClicked'");
    tvHotChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cool_change, "method 'onViewClicked'");
    tvCoolChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call finds target already null and fails, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCanCel = null;
    target.tvClear = null;
    target.nodataLay = null;
    target.ivBack = null;
    target.etSearch = null;
    target.llSearchType = null;
    target.rvSearchLay = null;
    target.rvSearch = null;
    target.rvHot = null;
    target.rvCool = null;
    target.labels = null;

    // Listeners are removed from the saved views so that the views no longer hold on to the
    // activity through the forwarding lambdas.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHotChangeView.setOnClickListener(null);
    tvHotChangeView = null;
    tvCoolChangeView.setOnClickListener(null);
    tvCoolChangeView = null;

    super.unbind();
  }
}
