/*
 * Binds the title text, main layout, navigation view and title bar of a WorkDetailsActivity. It
 * also sends clicks on the back and menu views to its onViewClicked handler. unbind clears the
 * four fields, then detaches both listeners, then calls the base binding's unbind.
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

public class WorkDetailsActivity_ViewBinding extends MyActivity_ViewBinding {
  private WorkDetailsActivity target;

  /**
   * Back and menu are kept only here, for listener removal, and are not assigned to any field of
   * the activity.
   */
  private View ivBackView;
  private View ivMenuView;

  @UiThread
  public WorkDetailsActivity_ViewBinding(WorkDetailsActivity target) {
    // Looks up ids in the decor view, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkDetailsActivity_ViewBinding(final WorkDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mainview = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'", LinearLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    // The description names only the handler, because this view is fetched for its click and never
    // cast to a field type.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed along, so the handler can tell back from menu by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WorkDetailsActivity target = this.target;
    // Throws on a second unbind, before any state changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mainview = null;
    target.navigationView = null;
    target.llTittle = null;

    // Listener removal comes after the fields are cleared and before super.unbind, which releases
    // the base bindings last.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;

    super.unbind();
  }
}
