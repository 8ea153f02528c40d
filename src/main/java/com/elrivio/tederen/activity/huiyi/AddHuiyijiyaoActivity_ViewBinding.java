/*
 * Connects views in the layout to AddHuiyijiyaoActivity. The constructor writes each view into the
 * activity's fields and keeps the six clickable views in fields of its own, so unbind can detach
 * their listeners later. The superclass constructor runs first with the same target and source,
 * and super.unbind runs last, after this class has cleared its own part. Construction is marked
 * for the UI thread, and unbind may be called only once.
 */
package com.elrivio.tederen.activity.huiyi;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

/**
 * Butter Knife binding for AddHuiyijiyaoActivity: fills its 13 view fields and sends the clicks of
 * 6 views to onViewClicked. unbind releases them.
 */
public class AddHuiyijiyaoActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * target is non-null from construction until unbind, and unbind reads null as the sign that the
   * bindings were already cleared.
   */
  private AddHuiyijiyaoActivity target;

  /**
   * These six fields keep the clickable views so unbind can remove their listeners without looking
   * the views up again.
   */
  private View sendView;
  private View htTitleView;
  private View bjTitleView;
  private View znxTitleView;
  private View ivMenuView;
  private View ivCloseView;

  @UiThread
  public AddHuiyijiyaoActivity_ViewBinding(AddHuiyijiyaoActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHuiyijiyaoActivity_ViewBinding(final AddHuiyijiyaoActivity target, View source) {
    // The superclass binds its own views from the same root before this class binds the rest.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the root or the view has the wrong
    // type; the quoted text names the field in that error.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    // For a clickable view the lookup happens once, and that same object is cast into the field,
    // stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier debounced click has
    // been handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to the same onViewClicked and pass the tapped view as its
        // argument.
        target.onViewClicked(p0);
      }
    });
    target.tzTitle = Utils.findRequiredViewAsType(source, R.id.tz_title, "field 'tzTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ht_title, "field 'htTitle' and method 'onViewClicked'");
    target.htTitle = Utils.castView(view, R.id.ht_title, "field 'htTitle'", TextView.class);
    htTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bjTitleNo = Utils.findRequiredViewAsType(source, R.id.bj_title_no, "field 'bjTitleNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bj_title, "field 'bjTitle' and method 'onViewClicked'");
    target.bjTitle = Utils.castView(view, R.id.bj_title, "field 'bjTitle'", TextView.class);
    bjTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hyjyTitle = Utils.findRequiredViewAsType(source, R.id.hyjy_title, "field 'hyjyTitle'", TextView.class);
    target.xzHtTitle = Utils.findRequiredViewAsType(source, R.id.xz_ht_title, "field 'xzHtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.znx_title, "field 'znxTitle' and method 'onViewClicked'");
    target.znxTitle = Utils.castView(view, R.id.znx_title, "field 'znxTitle'", TextView.class);
    znxTitleView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddHuiyijiyaoActivity target = this.target;
    // A second unbind throws here instead of reaching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above fails on any later call.
    this.target = null;

    // Nulling the activity's view fields drops its references to the views while the activity
    // object itself lives on.
    target.web = null;
    target.navigationView = null;
    target.llTittle = null;
    target.send = null;
    target.tzTitle = null;
    target.htTitle = null;
    target.bjTitleNo = null;
    target.bjTitle = null;
    target.hyjyTitle = null;
    target.xzHtTitle = null;
    target.znxTitle = null;
    target.ivMenu = null;
    target.ivClose = null;

    // Each listener captures the activity as target, so removing it also stops the views from
    // keeping the activity reachable.
    sendView.setOnClickListener(null);
    sendView = null;
    htTitleView.setOnClickListener(null);
    htTitleView = null;
    bjTitleView.setOnClickListener(null);
    bjTitleView = null;
    znxTitleView.setOnClickListener(null);
    znxTitleView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    // The superclass clears its own bindings last, the reverse of the constructor's order.
    super.unbind();
  }
}
