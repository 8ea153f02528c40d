/*
 * Connects XiaozuErweimaActivity to its layout. The constructor finds twelve views, stores them in
 * the activity's fields and gives back, menu and done debounced listeners that call onViewClicked,
 * which sends back and done to close. unbind clears the fields and listeners once, then calls the
 * parent's unbind.
 */
package com.elrivio.tederen.activity.xiaoZhu;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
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
 * Binds the QR card's views by id and routes the back, menu and done clicks to onViewClicked.
 */
public class XiaozuErweimaActivity_ViewBinding extends MyActivity_ViewBinding {
  private XiaozuErweimaActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View backView;
  private View menuView;
  private View doneView;

  @UiThread
  public XiaozuErweimaActivity_ViewBinding(XiaozuErweimaActivity target) {
    // Searches the whole window through the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaozuErweimaActivity_ViewBinding(final XiaozuErweimaActivity target, View source) {
    // The parent's bindings are made before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // A missing iv_back, or one that is not an ImageView, throws IllegalStateException here and
    // stops the binding.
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
    // Done gets its listener even though the activity hides it outside "add" mode; a GONE view
    // receives no taps, so the listener is simply idle there.
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    // ivErweima gets no listener here; its long press is set by the activity in initData, and this
    // unbind does not clear that listener.
    target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
    target.tvErweima = Utils.findRequiredViewAsType(source, R.id.tv_erweima, "field 'tvErweima'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XiaozuErweimaActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMenu = null;
    target.tvDone = null;
    target.tvTitle = null;
    target.headPic = null;
    target.tvName = null;
    target.tvUsername = null;
    target.ivErweima = null;
    target.tvErweima = null;
    target.tvTip = null;
    target.navigationView = null;
    target.llTittle = null;

    // Detaching these three listeners breaks the references from the back, menu and done views to
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    doneView.setOnClickListener(null);
    doneView = null;

    super.unbind();
  }
}
