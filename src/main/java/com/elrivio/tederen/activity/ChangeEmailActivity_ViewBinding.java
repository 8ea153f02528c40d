/*
 * Wires ChangeEmailActivity's views into its fields and sends taps on iv_back, tv_get_code and
 * tv_submit to onViewClicked; unbind reverses this. The two-argument constructor finds every view
 * under the given source. The one-argument form passes the activity's decor view as that source.
 * The three clickable views are also held here, so their listeners can be removed after the
 * activity's fields are cleared. unbind may be called only once.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

/**
 * Binds ChangeEmailActivity's views; iv_back, tv_get_code and tv_submit go to onViewClicked.
 */
public class ChangeEmailActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private ChangeEmailActivity target;

  private View ivBackView;

  /**
   * Held here because unbind nulls the activity's tvGetCode field before it detaches this view's
   * listener.
   */
  private View tvGetCodeView;

  private View tvSubmitView;

  @UiThread
  public ChangeEmailActivity_ViewBinding(ChangeEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeEmailActivity_ViewBinding(final ChangeEmailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view or a view of another type throws IllegalStateException naming the field, so a
    // layout change shows up at bind time.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap reaches onViewClicked
    // once and cannot fire two requests from one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display and input views are only assigned. They have no listener to detach later.
    target.ttTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'ttTitle'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeEmailActivity target = this.target;
    // A repeated unbind throws here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.ivBack = null;
    target.ttTitle = null;
    target.etEmail = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvSubmit = null;

    // The listeners are cleared on the views because each anonymous listener refers to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}
