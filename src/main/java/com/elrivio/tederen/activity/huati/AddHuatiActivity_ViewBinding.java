/*
 * Binds the views of an AddHuatiActivity layout to that activity's fields and sends clicks from
 * twelve views to its single onViewClicked handler, which must tell them apart by view id. The
 * constructor does every lookup at once, so each listed id must exist in the layout or binding
 * fails at construction. unbind reverses the work: it clears the eleven view fields on the
 * activity and detaches every listener, and it may run only once per binding.
 */
package com.elrivio.tederen.activity.huati;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;

/**
 * Keeps the activity and every clickable view until unbind, so that listeners can be removed and a
 * second unbind can be detected.
 */
public class AddHuatiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null state is what marks the binding as already cleared.
   */
  private AddHuatiActivity target;

  /**
   * Each ClickView field keeps a view that received a listener so unbind can remove it; for file,
   * pic, take_phone, note, collection and jianpan this is the only reference, since the activity
   * has no field for them.
   */
  private View titleClickView;
  private View ivBackClickView;
  private View ivMenuClickView;
  private View sendClickView;
  private View imageAddClickView;
  private View zitiClickView;
  private View fileClickView;
  private View picClickView;
  private View takePhoneClickView;
  private View noteClickView;
  private View collectionClickView;
  private View jianpanClickView;

  @UiThread
  public AddHuatiActivity_ViewBinding(AddHuatiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHuatiActivity_ViewBinding(final AddHuatiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    // castView checks the view is a TextView, so a layout with a different widget type fails here
    // with a named field rather than later with a ClassCastException.
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleClickView = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread after the previous one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_add, "field 'imageAdd' and method 'onViewClicked'");
    target.imageAdd = Utils.castView(view, R.id.image_add, "field 'imageAdd'", ImageView.class);
    imageAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ziti, "field 'ziti' and method 'onViewClicked'");
    target.ziti = Utils.castView(view, R.id.ziti, "field 'ziti'", ImageView.class);
    zitiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are only looked up and type-checked; they get no listener, so unbind only
    // nulls their fields.
    target.etBiaoti = Utils.findRequiredViewAsType(source, R.id.et_biaoti, "field 'etBiaoti'", EditText.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.llZt = Utils.findRequiredViewAsType(source, R.id.ll_zt, "field 'llZt'", LinearLayout.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.mainLay, "field 'mainLay'", LinearLayout.class);
    // Bound for clicks only: the description names just the method, and the view is held solely in
    // fileClickView.
    view = Utils.findRequiredView(source, R.id.file, "method 'onViewClicked'");
    fileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic, "method 'onViewClicked'");
    picClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_phone, "method 'onViewClicked'");
    takePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.note, "method 'onViewClicked'");
    noteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection, "method 'onViewClicked'");
    collectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jianpan, "method 'onViewClicked'");
    jianpanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing it, so a second call finds null and throws
    // instead of running the clean-up again.
    AddHuatiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so any code reading them later must expect
    // null.
    target.title = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.send = null;
    target.imageAdd = null;
    target.ziti = null;
    target.etBiaoti = null;
    target.etContext = null;
    target.llAdd = null;
    target.llZt = null;
    target.mainLay = null;

    // Removing each listener cuts the path from the view back to the target, because the anonymous
    // listeners capture target.
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivMenuClickView.setOnClickListener(null);
    ivMenuClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
    imageAddClickView.setOnClickListener(null);
    imageAddClickView = null;
    zitiClickView.setOnClickListener(null);
    zitiClickView = null;
    fileClickView.setOnClickListener(null);
    fileClickView = null;
    picClickView.setOnClickListener(null);
    picClickView = null;
    takePhoneClickView.setOnClickListener(null);
    takePhoneClickView = null;
    noteClickView.setOnClickListener(null);
    noteClickView = null;
    collectionClickView.setOnClickListener(null);
    collectionClickView = null;
    jianpanClickView.setOnClickListener(null);
    jianpanClickView = null;
  }
}
