/*
 * Wires SubHomeFragment to its layout: it finds each required view in the inflated root, assigns
 * it to the matching fragment field, and routes clicks on the add, search and scan views to
 * onViewClicked. unbind reverses this by nulling the fragment's view fields and detaching the
 * click listeners, and calling it twice throws.
 */
package com.elrivio.tederen.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.widget.EmptyView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SubHomeFragment_ViewBinding implements Unbinder {
  private SubHomeFragment target;

  /**
   * Clickable views are held here so unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View ivAddClickView;
  private View flSearchClickView;
  private View ivScanClickView;

  @UiThread
  public SubHomeFragment_ViewBinding(final SubHomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method so that a missing view in the layout
    // produces a readable error.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddClickView = view;
    // Each click is forwarded through a debouncing listener, which drops repeat taps arriving in
    // quick succession before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch' and method 'onViewClicked'");
    target.mFlSearch = Utils.castView(view, R.id.fl_search, "field 'mFlSearch'", TextView.class);
    flSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_sub_home, "field 'magicIndicator'", MagicIndicator.class);
    target.subHomePager = Utils.findRequiredViewAsType(source, R.id.vp_sub_home, "field 'subHomePager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", TextView.class);
    ivScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptview, "field 'emptyView'", EmptyView.class);
    target.flTittle = Utils.findRequiredViewAsType(source, R.id.fl_tittle, "field 'flTittle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubHomeFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of acting on cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAdd = null;
    target.mFlSearch = null;
    target.magicIndicator = null;
    target.subHomePager = null;
    target.mIvScan = null;
    target.appBarLayout = null;
    target.mBanner = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.flTittle = null;

    // Removing the listeners drops their references to the fragment, so the views no longer reach
    // it after unbinding.
    ivAddClickView.setOnClickListener(null);
    ivAddClickView = null;
    flSearchClickView.setOnClickListener(null);
    flSearchClickView = null;
    ivScanClickView.setOnClickListener(null);
    ivScanClickView = null;
  }
}
