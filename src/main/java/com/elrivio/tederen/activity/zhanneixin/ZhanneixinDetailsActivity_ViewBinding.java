/*
 * Wires ZhanneixinDetailsActivity's layout to its fields in the same way, and routes every bound
 * click to one handler, onViewClicked. The back and menu icons, the huifu text, and the three
 * frames fl_zan, fl_save and fl_share are clickable. The icons and counters inside those frames
 * are bound only for display. unbind clears the fields, detaches the six listeners and then
 * releases the base binding, and it may run only once.
 */
package com.elrivio.tederen.activity.zhanneixin;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class ZhanneixinDetailsActivity_ViewBinding extends MyActivity_ViewBinding {
  private ZhanneixinDetailsActivity target;

  /**
   * The six View fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view7f0806de;

  private View view7f0806dd;

  private View view7f080697;

  private View view7f0801e3;

  private View view7f0801e5;

  private View view7f0801e4;

  /**
   * Searches from the decor view, so the content view must already be set, or the lookups throw.
   */
  @UiThread
  public ZhanneixinDetailsActivity_ViewBinding(ZhanneixinDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the listeners below can call onViewClicked on it, and the handler tells
   * callers apart by the View argument.
   */
  @UiThread
  public ZhanneixinDetailsActivity_ViewBinding(final ZhanneixinDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0806de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view7f0806dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recyclerView id is cast to WebView here. If the layout put another view type under that
    // id, castView would throw.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.huifu, "field 'huifu' and method 'onViewClicked'");
    target.huifu = Utils.castView(view, R.id.huifu, "field 'huifu'", TextView.class);
    view7f080697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivZan and tvZanAmount take no clicks themselves. A tap inside fl_zan reaches onViewClicked
    // as the frame view.
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvZanAmount = Utils.findRequiredViewAsType(source, R.id.tv_zan_amount, "field 'tvZanAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_zan, "field 'flZan' and method 'onViewClicked'");
    target.flZan = Utils.castView(view, R.id.fl_zan, "field 'flZan'", FrameLayout.class);
    view7f0801e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same pattern as fl_zan applies to fl_save: the icon and text are plain fields, and the
    // frame carries the listener.
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_save, "field 'flSave' and method 'onViewClicked'");
    target.flSave = Utils.castView(view, R.id.fl_save, "field 'flSave'", FrameLayout.class);
    view7f0801e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fala = Utils.findRequiredViewAsType(source, R.id.fala, "field 'fala'", LinearLayout.class);
    // The same pattern applies to fl_share. Its icon and text are display fields, and fl_share
    // alone is clickable.
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShared = Utils.findRequiredViewAsType(source, R.id.tv_shared, "field 'tvShared'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_share, "field 'flShare' and method 'onViewClicked'");
    target.flShare = Utils.castView(view, R.id.fl_share, "field 'flShare'", FrameLayout.class);
    view7f0801e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The navigation view, drawer layout and footer are bound without listeners, for the activity
    // to drive.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.dlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dlMain'", DrawerLayout.class);
    target.footView = Utils.findRequiredViewAsType(source, R.id.foot_view, "field 'footView'", LinearLayout.class);
  }

  /**
   * Clears each field bound above, then the listeners, then the base binding. It must be called at
   * most once.
   */
  @Override
  public void unbind() {
    ZhanneixinDetailsActivity target = this.target;
    // A second call reaches this with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity keeps no reference
    // to the destroyed layout.
    target.ivBack = null;
    target.ivMenu = null;
    target.recyclerView = null;
    target.huifu = null;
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
    target.navigationView = null;
    target.dlMain = null;
    target.footView = null;

    // Detaching the listener drops the captured activity reference held by each view.
    view7f0806de.setOnClickListener(null);
    view7f0806de = null;
    view7f0806dd.setOnClickListener(null);
    view7f0806dd = null;
    view7f080697.setOnClickListener(null);
    view7f080697 = null;
    view7f0801e3.setOnClickListener(null);
    view7f0801e3 = null;
    view7f0801e5.setOnClickListener(null);
    view7f0801e5 = null;
    view7f0801e4.setOnClickListener(null);
    view7f0801e4 = null;

    // Releases the base binding after this subclass's own bindings.
    super.unbind();
  }
}
