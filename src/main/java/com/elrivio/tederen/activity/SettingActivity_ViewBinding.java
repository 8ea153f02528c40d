/*
 * Looks up each of SettingActivity's sixteen bound views under a root view, casts it to its
 * declared type and stores it in the matching activity field; seven of them also get a click
 * listener. The fields are assigned directly, so they cannot be private in the activity. Each
 * lookup throws IllegalStateException when an id is absent or the view has another type, so the
 * layout must contain every id used here. Once unbound, an instance cannot be used again.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

/**
 * Binds SettingActivity's title bar, drawer, profile texts, the five message switches and the rows. Every clickable view is routed to onViewClicked; unbind releases the fields and the listeners.
 */
public class SettingActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Held until unbind; a null here marks the bindings as already cleared.
   */
  private SettingActivity target;

  /**
   * The seven clickable views are kept apart from the activity fields, so unbind can still detach
   * their listeners after those fields are set to null.
   */
  private View ivBackView;

  private View ivMenuView;

  private View llDisplayView;

  private View llBlackListView;

  private View llFeedbackView;

  private View llAboutView;

  private View tvExitView;

  /**
   * Uses the window's decor view as the root, so it can only run after the activity's content view
   * is set.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The parent binding runs first, with the same target and root.
    super(target, source);

    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive in quick succession.
    // Each clickable view passes itself on, and onViewClicked switches on its id.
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
    // The drawer, both texts and the switches are looked up without a click listener.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The switches get their checked-change listeners from SettingActivity.bindSwitch, not from
    // this binding.
    target.swPrivateLetter = Utils.findRequiredViewAsType(source, R.id.sw_private_letter, "field 'swPrivateLetter'", Switch.class);
    target.swNotice = Utils.findRequiredViewAsType(source, R.id.sw_notice, "field 'swNotice'", Switch.class);
    target.swReply = Utils.findRequiredViewAsType(source, R.id.sw_reply, "field 'swReply'", Switch.class);
    target.swMute = Utils.findRequiredViewAsType(source, R.id.sw_mute, "field 'swMute'", Switch.class);
    target.swShake = Utils.findRequiredViewAsType(source, R.id.sw_shake, "field 'swShake'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ll_display, "field 'llDisplay' and method 'onViewClicked'");
    target.llDisplay = Utils.castView(view, R.id.ll_display, "field 'llDisplay'", LinearLayout.class);
    llDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_black_list, "field 'llBlackList' and method 'onViewClicked'");
    target.llBlackList = Utils.castView(view, R.id.ll_black_list, "field 'llBlackList'", LinearLayout.class);
    llBlackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    // The sign-out row goes through the same handler, which opens the confirmation dialog built by
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen activity fields are released before the listeners, which are reached through the
    // kept views.
    target.llTitle = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.navigationView = null;
    target.tvName = null;
    target.tvPhone = null;
    target.swPrivateLetter = null;
    target.swNotice = null;
    target.swReply = null;
    target.swMute = null;
    target.swShake = null;
    target.llDisplay = null;
    target.llBlackList = null;
    target.llFeedback = null;
    target.llAbout = null;
    target.tvExit = null;

    // Detaching each listener drops the view's reference to the activity held by the anonymous
    // listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    llDisplayView.setOnClickListener(null);
    llDisplayView = null;
    llBlackListView.setOnClickListener(null);
    llBlackListView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;

    // The parent's bindings are released last, after this class's own.
    super.unbind();
  }
}
