/*
 * Connects GroupMessageDetailsNewPersionsActivity's fields to its layout and routes taps on
 * iv_back and iv_menu to onViewClicked. unbind, allowed once, clears the fields, then the
 * listeners, then the base binding.
 */
package com.elrivio.tederen.activity.group;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

/**
 * Butter Knife binding for GroupMessageDetailsNewPersionsActivity: fills its view fields and sends
 * the clicks of iv_back and iv_menu to onViewClicked. unbind releases both.
 */
public class GroupMessageDetailsNewPersionsActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Nulled by unbind; that null marks the binding as released.
   */
  private GroupMessageDetailsNewPersionsActivity target;

  /**
   * These two fields are kept only so unbind can detach the click listeners after the activity's
   * fields have been nulled.
   */
  private View ivBackView;
  private View ivMenuView;

  @UiThread
  public GroupMessageDetailsNewPersionsActivity_ViewBinding(GroupMessageDetailsNewPersionsActivity target) {
    // Uses the window's decor view, so ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMessageDetailsNewPersionsActivity_ViewBinding(final GroupMessageDetailsNewPersionsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another class throws with the quoted
    // description.
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Both listeners call the same onViewClicked, which switches on the view id. The debouncing
    // drops a tap that arrives before Butter Knife re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvGroupMembers = Utils.findRequiredViewAsType(source, R.id.rvGroupMembers, "field 'rvGroupMembers'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    GroupMessageDetailsNewPersionsActivity target = this.target;
    // A second unbind fails here rather than touching the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTittle = null;
    target.ivBack = null;
    target.title = null;
    target.ivMenu = null;
    target.etSearch = null;
    target.rvGroupMembers = null;
    target.navigationView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;

    // The base binding is released last, in reverse of the constructor.
    super.unbind();
  }
}
