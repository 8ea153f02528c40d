/*
 * Connects SearchPersionActivity to its layout. The constructor assigns five views to the
 * activity's fields and routes clicks on iv_back and tv_history to onViewClicked. unbind clears
 * the fields and detaches both listeners, and it may run only once for each binding.
 */
package com.elrivio.tederen.fragment.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;
import com.elrivio.tederen.widget.CleanEditText;

public class SearchPersionActivity_ViewBinding extends MyActivity_ViewBinding {
  private SearchPersionActivity target;

  private View ivBackClickView;

  private View tvHistoryClickView;

  @UiThread
  public SearchPersionActivity_ViewBinding(SearchPersionActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPersionActivity_ViewBinding(final SearchPersionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The back view is both stored in ivBack and wired to onViewClicked, so it is fetched once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on back calls finish
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required lookups throw when the id is missing or the view has another type, naming the field
    // in the message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    tvHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchType = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'llSearchType'", LinearLayout.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchPersionActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.tvHistory = null;
    target.llSearchType = null;
    target.llSearchResult = null;

    // Detaching the listeners drops their references to the activity before the base class
    // unbinds.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvHistoryClickView.setOnClickListener(null);
    tvHistoryClickView = null;

    super.unbind();
  }
}
