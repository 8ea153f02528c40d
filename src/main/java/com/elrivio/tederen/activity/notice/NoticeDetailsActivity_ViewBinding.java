/*
 * ButterKnife binding for the notice details screen. The constructor looks up every required view
 * in the given root and assigns it to the activity's fields. Seven of them (back, menu, comment
 * box, comment count, like, save and share) also get debouncing click listeners that all forward
 * to the activity's single onViewClicked(), which tells them apart by view id. unbind() clears all
 * eighteen fields and detaches those seven listeners, and it throws if called a second time.
 */
package com.elrivio.tederen.activity.notice;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class NoticeDetailsActivity_ViewBinding extends MyActivity_ViewBinding {
  private NoticeDetailsActivity target;

  /**
   * These fields hold only the clickable views, so unbind() can remove their listeners after the
   * activity's fields are cleared.
   */
  private View ivBackView;

  private View ivMenuView;

  private View etCommentsView;

  private View tvTotalCommentView;

  private View flZanView;

  private View flSaveView;

  private View flShareView;

  @UiThread
  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target) {
    // Binds against the activity's decor view, the root that holds the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailsActivity_ViewBinding(final NoticeDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Views that are both fields and click targets are found once, cast to the field's type, kept
    // for unbind() and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id or a view of another type makes these lookups throw, with the field name in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_comments, "field 'etComments' and method 'onViewClicked'");
    target.etComments = Utils.castView(view, R.id.et_comments, "field 'etComments'", TextView.class);
    etCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total_comment, "field 'tvTotalComment' and method 'onViewClicked'");
    target.tvTotalComment = Utils.castView(view, R.id.tv_total_comment, "field 'tvTotalComment'", TextView.class);
    tvTotalCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like, save and share each pair a clickable frame with an icon and a text view; only the
    // frames get listeners.
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvZanAmount = Utils.findRequiredViewAsType(source, R.id.tv_zan_amount, "field 'tvZanAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_zan, "field 'flZan' and method 'onViewClicked'");
    target.flZan = Utils.castView(view, R.id.fl_zan, "field 'flZan'", FrameLayout.class);
    flZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_save, "field 'flSave' and method 'onViewClicked'");
    target.flSave = Utils.castView(view, R.id.fl_save, "field 'flSave'", FrameLayout.class);
    flSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fala, the share icons, titletv, the navigation view and dlMain are bound as plain fields
    // with no click routing.
    target.fala = Utils.findRequiredViewAsType(source, R.id.fala, "field 'fala'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShared = Utils.findRequiredViewAsType(source, R.id.tv_shared, "field 'tvShared'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_share, "field 'flShare' and method 'onViewClicked'");
    target.flShare = Utils.castView(view, R.id.fl_share, "field 'flShare'", FrameLayout.class);
    flShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    // The drawer layout is bound last; the constructor attaches nothing else after it.
    target.dlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dlMain'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    NoticeDetailsActivity target = this.target;
    // A cleared target means unbind() already ran, so a second call throws an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMenu = null;
    target.recyclerView = null;
    target.etComments = null;
    target.tvTotalComment = null;
    target.ivZan = null;
    target.tvZanAmount = null;
    target.flZan = null;
    target.ivSave = null;
    target.tvSave = null;
    target.flSave = null;
    target.fala = null;
    target.ivShare = null;
    target.tvShared = null;
    target.flShare = null;
    target.titletv = null;
    target.navigationView = null;
    target.dlMain = null;

    // Each listener is removed before its view reference is dropped, so the views no longer point
    // back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    etCommentsView.setOnClickListener(null);
    etCommentsView = null;
    tvTotalCommentView.setOnClickListener(null);
    tvTotalCommentView = null;
    flZanView.setOnClickListener(null);
    flZanView = null;
    flSaveView.setOnClickListener(null);
    flSaveView = null;
    flShareView.setOnClickListener(null);
    flShareView = null;

    // The base class clears its own bindings last, after this class's fields are reset.
    super.unbind();
  }
}
