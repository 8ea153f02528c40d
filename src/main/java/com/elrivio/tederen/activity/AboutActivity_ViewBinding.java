/*
 * Wires AboutActivity's views and clicks. The constructor looks up each required view by id under
 * the source view, stores typed references in the activity's fields, and attaches debounced
 * listeners that all call the activity's single OnclickView. The View references kept here let
 * unbind detach those listeners later. unbind nulls the activity's fields and listeners before the
 * superclass binding is released.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class AboutActivity_ViewBinding extends MyActivity_ViewBinding {
  private AboutActivity target;

  private View tvXieyiView;
  private View tvUpdateView;
  private View ivCloseView;
  private View ivMenuView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing, so a layout lacking any
    // of these views fails at bind time rather than on a later click.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'OnclickView'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double tap
    // does not call OnclickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'OnclickView'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'OnclickView'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickView(p0);
      }
    });
    target.new_banben = Utils.findRequiredViewAsType(source, R.id.new_banben, "field 'new_banben'", TextView.class);
    // iv_menu has no field in the activity; only its listener is bound and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'OnclickView'");
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXieyi = null;
    target.tvUpdate = null;
    target.ivClose = null;
    target.new_banben = null;

    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;

    // The superclass is released last, after this class has dropped its own references.
    super.unbind();
  }
}
