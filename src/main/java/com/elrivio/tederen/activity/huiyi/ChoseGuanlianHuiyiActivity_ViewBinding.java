/*
 * Binds nine view fields of ChoseGuanlianHuiyiActivity from a root view and sends taps on iv_back,
 * iv_menu and seach_lay to the activity's single onViewClicked(View), which must tell them apart
 * by view id. The one-argument constructor passes the window's decor view to the two-argument one.
 * That constructor lets MyActivity_ViewBinding bind its own fields before it fills this subclass's
 * fields. unbind may run once only; afterwards target is null and a second call throws.
 */
package com.elrivio.tederen.activity.huiyi;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

/**
 * Connects the related-meeting picker's fields and its three click targets to the layout. unbind
 * releases them all.
 */
public class ChoseGuanlianHuiyiActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first thing in unbind; unbind treats null as the sign that
   * it has already run.
   */
  private ChoseGuanlianHuiyiActivity target;

  /**
   * Keeps the iv_back view so unbind can clear its listener; the next two fields do the same for
   * iv_menu and seach_lay.
   */
  private View view2131296726;

  private View view2131296767;

  private View view2131297190;

  @UiThread
  public ChoseGuanlianHuiyiActivity_ViewBinding(ChoseGuanlianHuiyiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseGuanlianHuiyiActivity_ViewBinding(final ChoseGuanlianHuiyiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id, or a view of another class, makes the Butter Knife lookup throw
    // IllegalStateException with the quoted field description in the message, so a layout change
    // fails at bind time rather than later.
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296726 = view;
    // The anonymous listener holds the final target, so this view keeps the activity reachable
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subRefresh = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'subRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoseGuanlianHuiyiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTittle = null;
    target.title = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.seachLay = null;
    target.subRefresh = null;
    target.recyclerView = null;
    target.navigationView = null;
    target.nodataLay = null;

    // Listeners are removed after the fields are nulled; without this the views would still
    // reference the activity through the captured target.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;

    // The base class is released last, after everything this subclass added.
    super.unbind();
  }
}
