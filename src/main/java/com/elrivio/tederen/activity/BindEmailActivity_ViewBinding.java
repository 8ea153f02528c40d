/*
 * Wires BindEmailActivity's views into its fields and sends taps on iv_back and tv_change to
 * onViewClicked; unbind undoes all of it. The two-argument constructor does the work. The
 * one-argument form finds the views under the activity's decor view, and the super calls handle
 * whatever MyActivity_ViewBinding binds. unbind may run only once, and afterwards neither the
 * activity nor its views keep references to each other.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

/**
 * Binds BindEmailActivity's views; iv_back and tv_change go to onViewClicked.
 */
public class BindEmailActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private BindEmailActivity target;

  /**
   * Kept so unbind can remove the click listener, because by then the activity's own ivBack field
   * is already cleared.
   */
  private View ivBackView;

  private View tvChangeView;

  @UiThread
  public BindEmailActivity_ViewBinding(BindEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindEmailActivity_ViewBinding(final BindEmailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException naming field llTitle if the layout has no ll_title or it is not
    // a LinearLayout, so a layout change fails here at bind time and not later with a null.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters taps that come in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindEmailActivity target = this.target;
    // A second unbind fails loudly here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.ivBack = null;
    target.tvEmail = null;
    target.tvChange = null;

    // The listeners are removed from the views themselves because each anonymous listener holds
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;

    super.unbind();
  }
}
