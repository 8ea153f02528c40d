/*
 * Wires the person-list activity's layout views into its fields and routes their clicks, using
 * ButterKnife's lookup helpers. Binding runs in the constructor after the base class binds its own
 * views. Four views (iv_back, addfile, seach_lay, iv_menu) forward clicks to onViewClicked2, and
 * the four clickable bianji_ views forward to onViewClicked. unbind undoes all of it in reverse:
 * it clears the activity's fields, detaches the listeners, then lets the base class clear its own
 * bindings.
 */
package com.elrivio.tederen.activity.maillist;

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

public class MainlPersionZJFZPersionlistActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Held until unbind; null marks the bindings as cleared, so a second unbind call throws instead
   * of touching released views.
   */
  private MainlPersionZJFZPersionlistActivity target;

  /**
   * Each *View field keeps a clicked view after the activity's field is nulled, so unbind can
   * still detach its listener.
   */
  private View ivBackView;

  private View addfileView;

  private View seachLayView;

  private View ivMenuView;

  private View bianjiTitelIvBackView;

  private View bianjiTitelTvQuanxuanView;

  private View bianjiFootLayScView;

  private View bianjiFootLayYdView;

  @UiThread
  public MainlPersionZJFZPersionlistActivity_ViewBinding(
      MainlPersionZJFZPersionlistActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window; the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainlPersionZJFZPersionlistActivity_ViewBinding(
      final MainlPersionZJFZPersionlistActivity target, View source) {
    // The base class binds its own views first; the fields below assume the same root.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a missing view fails here
    // rather than later as a null field; the text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked2'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a fast double tap reaches
    // the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // Bound without a listener; title only needs to be reachable from the activity.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addfile, "field 'addfile' and method 'onViewClicked2'");
    target.addfile = Utils.castView(view, R.id.addfile, "field 'addfile'", RelativeLayout.class);
    addfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked2'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    seachLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked2'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    target.titelRl = Utils.findRequiredViewAsType(source, R.id.titel_rl, "field 'titelRl'", LinearLayout.class);
    // From here the bianji_ views call onViewClicked rather than onViewClicked2, so the activity
    // handles the two groups in separate methods.
    view = Utils.findRequiredView(source, R.id.bianji_titel_iv_back, "field 'bianjiTitelIvBack' and method 'onViewClicked'");
    target.bianjiTitelIvBack = Utils.castView(view, R.id.bianji_titel_iv_back, "field 'bianjiTitelIvBack'", ImageView.class);
    bianjiTitelIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji_titel_tv_quanxuan, "field 'bianjiTitelTvQuanxuan' and method 'onViewClicked'");
    target.bianjiTitelTvQuanxuan = Utils.castView(view, R.id.bianji_titel_tv_quanxuan, "field 'bianjiTitelTvQuanxuan'", TextView.class);
    bianjiTitelTvQuanxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bianjiTitelRl and bianjiFootLay are bound as FrameLayout and LinearLayout; a different view
    // type in the layout makes the cast fail at bind time.
    target.bianjiTitelRl = Utils.findRequiredViewAsType(source, R.id.bianji_titel_rl, "field 'bianjiTitelRl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc' and method 'onViewClicked'");
    target.bianjiFootLaySc = Utils.castView(view, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc'", TextView.class);
    bianjiFootLayScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji_foot_lay_yd, "field 'bianjiFootLayYd' and method 'onViewClicked'");
    target.bianjiFootLayYd = Utils.castView(view, R.id.bianji_foot_lay_yd, "field 'bianjiFootLayYd'", TextView.class);
    bianjiFootLayYdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bianjiFootLay = Utils.findRequiredViewAsType(source, R.id.bianji_foot_lay, "field 'bianjiFootLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first while the old target is still cleared
    // below.
    MainlPersionZJFZPersionlistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views.
    target.ivBack = null;
    target.title = null;
    target.addfile = null;
    target.seachLay = null;
    target.recyclerView = null;
    target.navigationView = null;
    target.sideBar = null;
    target.llTittle = null;
    target.ivMenu = null;
    target.titelRl = null;
    target.bianjiTitelIvBack = null;
    target.bianjiTitelTvQuanxuan = null;
    target.bianjiTitelRl = null;
    target.bianjiFootLaySc = null;
    target.bianjiFootLayYd = null;
    target.bianjiFootLay = null;

    // Listeners are removed through the saved views, because the target fields were already set to
    // null above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    addfileView.setOnClickListener(null);
    addfileView = null;
    seachLayView.setOnClickListener(null);
    seachLayView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    bianjiTitelIvBackView.setOnClickListener(null);
    bianjiTitelIvBackView = null;
    bianjiTitelTvQuanxuanView.setOnClickListener(null);
    bianjiTitelTvQuanxuanView = null;
    bianjiFootLayScView.setOnClickListener(null);
    bianjiFootLayScView = null;
    bianjiFootLayYdView.setOnClickListener(null);
    bianjiFootLayYdView = null;

    // Runs last, so the base class clears its bindings only after this class has released its own.
    super.unbind();
  }
}
