/*
 * Binds four BianjiworkActivity fields to views found in the given root and sends back and menu
 * clicks to its onViewClicked. The two clickable views are not stored in activity fields; they are
 * kept here only so that unbind can detach their listeners. unbind clears the fields and
 * listeners, then releases the parent's bindings; calling it again throws.
 */
package com.elrivio.tederen.activity.work;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class BianjiworkActivity_ViewBinding extends MyActivity_ViewBinding {
  private BianjiworkActivity target;

  private View backClickView;
  private View menuClickView;

  @UiThread
  public BianjiworkActivity_ViewBinding(BianjiworkActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BianjiworkActivity_ViewBinding(final BianjiworkActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mainview = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'", LinearLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    // This view is looked up by id only to attach a click listener; if it is missing, the error
    // message names the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BianjiworkActivity target = this.target;
    // The null check, together with clearing target, makes a repeated unbind throw instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mainview = null;
    target.navigationView = null;
    target.llTittle = null;

    // Detaching the listeners lets the views stop holding a reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;

    super.unbind();
  }
}
