/*
 * Finds the views of a NoticeWeiduActivity under a root view and stores them in its fields. It
 * sends taps on the read and unread tabs, back, menu and search views to the activity's
 * onViewClicked. unbind later clears those fields and click listeners, and it may run only once
 * per instance.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class NoticeWeiduActivity_ViewBinding extends MyActivity_ViewBinding {
  private NoticeWeiduActivity target;

  /**
   * These are the views that get a click listener, kept so unbind can remove each listener; views
   * bound without a listener are not kept here.
   */
  private View yiduView;
  private View weiduView;
  private View backView;
  private View menuView;
  private View seachView;

  @UiThread
  public NoticeWeiduActivity_ViewBinding(NoticeWeiduActivity target) {
    // With no root given, views are looked up under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeWeiduActivity_ViewBinding(final NoticeWeiduActivity target, View source) {
    // The base class binds the fields MyActivity declares before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the text passed in names the
    // field and method for that error; castView throws when the view is not the given type.
    view = Utils.findRequiredView(source, R.id.tv_yidu, "field 'tvYidu' and method 'onViewClicked'");
    target.tvYidu = Utils.castView(view, R.id.tv_yidu, "field 'tvYidu'", TextView.class);
    yiduView = view;
    // DebouncingOnClickListener drops a tap that comes before the previous one is handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weidu, "field 'tvWeidu' and method 'onViewClicked'");
    target.tvWeidu = Utils.castView(view, R.id.tv_weidu, "field 'tvWeidu'", TextView.class);
    weiduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    seachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only need finding and casting in one step, because they take no taps.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticeWeiduActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of acting on
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYidu = null;
    target.tvWeidu = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.seachLay = null;
    target.navigationView = null;
    target.recyclerView = null;
    target.nodataLay = null;
    target.llTittle = null;

    // Removing the listeners stops the views from holding the activity after unbinding.
    yiduView.setOnClickListener(null);
    yiduView = null;
    weiduView.setOnClickListener(null);
    weiduView = null;
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    seachView.setOnClickListener(null);
    seachView = null;

    // The base class fields are cleared last, the reverse of the binding order.
    super.unbind();
  }
}
