/*
 * Connects HuiyiActivity's view fields to the views in its layout and sends clicks from six views
 * to the activity's onViewClicked. Each view is found by id inside the source view, cast to its
 * field's type and assigned on the target. Clickable views are also stored here so their listeners
 * can be removed on unbind. The back and menu icons get listeners but have no field on the
 * activity. unbind clears the fields and listeners once, then calls the parent's unbind.
 */
package com.elrivio.tederen.activity.huiyi;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class HuiyiActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Becomes null after unbind; a second unbind sees this and throws.
   */
  private HuiyiActivity target;

  /**
   * Holds the first tab layout so its listener can be detached in unbind; the View fields that
   * follow do the same for the other clickable views.
   */
  private View view7f09027c;

  private View view7f0902a9;

  private View view7f09027b;

  private View view7f0901e3;

  private View view7f0901d6;

  private View view7f0901ff;

  @UiThread
  public HuiyiActivity_ViewBinding(HuiyiActivity target) {
    // Uses the whole window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiyiActivity_ViewBinding(final HuiyiActivity target, View source) {
    // The parent binding receives the same target and source before the fields here are bound.
    super(target, source);

    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'drawerLayout'", DrawerLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mContainer'", FrameLayout.class);
    // Reused for each clickable view, so the instance that gets the listener is the same one that
    // was cast into the field.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_hys, "field 'mHome' and method 'onViewClicked'");
    target.mHome = Utils.castView(view, R.id.ll_hys, "field 'mHome'", LinearLayout.class);
    view7f09027c = view;
    // The debouncing listener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdhy, "field 'mWork' and method 'onViewClicked'");
    target.mWork = Utils.castView(view, R.id.ll_wdhy, "field 'mWork'", LinearLayout.class);
    view7f0902a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hyjy, "field 'mMessage' and method 'onViewClicked'");
    target.mMessage = Utils.castView(view, R.id.ll_hyjy, "field 'mMessage'", LinearLayout.class);
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view7f0901e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that are only displayed need no stored reference, since they have no listener to
    // remove.
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_hys, "field 'mIvHome'", ImageView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_hys, "field 'mTvHome'", TextView.class);
    target.mIvWork = Utils.findRequiredViewAsType(source, R.id.iv_wdhy, "field 'mIvWork'", ImageView.class);
    target.mTvWork = Utils.findRequiredViewAsType(source, R.id.tv_wdhy, "field 'mTvWork'", TextView.class);
    target.gzNumber = Utils.findRequiredViewAsType(source, R.id.gz_number, "field 'gzNumber'", TextView.class);
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_hyjy, "field 'mIvMessage'", ImageView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_hyjy, "field 'mTvMessage'", TextView.class);
    target.xyNumber = Utils.findRequiredViewAsType(source, R.id.xy_number, "field 'xyNumber'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.flTittle = Utils.findRequiredViewAsType(source, R.id.fl_tittle, "field 'flTittle'", LinearLayout.class);
    // The back icon is looked up only for its click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The menu icon is handled the same way: a listener and a stored reference for unbind, but no
    // field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HuiyiActivity target = this.target;
    // Throws on a repeated unbind, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view fields; using them after unbind throws a NullPointerException.
    target.drawerLayout = null;
    target.mContainer = null;
    target.mHome = null;
    target.mWork = null;
    target.mMessage = null;
    target.ivEdit = null;
    target.mIvHome = null;
    target.mTvHome = null;
    target.mIvWork = null;
    target.mTvWork = null;
    target.gzNumber = null;
    target.mIvMessage = null;
    target.mTvMessage = null;
    target.xyNumber = null;
    target.title = null;
    target.flTittle = null;

    // The listeners capture the target, so removing them keeps these views from holding the
    // activity.
    view7f09027c.setOnClickListener(null);
    view7f09027c = null;
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;

    // Runs last, after this class has released its own references.
    super.unbind();
  }
}
