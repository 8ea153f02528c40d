// Generated code from Butter Knife. Do not modify!
package com.elrivio.tederen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elrivio.tederen.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the ViewPager with id home_view_Pager in the source view when constructed and stores it
 * in HomeFragment's mHomeViewpager; unbind() drops the target reference, then nulls that field.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mHomeViewpager = Utils.findRequiredViewAsType(source, R.id.home_view_Pager, "field 'mHomeViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind() finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeViewpager = null;
  }
}
