/*
 * Binds MessageSearchVideoActivity's title, back and menu buttons, navigation view and grid list
 * to its fields. Clicks on back and menu go to its onViewClicked(View), which switches on the id.
 * Any missing or wrongly typed view makes the constructor throw. unbind may be called once: it
 * clears the fields, removes both listeners and then calls the base unbind.
 */
package com.elrivio.tederen.activity.search;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class MessageSearchVideoActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Nulled by the first unbind, so a second call throws "Bindings already cleared."
   */
  private MessageSearchVideoActivity target;

  private View ivBackView;
  private View ivMenuView;

  @UiThread
  public MessageSearchVideoActivity_ViewBinding(MessageSearchVideoActivity target) {
    // When only the activity is given, its decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSearchVideoActivity_ViewBinding(final MessageSearchVideoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description names both the field and the handler so that a missing view reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rvSearchHistory, "field 'rvSearchHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageSearchVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.navigationView = null;
    target.rvSearchHistory = null;

    // Removing the listeners drops their captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;

    super.unbind();
  }
}
