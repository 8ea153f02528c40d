package com.elrivio.tederen.activity.xiaoZhu;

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

/**
 * Butter Knife binding for XiaozuHuatiDetailsActivity: fills its 17 view fields and sends the
 * clicks of 6 views to onViewClicked. unbind releases them.
 */
public class XiaozuHuatiDetailsActivity_ViewBinding extends MyActivity_ViewBinding {
  private XiaozuHuatiDetailsActivity target;

  private View ivBackView;
  private View ivMenuView;
  private View flZanView;
  private View flShareView;
  private View flSaveView;
  private View etCommentsView;

  @UiThread
  public XiaozuHuatiDetailsActivity_ViewBinding(XiaozuHuatiDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaozuHuatiDetailsActivity_ViewBinding(final XiaozuHuatiDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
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
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.dlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dlMain'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_zan, "field 'flZan' and method 'onViewClicked'");
    target.flZan = Utils.castView(view, R.id.fl_zan, "field 'flZan'", FrameLayout.class);
    flZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_share, "field 'flShare' and method 'onViewClicked'");
    target.flShare = Utils.castView(view, R.id.fl_share, "field 'flShare'", FrameLayout.class);
    flShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShared = Utils.findRequiredViewAsType(source, R.id.tv_shared, "field 'tvShared'", TextView.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_save, "field 'flSave' and method 'onViewClicked'");
    target.flSave = Utils.castView(view, R.id.fl_save, "field 'flSave'", FrameLayout.class);
    flSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvZanAmount = Utils.findRequiredViewAsType(source, R.id.tv_zan_amount, "field 'tvZanAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_comments, "field 'etComments' and method 'onViewClicked'");
    target.etComments = Utils.castView(view, R.id.et_comments, "field 'etComments'", TextView.class);
    etCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fala = Utils.findRequiredViewAsType(source, R.id.fala, "field 'fala'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalComment = Utils.findRequiredViewAsType(source, R.id.tv_total_comment, "field 'tvTotalComment'", TextView.class);
  }

  @Override
  public void unbind() {
    XiaozuHuatiDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMenu = null;
    target.navigationView = null;
    target.dlMain = null;
    target.flZan = null;
    target.ivZan = null;
    target.flShare = null;
    target.tvShared = null;
    target.ivSave = null;
    target.flSave = null;
    target.tvSave = null;
    target.tvZanAmount = null;
    target.etComments = null;
    target.fala = null;
    target.ivShare = null;
    target.recyclerView = null;
    target.tvTotalComment = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    flZanView.setOnClickListener(null);
    flZanView = null;
    flShareView.setOnClickListener(null);
    flShareView = null;
    flSaveView.setOnClickListener(null);
    flSaveView = null;
    etCommentsView.setOnClickListener(null);
    etCommentsView = null;

    super.unbind();
  }
}
