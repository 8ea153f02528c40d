/*
 * Generated ButterKnife binding for MailListActivity. The constructor looks up each required view
 * by id, assigns the annotated fields and routes clicks on four views to onViewClicked through
 * debouncing listeners. unbind reverses this by nulling the fields and detaching the listeners,
 * then calls the superclass unbind.
 */
package com.elrivio.tederen.activity.maillist;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class MailListActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private MailListActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View ivBackView;
  private View ivMenuView;
  private View seachLayView;
  private View addfileView;

  @UiThread
  public MailListActivity_ViewBinding(MailListActivity target) {
    // With no explicit source, the window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailListActivity_ViewBinding(MailListActivity target, View source) {
    // The superclass binds its own views first, before this class fills in the screen's fields.
    super(target, source);

    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeat taps before delegating, and the same pattern
    // is used for the other three clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    seachLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewMr = Utils.findRequiredViewAsType(source, R.id.recyclerView_mr, "field 'recyclerViewMr'", RecyclerView.class);
    target.recyclerViewZj = Utils.findRequiredViewAsType(source, R.id.recyclerView_zj, "field 'recyclerViewZj'", RecyclerView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    // addfile is bound to the click method only, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.addfile, "method 'onViewClicked'");
    addfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MailListActivity target = this.target;
    // Calling unbind twice throws here instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMenu = null;
    target.seachLay = null;
    target.recyclerViewMr = null;
    target.recyclerViewZj = null;
    target.llTittle = null;
    target.navigationView = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    seachLayView.setOnClickListener(null);
    seachLayView = null;
    addfileView.setOnClickListener(null);
    addfileView = null;

    // The superclass is unbound last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
