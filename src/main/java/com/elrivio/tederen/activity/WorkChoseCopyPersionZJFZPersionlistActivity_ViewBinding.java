/*
 * Connects the list activity's fields to views in its layout and sends clicks on the back icon,
 * select-all label, confirm label and search bar to its single onViewClicked handler. The
 * constructor looks each view up under a root, casts it to the field's type and, for clickable
 * ones, keeps the view and installs a debouncing listener. unbind reverses all of this and may run
 * only once per binding.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.chosePerson.SideBar;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class WorkChoseCopyPersionZJFZPersionlistActivity_ViewBinding extends MyActivity_ViewBinding {
  private WorkChoseCopyPersionZJFZPersionlistActivity target;

  private View ivBackClickView;
  private View allChoseClickView;
  private View sureNumberClickView;
  private View seachLayClickView;

  @UiThread
  public WorkChoseCopyPersionZJFZPersionlistActivity_ViewBinding(
      WorkChoseCopyPersionZJFZPersionlistActivity target) {
    // Without an explicit root, lookups run from the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkChoseCopyPersionZJFZPersionlistActivity_ViewBinding(
      final WorkChoseCopyPersionZJFZPersionlistActivity target, View source) {
    // The superclass binds its own members first, from the same root.
    super(target, source);

    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws IllegalStateException naming this field and method if
    // the id is missing from the layout; castView throws likewise when the view has another type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The clickable view is kept so unbind can remove its listener later.
    ivBackClickView = view;
    // Butter Knife's debouncing listener drops a repeat click arriving before its re-enable
    // runnable has run, so one tap cannot trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_chose, "field 'allChose' and method 'onViewClicked'");
    target.allChose = Utils.castView(view, R.id.all_chose, "field 'allChose'", TextView.class);
    allChoseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title, recyclerView, sideBar and navigationView have no click handler, so they are just
    // looked up and cast, with nothing kept for unbind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_number, "field 'sureNumber' and method 'onViewClicked'");
    target.sureNumber = Utils.castView(view, R.id.sure_number, "field 'sureNumber'", TextView.class);
    sureNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    seachLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    WorkChoseCopyPersionZJFZPersionlistActivity target = this.target;
    // A null target means unbind already ran; a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views from the old layout.
    target.ivBack = null;
    target.allChose = null;
    target.title = null;
    target.sureNumber = null;
    target.seachLay = null;
    target.recyclerView = null;
    target.sideBar = null;
    target.navigationView = null;

    // Removing the listeners stops the stored views from holding the anonymous listeners, which
    // reference the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    allChoseClickView.setOnClickListener(null);
    allChoseClickView = null;
    sureNumberClickView.setOnClickListener(null);
    sureNumberClickView = null;
    seachLayClickView.setOnClickListener(null);
    seachLayClickView = null;

    // Called last, so the superclass clears its own bindings after this class's.
    super.unbind();
  }
}
