/*
 * Fills SearchXingyuanActivity's annotated view fields by looking up each id in a root view.
 * Clicks on back, cancel and clear go through debouncing listeners to onViewClicked. The
 * one-argument constructor uses the window's decor view as the root. unbind may run only once: it
 * nulls the fields, detaches the three listeners and then unbinds the superclass.
 */
package com.elrivio.tederen.activity.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;
import com.elrivio.tederen.widget.CleanEditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchXingyuanActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SearchXingyuanActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View ivBackView;
  private View cancalView;
  private View tvClearView;

  @UiThread
  public SearchXingyuanActivity_ViewBinding(SearchXingyuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchXingyuanActivity_ViewBinding(final SearchXingyuanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the root; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that follows another too closely, so one tap cannot
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanEditText.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancal, "field 'cancal' and method 'onViewClicked'");
    target.cancal = Utils.castView(view, R.id.cancal, "field 'cancal'", TextView.class);
    cancalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", ListView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rvResult, "field 'rvResult'", RecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchXingyuanActivity target = this.target;
    // A second call finds target null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.llSearchResult = null;
    target.cancal = null;
    target.magicIndicator = null;
    target.tvClear = null;
    target.rvMessage = null;
    target.rvResult = null;
    target.llHistory = null;

    // Detaching the listeners ends the views' references to the activity held through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    cancalView.setOnClickListener(null);
    cancalView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;

    super.unbind();
  }
}
