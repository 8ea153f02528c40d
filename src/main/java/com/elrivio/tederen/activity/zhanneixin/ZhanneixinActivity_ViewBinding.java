/*
 * Finds the views of ZhanneixinActivity's layout, stores each one in the matching field of the
 * activity, and routes clicks on thirteen of them to the activity. The one-argument constructor
 * searches from the window's decor view. The two-argument constructor runs the base binding first
 * and then handles each view in turn: look it up, cast it into the target field, and for clickable
 * views keep a private reference and attach a debouncing listener. Header, search and chose_type
 * clicks go to onViewClicked, and the bianji and duoxuan controls go to onViewClickedBJ. unbind
 * undoes all of this exactly once, and the activity must not use these fields afterwards.
 */
package com.elrivio.tederen.activity.zhanneixin;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class ZhanneixinActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Stays non-null from construction until unbind. unbind uses its null state to detect a second
   * call.
   */
  private ZhanneixinActivity target;

  /**
   * Each View field like this one keeps a clickable view only so that unbind can later remove its
   * listener.
   */
  private View view7f0806de;

  private View view7f0806dd;

  private View view7f0806e0;

  private View view7f0806db;

  private View view7f0806d6;

  private View view7f080853;

  private View view7f0802fa;

  private View view7f08070c;

  private View view7f08025d;

  private View view7f0801c4;

  private View view7f0801c3;

  private View view7f0801c2;

  private View view7f0801c1;

  /**
   * Uses the whole window as the search root, so the activity must have set its content view
   * before this runs, or every required lookup fails.
   */
  @UiThread
  public ZhanneixinActivity_ViewBinding(ZhanneixinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhanneixinActivity_ViewBinding(final ZhanneixinActivity target, View source) {
    // The base binding runs before any field here is assigned, so any views it binds are set
    // first.
    super(target, source);

    this.target = target;

    View view;
    // If the id is missing from the layout, the ButterKnife lookup throws IllegalStateException,
    // and the quoted text names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Throws if the found view is not an ImageView, so the layout and the field type must agree.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0806de = view;
    // Clicks that follow too quickly are dropped, so a quick double tap reaches onViewClicked
    // once. The handler tells the buttons apart by the View passed in.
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
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view7f0806e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view7f0806db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    view7f0806d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleLay only gets a field and no listener, so there is nothing to detach for it in unbind.
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.chose_type, "field 'choseType' and method 'onViewClicked'");
    target.choseType = Utils.castView(view, R.id.chose_type, "field 'choseType'", TextView.class);
    view7f080853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The navigation view, recycler view and titel_rl are bound for the activity's own use and get
    // no click handler here.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.recyclerViewPersion = Utils.findRequiredViewAsType(source, R.id.recyclerView_persion, "field 'recyclerViewPersion'", RecyclerView.class);
    target.titelRl = Utils.findRequiredViewAsType(source, R.id.titel_rl, "field 'titelRl'", RelativeLayout.class);
    // From this view on, bianji and duoxuan clicks go to onViewClickedBJ rather than
    // onViewClicked, so the two handlers each see only their own group of views.
    view = Utils.findRequiredView(source, R.id.bianji_titel_iv_back, "field 'bianjiTitelIvBack' and method 'onViewClickedBJ'");
    target.bianjiTitelIvBack = Utils.castView(view, R.id.bianji_titel_iv_back, "field 'bianjiTitelIvBack'", ImageView.class);
    view7f0802fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji_titel_tv_quanxuan, "field 'bianjiTitelTvQuanxuan' and method 'onViewClickedBJ'");
    target.bianjiTitelTvQuanxuan = Utils.castView(view, R.id.bianji_titel_tv_quanxuan, "field 'bianjiTitelTvQuanxuan'", TextView.class);
    view7f08070c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    target.bianjiTitelRl = Utils.findRequiredViewAsType(source, R.id.bianji_titel_rl, "field 'bianjiTitelRl'", FrameLayout.class);
    // subRefresh is a SmartRefreshLayout and is bound without a listener; any refresh callbacks
    // belong to the activity.
    target.subRefresh = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'subRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc' and method 'onViewClickedBJ'");
    target.bianjiFootLaySc = Utils.castView(view, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc'", TextView.class);
    view7f08025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji_foot_lay_yd, "field 'bianjiFootLayYd' and method 'onViewClickedBJ'");
    target.bianjiFootLayYd = Utils.castView(view, R.id.bianji_foot_lay_yd, "field 'bianjiFootLayYd'", TextView.class);
    view7f0801c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    // The bianji_foot_lay and duoxuan_foot_lay containers have no click handler, and only their
    // child views shown here do.
    target.bianjiFootLay = Utils.findRequiredViewAsType(source, R.id.bianji_foot_lay, "field 'bianjiFootLay'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    target.duoxuanfootlay = Utils.findRequiredViewAsType(source, R.id.duoxuan_foot_lay, "field 'duoxuanfootlay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.duoxuan_foot_lay_sc, "field 'duoxuanfootsc' and method 'onViewClickedBJ'");
    target.duoxuanfootsc = Utils.castView(view, R.id.duoxuan_foot_lay_sc, "field 'duoxuanfootsc'", TextView.class);
    view7f0801c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duoxuan_lay_huifu, "field 'duoxuanlayhuifu' and method 'onViewClickedBJ'");
    target.duoxuanlayhuifu = Utils.castView(view, R.id.duoxuan_lay_huifu, "field 'duoxuanlayhuifu'", TextView.class);
    view7f0801c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    // duoxuan is the last of the six views wired to onViewClickedBJ. Every clickable view above
    // needs a matching setOnClickListener(null) in unbind.
    view = Utils.findRequiredView(source, R.id.duoxuan, "field 'duoxuan' and method 'onViewClickedBJ'");
    target.duoxuan = Utils.castView(view, R.id.duoxuan, "field 'duoxuan'", TextView.class);
    view7f0801c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
  }

  /**
   * The activity calls this once, for example when it is destroyed. A second call throws instead
   * of failing silently.
   */
  @Override
  public void unbind() {
    ZhanneixinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields so that a repeat call hits the guard above even if
    // something below throws.
    this.target = null;

    // Nulling the activity's view fields lets the layout be collected even if the activity object
    // lives on.
    target.ivBack = null;
    target.ivMenu = null;
    target.ivScan = null;
    target.ivEdit = null;
    target.seachLay = null;
    target.titleLay = null;
    target.choseType = null;
    target.navigationView = null;
    target.recyclerViewPersion = null;
    target.titelRl = null;
    target.bianjiTitelIvBack = null;
    target.bianjiTitelTvQuanxuan = null;
    target.bianjiTitelRl = null;
    target.subRefresh = null;
    target.bianjiFootLaySc = null;
    target.bianjiFootLayYd = null;
    target.bianjiFootLay = null;
    target.title = null;
    target.llTittle = null;
    target.duoxuanfootlay = null;
    target.duoxuanfootsc = null;
    target.duoxuanlayhuifu = null;
    target.duoxuan = null;

    // Removing each listener breaks the link from the view back to the activity that the listener
    // captured. The retained field is then nulled too.
    view7f0806de.setOnClickListener(null);
    view7f0806de = null;
    view7f0806dd.setOnClickListener(null);
    view7f0806dd = null;
    view7f0806e0.setOnClickListener(null);
    view7f0806e0 = null;
    view7f0806db.setOnClickListener(null);
    view7f0806db = null;
    view7f0806d6.setOnClickListener(null);
    view7f0806d6 = null;
    view7f080853.setOnClickListener(null);
    view7f080853 = null;
    view7f0802fa.setOnClickListener(null);
    view7f0802fa = null;
    view7f08070c.setOnClickListener(null);
    view7f08070c = null;
    view7f08025d.setOnClickListener(null);
    view7f08025d = null;
    view7f0801c4.setOnClickListener(null);
    view7f0801c4 = null;
    view7f0801c3.setOnClickListener(null);
    view7f0801c3 = null;
    view7f0801c2.setOnClickListener(null);
    view7f0801c2 = null;
    view7f0801c1.setOnClickListener(null);
    view7f0801c1 = null;

    // The base binding is released last, after this subclass's own bindings.
    super.unbind();
  }
}
