/*
 * Connects QunliaolistActivity's annotated fields and click handler to the views in its layout, in
 * the shape ButterKnife generates. The constructor finds each view by id in the given root, checks
 * its type and stores it in the activity; four of them also get a listener that forwards to
 * onViewClicked2. unbind reverses this: it clears every field and listener it set, then lets the
 * parent binding clear its own. It must be built after the content view exists, and unbind may run
 * only once per instance.
 */
package com.elrivio.tederen.activity.Share;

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
 * Provides unbinding functionality for {@link QunliaolistActivity}.
 */
public class QunliaolistActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private QunliaolistActivity target;

  /**
   * Clickable views are kept separately so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View ivBackView;
  private View addfileView;
  private View seachLayView;
  private View ivMenuView;
  @UiThread
  public QunliaolistActivity_ViewBinding(QunliaolistActivity target) {
    // With no root given, lookup runs over the whole window's decor view, so setContentView must
    // have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QunliaolistActivity_ViewBinding(final QunliaolistActivity target, View source) {
    // The parent binding attaches its own views first, through the same root.
    super(target, source);

    this.target = target;

    View view;
    // The description string appears in the error thrown when the id is missing, naming both the
    // field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked2'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap on back or search
    // does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    // Finds the view and casts it in one step; a view of the wrong class fails here with the field
    // named in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addfile, "field 'addfile' and method 'onViewClicked2'");
    target.addfile = Utils.castView(view, R.id.addfile, "field 'addfile'", RelativeLayout.class);
    addfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked2'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    seachLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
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
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    target.titelRl = Utils.findRequiredViewAsType(source, R.id.titel_rl, "field 'titelRl'", LinearLayout.class);
    target.bianjiTitelIvBack = Utils.findRequiredViewAsType(source, R.id.bianji_titel_iv_back, "field 'bianjiTitelIvBack'", ImageView.class);
    target.bianjiTitelTvQuanxuan = Utils.findRequiredViewAsType(source, R.id.bianji_titel_tv_quanxuan, "field 'bianjiTitelTvQuanxuan'", TextView.class);
    target.bianjiTitelRl = Utils.findRequiredViewAsType(source, R.id.bianji_titel_rl, "field 'bianjiTitelRl'", FrameLayout.class);
    target.bianjiFootLaySc = Utils.findRequiredViewAsType(source, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc'", TextView.class);
    target.bianjiFootLayYd = Utils.findRequiredViewAsType(source, R.id.bianji_foot_lay_yd, "field 'bianjiFootLayYd'", TextView.class);
    target.bianjiFootLay = Utils.findRequiredViewAsType(source, R.id.bianji_foot_lay, "field 'bianjiFootLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QunliaolistActivity target = this.target;
    // The target is nulled before anything else, so a second call always fails here and never
    // clears fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed so the views no longer hold a reference back to the activity through
    // the forwarding callback.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    addfileView.setOnClickListener(null);
    addfileView = null;
    seachLayView.setOnClickListener(null);
    seachLayView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;

    // Runs last, after every field this subclass set has been cleared.
    super.unbind();
  }
}
