/*
 * Binds the menu icon, two switches, a navigation view and the back icon from a
 * DisplaySettingActivity layout into that activity's fields. Taps on both icons are routed to its
 * OnClickView. Both clickable views are kept so that unbind can remove their listeners after
 * nulling the activity's fields, and unbind may run only once.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class DisplaySettingActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * The bound activity. It becomes null after unbind, which is what makes a repeated unbind fail.
   */
  private DisplaySettingActivity target;

  /**
   * Remembers the menu icon only so that unbind can clear its click listener.
   */
  private View view7f0901ff;

  /**
   * Remembers the back icon only so that unbind can clear its click listener.
   */
  private View view7f0901d6;

  @UiThread
  public DisplaySettingActivity_ViewBinding(DisplaySettingActivity target) {
    // Looks up views from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisplaySettingActivity_ViewBinding(final DisplaySettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Lookup fails with this description if iv_menu is missing, and castView checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'OnClickView'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view7f0901ff = view;
    // The debounced listener forwards the tapped view, and OnClickView uses its id to decide
    // between opening the drawer and finishing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
    // The switches only get bound here; their listeners and checked states are set by the activity
    // itself in initWidget.
    target.tp = Utils.findRequiredViewAsType(source, R.id.tp, "field 'tp'", Switch.class);
    target.zs = Utils.findRequiredViewAsType(source, R.id.zs, "field 'zs'", Switch.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClickView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DisplaySettingActivity target = this.target;
    // Guards against a second unbind, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMenu = null;
    target.tp = null;
    target.zs = null;
    target.navigationView = null;
    target.ivBack = null;

    // The listeners are removed because each one captures the activity and would keep it reachable
    // from the views.
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;

    // The parent's unbind runs after this class has dropped its own view and activity references.
    super.unbind();
  }
}
