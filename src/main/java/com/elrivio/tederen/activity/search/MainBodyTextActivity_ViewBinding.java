/*
 * Binds MainBodyTextActivity's views to its fields and routes four clickable views to its single
 * onViewClicked(View) handler, which must tell them apart by view id. The constructor looks up
 * each id under the given root view and stores the result in the activity's package-visible
 * fields. It also keeps each clickable view privately so that unbind can later detach its
 * listener. unbind may run once after binding: it clears the activity fields, drops the listeners
 * and then calls the base unbind.
 */
package com.elrivio.tederen.activity.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;
import com.elrivio.tederen.widget.CleanEditText;

public class MainBodyTextActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Non-null only between construction and the first unbind; a second unbind finds it null and
   * throws.
   */
  private MainBodyTextActivity target;

  private View ivZanView;
  private View ivSaveView;
  private View ivCloseView;
  private View flShareView;

  @UiThread
  public MainBodyTextActivity_ViewBinding(MainBodyTextActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainBodyTextActivity_ViewBinding(final MainBodyTextActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view is of another type.
    target.rvMainBodyText = Utils.findRequiredViewAsType(source, R.id.rv_main_body_text, "field 'rvMainBodyText'", RecyclerView.class);
    target.etComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'etComments'", CleanEditText.class);
    target.tvShared = Utils.findRequiredViewAsType(source, R.id.tv_shared, "field 'tvShared'", TextView.class);
    target.tvTotalComment = Utils.findRequiredViewAsType(source, R.id.tv_total_comment, "field 'tvTotalComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onViewClicked'");
    target.ivZan = Utils.castView(view, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    ivZanView = view;
    // Every click listener captures the final target and forwards to the same handler, so adding a
    // clickable view means adding a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZanAmount = Utils.findRequiredViewAsType(source, R.id.tv_zan_amount, "field 'tvZanAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'isSave' and method 'onViewClicked'");
    target.isSave = Utils.castView(view, R.id.iv_save, "field 'isSave'", ImageView.class);
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // Close and share have only a click handler and no activity field, so this private reference
    // is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_share, "method 'onViewClicked'");
    flShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainBodyTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any repeat call fail fast at the null check
    // above.
    this.target = null;

    target.rvMainBodyText = null;
    target.etComments = null;
    target.tvShared = null;
    target.tvTotalComment = null;
    target.ivZan = null;
    target.tvZanAmount = null;
    target.isSave = null;
    target.tvSave = null;

    ivZanView.setOnClickListener(null);
    ivZanView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    flShareView.setOnClickListener(null);
    flShareView = null;

    // The base-class bindings are released last, after this class's own.
    super.unbind();
  }
}
