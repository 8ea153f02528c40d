/*
 * Connects DrawerFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each of the nine rows by id, stores it both in the fragment field and in
 * its own ClickView field, and registers a debouncing listener that forwards to onViewClicked. The
 * name TextView is bound with no listener. unbind reverses all of this: it nulls the fragment
 * fields, removes every listener and drops its own references. Because target is cleared first,
 * unbind may run only once.
 */
package com.elrivio.tederen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;

public class DrawerFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and doubles as the marker that the bindings have already been cleared.
   */
  private DrawerFragment target;

  /**
   * These copies let unbind detach listeners after the fragment's own fields have been nulled.
   */
  private View llHomeClickView;
  private View llWorkClickView;
  private View messageClickView;
  private View llMineClickView;
  private View llZlClickView;
  private View llTzClickView;
  private View llScClickView;
  private View llBjClickView;
  private View llSzClickView;

  @UiThread
  public DrawerFragment_ViewBinding(final DrawerFragment target, View source) {
    this.target = target;

    View view;
    // Throws if ll_home is absent from the layout. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    llHomeClickView = view;
    // The debouncing listener ignores a rapid second tap on any bound view before forwarding the
    // click with the tapped view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work, "field 'llWork' and method 'onViewClicked'");
    target.llWork = Utils.castView(view, R.id.ll_work, "field 'llWork'", LinearLayout.class);
    llWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", LinearLayout.class);
    messageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    llMineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zl, "field 'llZl' and method 'onViewClicked'");
    target.llZl = Utils.castView(view, R.id.ll_zl, "field 'llZl'", LinearLayout.class);
    llZlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tz, "field 'llTz' and method 'onViewClicked'");
    target.llTz = Utils.castView(view, R.id.ll_tz, "field 'llTz'", LinearLayout.class);
    llTzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sc, "field 'llSc' and method 'onViewClicked'");
    target.llSc = Utils.castView(view, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
    llScClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bj, "field 'llBj' and method 'onViewClicked'");
    target.llBj = Utils.castView(view, R.id.ll_bj, "field 'llBj'", LinearLayout.class);
    llBjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_sz is the settings row, and onViewClicked applies its extra data and fast-click checks.
    view = Utils.findRequiredView(source, R.id.ll_sz, "field 'llSz' and method 'onViewClicked'");
    target.llSz = Utils.castView(view, R.id.ll_sz, "field 'llSz'", LinearLayout.class);
    llSzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds name only as a TextView, with no click handling.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerFragment target = this.target;
    // A second unbind fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, DrawerFragment's network callback finds name null and skips
    // the greeting.
    target.llHome = null;
    target.llWork = null;
    target.message = null;
    target.llMine = null;
    target.llZl = null;
    target.llTz = null;
    target.llSc = null;
    target.llBj = null;
    target.llSz = null;
    target.name = null;

    // Removing each listener drops the anonymous class that captures target, so the views no
    // longer hold the fragment.
    llHomeClickView.setOnClickListener(null);
    llHomeClickView = null;
    llWorkClickView.setOnClickListener(null);
    llWorkClickView = null;
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    llMineClickView.setOnClickListener(null);
    llMineClickView = null;
    llZlClickView.setOnClickListener(null);
    llZlClickView = null;
    llTzClickView.setOnClickListener(null);
    llTzClickView = null;
    llScClickView.setOnClickListener(null);
    llScClickView = null;
    llBjClickView.setOnClickListener(null);
    llBjClickView = null;
    llSzClickView.setOnClickListener(null);
    llSzClickView = null;
  }
}
