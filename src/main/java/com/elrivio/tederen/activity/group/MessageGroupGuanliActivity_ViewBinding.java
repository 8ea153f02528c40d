/*
 * Connects the group-management screen's fields to views found by id, and sends debounced back and
 * menu icon clicks to onViewClicked. unbind clears the fields and both click listeners, and it may
 * be called only once per binding.
 */
package com.elrivio.tederen.activity.group;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class MessageGroupGuanliActivity_ViewBinding extends MyActivity_ViewBinding {
  private MessageGroupGuanliActivity target;

  private View ivBackView;
  private View ivMenuView;

  @UiThread
  public MessageGroupGuanliActivity_ViewBinding(MessageGroupGuanliActivity target) {
    // Without an explicit root, lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageGroupGuanliActivity_ViewBinding(final MessageGroupGuanliActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // Both clickable icons share onViewClicked, which tells them apart by view id.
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
    // The switch needs no click listener here; the activity attaches its change listener after the
    // data loads.
    target.jingyan = Utils.findRequiredViewAsType(source, R.id.jingyan, "field 'jingyan'", Switch.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    MessageGroupGuanliActivity target = this.target;
    // A second unbind fails here because target is set to null just after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.jingyan = null;
    target.navigationView = null;

    // Listeners are detached so the views hold no callback into the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;

    super.unbind();
  }
}
