/*
 * Wires ChoseNoticeActivity's @BindView fields and @OnClick handler to views found in its layout,
 * and clears them again on unbind. The constructor looks up each required view by id and casts it
 * to the field's type. For iv_back, iv_scan, genmulu and seach_lay, it also keeps the view and
 * sets a DebouncingOnClickListener that calls target.onViewClicked. unbind nulls the fields,
 * removes those four listeners and then calls the superclass unbind; a second call throws
 * IllegalStateException.
 */
package com.elrivio.tederen.activity.notice;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class ChoseNoticeActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private ChoseNoticeActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove those listeners.
   */
  private View ivBackView;
  private View ivScanView;
  private View genmuluView;
  private View seachLayView;

  @UiThread
  public ChoseNoticeActivity_ViewBinding(ChoseNoticeActivity target) {
    // The Activity form uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseNoticeActivity_ViewBinding(final ChoseNoticeActivity target, View source) {
    // The superclass binds its own fields first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.genmulu, "field 'genmulu' and method 'onViewClicked'");
    target.genmulu = Utils.castView(view, R.id.genmulu, "field 'genmulu'", TextView.class);
    genmuluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    // seach_lay has no field, only the click method, so only the view reference is kept.
    view = Utils.findRequiredView(source, R.id.seach_lay, "method 'onViewClicked'");
    seachLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoseNoticeActivity target = this.target;
    // A second unbind fails here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMenu = null;
    target.ivScan = null;
    target.titleLay = null;
    target.genmulu = null;
    target.recyclerView = null;
    target.navigationView = null;
    target.llTittle = null;

    // Removing each listener stops the view from referencing the activity through the anonymous
    // listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    genmuluView.setOnClickListener(null);
    genmuluView = null;
    seachLayView.setOnClickListener(null);
    seachLayView = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
