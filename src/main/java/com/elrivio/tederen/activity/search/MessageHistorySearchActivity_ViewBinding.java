/*
 * Binds MessageHistorySearchActivity's views to its fields and sends clicks on six of them (back,
 * cancel and the four search-type entries) to its one onViewClicked(View), which dispatches on the
 * view id. The constructor resolves every id under the root view and fails at once if any is
 * missing or of the wrong type. Each clickable view is also kept privately so that unbind can
 * remove its listener. unbind may be called once: it nulls the activity fields and listener
 * references, then the base unbind runs.
 */
package com.elrivio.tederen.activity.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;
import com.elrivio.tederen.widget.CleanEditText;

public class MessageHistorySearchActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Reset to null by the first unbind, which is how a second call is detected and rejected.
   */
  private MessageHistorySearchActivity target;

  private View ivBackView;
  private View cancalView;
  private View serchTimeView;
  private View serchPicView;
  private View serchVodioView;
  private View serchFileView;

  @UiThread
  public MessageHistorySearchActivity_ViewBinding(MessageHistorySearchActivity target) {
    // With only the activity given, the decor view is the search root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageHistorySearchActivity_ViewBinding(final MessageHistorySearchActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is missing,
    // and castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the main thread
    // re-enables clicks, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanEditText.class);
    // The cancel view is both a field, whose visibility the activity toggles, and a click source,
    // so it is stored in both places.
    view = Utils.findRequiredView(source, R.id.cancal, "field 'cancal' and method 'onViewClicked'");
    target.cancal = Utils.castView(view, R.id.cancal, "field 'cancal'", TextView.class);
    cancalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchType = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'llSearchType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.serch_time, "field 'serchTime' and method 'onViewClicked'");
    target.serchTime = Utils.castView(view, R.id.serch_time, "field 'serchTime'", TextView.class);
    serchTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serch_pic, "field 'serchPic' and method 'onViewClicked'");
    target.serchPic = Utils.castView(view, R.id.serch_pic, "field 'serchPic'", TextView.class);
    serchPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serch_vodio, "field 'serchVodio' and method 'onViewClicked'");
    target.serchVodio = Utils.castView(view, R.id.serch_vodio, "field 'serchVodio'", TextView.class);
    serchVodioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serch_file, "field 'serchFile' and method 'onViewClicked'");
    target.serchFile = Utils.castView(view, R.id.serch_file, "field 'serchFile'", TextView.class);
    serchFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no click handler here, so it has no private view reference to clean up in
    // unbind.
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageHistorySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.cancal = null;
    target.llSearchType = null;
    target.serchTime = null;
    target.serchPic = null;
    target.serchVodio = null;
    target.serchFile = null;
    target.rvSearch = null;

    // Removing each listener drops the reference to the activity that the anonymous listener
    // captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    cancalView.setOnClickListener(null);
    cancalView = null;
    serchTimeView.setOnClickListener(null);
    serchTimeView = null;
    serchPicView.setOnClickListener(null);
    serchPicView = null;
    serchVodioView.setOnClickListener(null);
    serchVodioView = null;
    serchFileView.setOnClickListener(null);
    serchFileView = null;

    // Runs after this class's own clean-up, so the base fields are cleared last.
    super.unbind();
  }
}
