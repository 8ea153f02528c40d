/*
 * Binds the title text, main layout, navigation view and title bar of a
 * WorkDetailsChongxingtijiaoActivity. It sends clicks on the back and menu views to its
 * onViewClicked handler. Lookups and teardown follow the same order as the base binding around
 * them: base first on construction and base last on unbind.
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

public class WorkDetailsChongxingtijiaoActivity_ViewBinding extends MyActivity_ViewBinding {
  private WorkDetailsChongxingtijiaoActivity target;

  /**
   * Held only so unbind can detach their listeners; the activity gets no field for back or menu.
   */
  private View ivBackView;
  private View ivMenuView;

  @UiThread
  public WorkDetailsChongxingtijiaoActivity_ViewBinding(WorkDetailsChongxingtijiaoActivity target) {
    // The decor view is the lookup root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkDetailsChongxingtijiaoActivity_ViewBinding(final WorkDetailsChongxingtijiaoActivity target,
      View source) {
    // Base lookups run first, and any missing base view throws before this class binds anything.
    super(target, source);

    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mainview = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'", LinearLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    // Fetched untyped, since only a click listener is attached and no field needs a cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
    ivMenuView = view;
    // The debouncing listener drops rapid repeat taps and passes the view on, so one handler can
    // serve both back and menu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WorkDetailsChongxingtijiaoActivity target = this.target;
    // A second unbind throws IllegalStateException, so teardown runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mainview = null;
    target.navigationView = null;
    target.llTittle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;

    // Runs after this class's fields and listeners are cleared, ending teardown in the base
    // binding.
    super.unbind();
  }
}
