/*
 * Binds the folder-member list activity's views from the layout into its fields, wires their click
 * handlers, and undoes both in unbind. The constructor looks up each view by id under a root view,
 * stores it on the activity, and attaches a debouncing click listener where a handler is needed.
 * Title-bar and search controls route to onViewClicked, and edit-mode controls route to
 * onViewClickedBJ. The xxxView fields keep every clickable view so unbind can detach its listener,
 * clear the activity's fields, and then let the base binding release its own.
 */
package com.elrivio.tederen.activity.huati;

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

import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.chosePerson.SideBar;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

/**
 * Extends the base binding so views declared in the base activity are bound first by super and
 * released last in unbind.
 */
public class FenzuguanliPersionlistActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Held only so unbind can reach the activity's fields; unbind sets it to null, which marks the
   * binding as released.
   */
  private FenzuguanliPersionlistActivity target;

  /**
   * These fields keep each clickable view so unbind can detach its listener; four of them (menu,
   * edit back, select-all, and the yd footer) have no field on the activity at all.
   */
  private View ivBackView;
  private View ivScanView;
  private View seachLayView;
  private View bianjiFootLayScView;
  private View ivMenuView;
  private View bianjiTitelIvBackView;
  private View bianjiTitelTvQuanxuanView;
  private View bianjiFootLayYdView;

  @UiThread
  public FenzuguanliPersionlistActivity_ViewBinding(FenzuguanliPersionlistActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenzuguanliPersionlistActivity_ViewBinding(final FenzuguanliPersionlistActivity target,
      View source) {
    // Binds the base class's views before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string is only
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a rapid repeat tap, so a double tap does not call the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    seachLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_persion, "field 'recyclerView'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.titel_rl, "field 'titleLay'", RelativeLayout.class);
    target.bianjiTitelRl = Utils.findRequiredViewAsType(source, R.id.bianji_titel_rl, "field 'bianjiTitelRl'", FrameLayout.class);
    // Edit-mode controls go to onViewClickedBJ instead of onViewClicked; the activity tells them
    // apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc' and method 'onViewClickedBJ'");
    target.bianjiFootLaySc = Utils.castView(view, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc'", TextView.class);
    bianjiFootLayScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    target.bianjiFootLay = Utils.findRequiredViewAsType(source, R.id.bianji_foot_lay, "field 'bianjiFootLay'", LinearLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    // Bound only for its click: the activity has no field for this view, so the only reference
    // kept is ivMenuView.
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji_titel_iv_back, "method 'onViewClickedBJ'");
    bianjiTitelIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji_titel_tv_quanxuan, "method 'onViewClickedBJ'");
    bianjiTitelTvQuanxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji_foot_lay_yd, "method 'onViewClickedBJ'");
    bianjiFootLayYdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FenzuguanliPersionlistActivity target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.iv_scan = null;
    target.seachLay = null;
    target.recyclerView = null;
    target.navigationView = null;
    target.titleLay = null;
    target.bianjiTitelRl = null;
    target.bianjiFootLaySc = null;
    target.bianjiFootLay = null;
    target.sideBar = null;

    // Removing each listener drops the views' hold on the anonymous listeners, which reference the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    seachLayView.setOnClickListener(null);
    seachLayView = null;
    bianjiFootLayScView.setOnClickListener(null);
    bianjiFootLayScView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    bianjiTitelIvBackView.setOnClickListener(null);
    bianjiTitelIvBackView = null;
    bianjiTitelTvQuanxuanView.setOnClickListener(null);
    bianjiTitelTvQuanxuanView = null;
    bianjiFootLayYdView.setOnClickListener(null);
    bianjiFootLayYdView = null;

    // Called last so the base class releases its bindings after this class's.
    super.unbind();
  }
}
