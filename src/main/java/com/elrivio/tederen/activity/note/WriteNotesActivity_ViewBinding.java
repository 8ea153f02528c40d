/*
 * Binds the views of WriteNotesActivity's layout to the activity's fields and sends every bound
 * click to one handler. The constructor looks up each id under the source view, casts it into the
 * matching activity field, and gives ten views a debouncing click listener that calls
 * target.onViewClicked with the clicked view. Three of those ten (jianpan, pic, take_phone) get
 * only the listener and no field. Each clickable view is also kept in a private field so that
 * unbind can detach its listener. unbind may run only once, and afterwards the activity's twelve
 * bound fields are null.
 */
package com.elrivio.tederen.activity.note;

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
 * Implements ButterKnife's Unbinder; a null target marks bindings that were already cleared.
 */
public class WriteNotesActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a second unbind call finds it null and
   * throws.
   */
  private WriteNotesActivity target;

  /**
   * This and the other view-prefixed fields keep each view that received a click listener, so
   * unbind can reach it again after the activity's own fields are nulled.
   */
  private View view7f0901d6;

  private View view7f090492;

  private View view7f0900ad;

  private View view7f0901b5;

  private View view7f090566;

  private View view7f090295;

  private View view7f090266;

  private View view7f090225;

  private View view7f090320;

  private View view7f09042e;

  @UiThread
  public WriteNotesActivity_ViewBinding(WriteNotesActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; the activity's content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteNotesActivity_ViewBinding(final WriteNotesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is absent, and the description string
    // names the field and method in that message; castView does the same for a wrong view type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901d6 = view;
    // Quick repeated clicks are dropped by the debouncing listener before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler, so onViewClicked must tell the views apart by the
        // passed view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    view7f090492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chose_type, "field 'choseType' and method 'onViewClicked'");
    target.choseType = Utils.castView(view, R.id.chose_type, "field 'choseType'", TextView.class);
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no click listener are found and cast in one call and are not kept in a
    // private field.
    target.etBiaoti = Utils.findRequiredViewAsType(source, R.id.et_biaoti, "field 'etBiaoti'", EditText.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_add, "field 'imageAdd' and method 'onViewClicked'");
    target.imageAdd = Utils.castView(view, R.id.image_add, "field 'imageAdd'", ImageView.class);
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.mainLay, "field 'mainLay'", LinearLayout.class);
    target.llZt = Utils.findRequiredViewAsType(source, R.id.ll_zt, "field 'llZt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ziti, "field 'ziti' and method 'onViewClicked'");
    target.ziti = Utils.castView(view, R.id.ziti, "field 'ziti'", ImageView.class);
    view7f090566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_note, "field 'llNote' and method 'onViewClicked'");
    target.llNote = Utils.castView(view, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    view7f090295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    view7f090266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // jianpan, pic and take_phone are bound only for clicks, so the activity has no field for them
    // and unbind only clears their listeners.
    view = Utils.findRequiredView(source, R.id.jianpan, "method 'onViewClicked'");
    view7f090225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic, "method 'onViewClicked'");
    view7f090320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_phone, "method 'onViewClicked'");
    view7f09042e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fields and listeners that the constructor set; it must not be called twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    WriteNotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call stops at the check above instead of
    // clearing twice.
    this.target = null;

    target.ivBack = null;
    target.tvDone = null;
    target.choseType = null;
    target.etBiaoti = null;
    target.llAdd = null;
    target.imageAdd = null;
    target.etContext = null;
    target.mainLay = null;
    target.llZt = null;
    target.ziti = null;
    target.llNote = null;
    target.llCollection = null;

    // Each anonymous listener holds the final target parameter, so removing it drops the view's
    // reference to the activity.
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f090492.setOnClickListener(null);
    view7f090492 = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
    view7f090566.setOnClickListener(null);
    view7f090566 = null;
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
    view7f09042e.setOnClickListener(null);
    view7f09042e = null;
  }
}
