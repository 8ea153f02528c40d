/*
 * Links the views of the folder-picker screen to the ChoseCollectionActivity fields and routes
 * clicks on four views to its onViewClicked method. Every id must be present in the source tree
 * and have the expected type, or the constructor throws. The clickable views are also kept here so
 * unbind can remove their listeners after it nulls the activity's fields. One view, the search
 * bar, has a click handler but no activity field, so this class holds the only reference to it.
 */
package com.elrivio.tederen.activity.store;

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

public class ChoseCollectionActivity_ViewBinding extends MyActivity_ViewBinding {
  private ChoseCollectionActivity target;

  /**
   * Each of the four View fields below exists only so unbind can detach the listener from its
   * view.
   */
  private View ivBackView;

  private View ivScanView;

  private View genmuluView;

  private View seachLayView;

  @UiThread
  public ChoseCollectionActivity_ViewBinding(ChoseCollectionActivity target) {
    // The whole window is the lookup root, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseCollectionActivity_ViewBinding(final ChoseCollectionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing drops rapid repeat taps before onViewClicked gets the view and switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.choseType = Utils.findRequiredViewAsType(source, R.id.chose_type, "field 'choseType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    // seach_lay is bound for its click only; its message names just the method, since no field
    // receives it.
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
    ChoseCollectionActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivScan = null;
    target.titleLay = null;
    target.genmulu = null;
    target.choseType = null;
    target.recyclerView = null;
    target.navigationView = null;
    target.llTittle = null;

    // Listeners are removed after the fields are nulled, using the references kept here, and the
    // base class is unbound last.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    genmuluView.setOnClickListener(null);
    genmuluView = null;
    seachLayView.setOnClickListener(null);
    seachLayView = null;

    super.unbind();
  }
}
