/*
 * Binds the fragment's views by id and routes clicks on the search and filter layouts to
 * onViewClicked, then undoes all of it in unbind. Every lookup is required and throws when its id
 * is absent from the inflated layout. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.elrivio.tederen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elrivio.tederen.R;

public class MyLaunchApprovalFragment_ViewBinding implements Unbinder {
  private MyLaunchApprovalFragment target;

  /**
   * Both clicked views are kept only so unbind can remove their click listeners.
   */
  private View view2131297190;

  private View view2131297183;

  @UiThread
  public MyLaunchApprovalFragment_ViewBinding(final MyLaunchApprovalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", RelativeLayout.class);
    view2131297190 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_lay, "field 'screenLay' and method 'onViewClicked'");
    target.screenLay = Utils.castView(view, R.id.screen_lay, "field 'screenLay'", RelativeLayout.class);
    view2131297183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed lookups also cast, failing when the view has a different type than the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
    target.ttSaixuan = Utils.findRequiredViewAsType(source, R.id.tt_saixuan, "field 'ttSaixuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLaunchApprovalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails fast on the null check.
    this.target = null;

    target.seachLay = null;
    target.screenLay = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.nodataLay = null;
    target.ttSaixuan = null;

    // Removing the listeners drops their references back to the fragment.
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131297183.setOnClickListener(null);
    view2131297183 = null;
  }
}
