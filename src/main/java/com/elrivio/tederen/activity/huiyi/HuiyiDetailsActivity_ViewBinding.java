/*
 * Binds HuiyiDetailsActivity's view fields from a root view in a fixed order. Taps on iv_back,
 * iv_menu, iv_share, canhuirenyuan_lay, huiyijiyao_lay, bianji and quxiaoyuyue all go to one
 * onViewClicked(View), which has to branch on the view id. The window's decor view is the default
 * root, and MyActivity_ViewBinding binds its own fields before any of these. Each clickable view
 * is stored in a private field named after it. unbind nulls the activity's fields, then uses the
 * stored views to detach their listeners. The binding is single-use: after unbind the target is
 * null and a second unbind throws.
 */
package com.elrivio.tederen.activity.huiyi;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

/**
 * Butter Knife binding for HuiyiDetailsActivity: fills its 18 view fields and sends the clicks of
 * 7 views to onViewClicked. unbind releases them.
 */
public class HuiyiDetailsActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind checks for null to reject a repeat call.
   */
  private HuiyiDetailsActivity target;

  /**
   * References to the seven clickable views, kept only so unbind can set their listeners back to
   * null.
   */
  private View ivBackView;
  private View ivMenuView;
  private View ivShareView;
  private View canhuirenyuanLayView;
  private View huiyijiyaoLayView;
  private View bianjiView;
  private View quxiaoyuyueView;

  @UiThread
  public HuiyiDetailsActivity_ViewBinding(HuiyiDetailsActivity target) {
    // Uses the whole window's decor view as the root, so every id below is looked up across the
    // full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyiDetailsActivity_ViewBinding(final HuiyiDetailsActivity target, View source) {
    // The base binding runs first, so base-class fields are already set when this constructor
    // continues.
    super(target, source);

    this.target = target;

    View view;
    // Lookups run top to bottom; if any required id is missing or has the wrong view class, Butter
    // Knife throws IllegalStateException at that point and the later fields stay unbound.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each DebouncingOnClickListener forwards to target.onViewClicked; because one handler serves
    // seven views, any new clickable view needs its id recognised there.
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
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.huiyizhuti = Utils.findRequiredViewAsType(source, R.id.huiyizhuti, "field 'huiyizhuti'", TextView.class);
    target.daikaihui = Utils.findRequiredViewAsType(source, R.id.daikaihui, "field 'daikaihui'", TextView.class);
    // pic must be a SimpleDraweeView in the layout; a plain ImageView under this id would fail the
    // type check here.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", SimpleDraweeView.class);
    target.huiyimiaoshu = Utils.findRequiredViewAsType(source, R.id.huiyimiaoshu, "field 'huiyimiaoshu'", TextView.class);
    target.huiyididian = Utils.findRequiredViewAsType(source, R.id.huiyididian, "field 'huiyididian'", TextView.class);
    target.hysj = Utils.findRequiredViewAsType(source, R.id.hysj, "field 'hysj'", LinearLayout.class);
    target.canhuirenyuan = Utils.findRequiredViewAsType(source, R.id.canhuirenyuan, "field 'canhuirenyuan'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.canhuirenyuan_lay, "field 'canhuirenyuanLay' and method 'onViewClicked'");
    target.canhuirenyuanLay = Utils.castView(view, R.id.canhuirenyuan_lay, "field 'canhuirenyuanLay'", LinearLayout.class);
    canhuirenyuanLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huiyijiyao_lay, "field 'huiyijiyaoLay' and method 'onViewClicked'");
    target.huiyijiyaoLay = Utils.castView(view, R.id.huiyijiyao_lay, "field 'huiyijiyaoLay'", LinearLayout.class);
    huiyijiyaoLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji, "field 'bianji' and method 'onViewClicked'");
    target.bianji = Utils.castView(view, R.id.bianji, "field 'bianji'", TextView.class);
    bianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quxiaoyuyue, "field 'quxiaoyuyue' and method 'onViewClicked'");
    target.quxiaoyuyue = Utils.castView(view, R.id.quxiaoyuyue, "field 'quxiaoyuyue'", TextView.class);
    quxiaoyuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // footLay is bound last and is a plain field with no click handler.
    target.footLay = Utils.findRequiredViewAsType(source, R.id.foot_lay, "field 'footLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HuiyiDetailsActivity target = this.target;
    // A second unbind finds target null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMenu = null;
    target.ivShare = null;
    target.llTitle = null;
    target.navigationView = null;
    target.huiyizhuti = null;
    target.daikaihui = null;
    target.pic = null;
    target.huiyimiaoshu = null;
    target.huiyididian = null;
    target.hysj = null;
    target.canhuirenyuan = null;
    target.recyclerView = null;
    target.canhuirenyuanLay = null;
    target.huiyijiyaoLay = null;
    target.bianji = null;
    target.quxiaoyuyue = null;
    target.footLay = null;

    // Each anonymous listener captures target, so a view kept alive elsewhere would otherwise keep
    // the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    canhuirenyuanLayView.setOnClickListener(null);
    canhuirenyuanLayView = null;
    huiyijiyaoLayView.setOnClickListener(null);
    huiyijiyaoLayView = null;
    bianjiView.setOnClickListener(null);
    bianjiView = null;
    quxiaoyuyueView.setOnClickListener(null);
    quxiaoyuyueView = null;

    // Base-class bindings are released only after this class's own.
    super.unbind();
  }
}
