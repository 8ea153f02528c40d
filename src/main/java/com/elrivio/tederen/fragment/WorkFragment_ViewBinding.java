/*
 * Binds views from an inflated layout into the fields of a WorkFragment, sends clicks on six frame
 * layouts to its onViewClicked method, and undoes both on unbind. The constructor looks up each
 * view by id in the source view, casts it to the field's type and stores it on the target. For the
 * six clickable frames it also keeps a private reference, so that unbind can detach their
 * listeners after the target's fields are cleared. Unbind is meant to run once after construction;
 * a second call throws.
 */
package com.elrivio.tederen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;

public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" marker: unbind sets it to null, and a null value there means the
   * bindings are gone.
   */
  private WorkFragment target;

  /**
   * These six references exist only so that unbind can remove click listeners; views bound without
   * a listener are not kept here.
   */
  private View flSpView;
  private View flFqView;
  private View flCsView;
  private View flCwsjView;
  private View flCbsjView;
  private View flRssjView;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the source view; the description string names the
    // field and method so that failure points at the right binding.
    view = Utils.findRequiredView(source, R.id.fl_sp, "field 'flSp' and method 'onViewClicked'");
    target.flSp = Utils.castView(view, R.id.fl_sp, "field 'flSp'", FrameLayout.class);
    flSpView = view;
    // The debouncing listener filters repeated clicks before it calls doClick, so a quick double
    // tap does not reach the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six frames share this one handler, which gets the clicked view and must tell the
        // frames apart by its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_fq, "field 'flFq' and method 'onViewClicked'");
    target.flFq = Utils.castView(view, R.id.fl_fq, "field 'flFq'", FrameLayout.class);
    flFqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_cs, "field 'flCs' and method 'onViewClicked'");
    target.flCs = Utils.castView(view, R.id.fl_cs, "field 'flCs'", FrameLayout.class);
    flCsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_cwsj, "field 'flCwsj' and method 'onViewClicked'");
    target.flCwsj = Utils.castView(view, R.id.fl_cwsj, "field 'flCwsj'", FrameLayout.class);
    flCwsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_cbsj, "field 'flCbsj' and method 'onViewClicked'");
    target.flCbsj = Utils.castView(view, R.id.fl_cbsj, "field 'flCbsj'", FrameLayout.class);
    flCbsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_rssj, "field 'flRssj' and method 'onViewClicked'");
    target.flRssj = Utils.castView(view, R.id.fl_rssj, "field 'flRssj'", FrameLayout.class);
    flRssjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views only need a field, so the combined find-and-cast helper is used and no listener
    // or private reference is set up.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.wdspNumber = Utils.findRequiredViewAsType(source, R.id.wdsp_number, "field 'wdspNumber'", TextView.class);
    target.wfqdNumber = Utils.findRequiredViewAsType(source, R.id.wfqd_number, "field 'wfqdNumber'", TextView.class);
    target.cswdNumber = Utils.findRequiredViewAsType(source, R.id.cswd_number, "field 'cswdNumber'", TextView.class);
    target.flTittle = Utils.findRequiredViewAsType(source, R.id.fl_tittle, "field 'flTittle'", LinearLayout.class);
    target.cwsjimg = Utils.findRequiredViewAsType(source, R.id.cwsjimg, "field 'cwsjimg'", ImageView.class);
    target.cwsjtt = Utils.findRequiredViewAsType(source, R.id.cwsjtt, "field 'cwsjtt'", TextView.class);
    target.cbsjimg = Utils.findRequiredViewAsType(source, R.id.cbsjimg, "field 'cbsjimg'", ImageView.class);
    target.cbsjtt = Utils.findRequiredViewAsType(source, R.id.cbsjtt, "field 'cbsjtt'", TextView.class);
    target.rssjtt = Utils.findRequiredViewAsType(source, R.id.rssjtt, "field 'rssjtt'", TextView.class);
    target.rssjimg = Utils.findRequiredViewAsType(source, R.id.rssjimg, "field 'rssjimg'", ImageView.class);
    target.bbLay = Utils.findRequiredViewAsType(source, R.id.bb_lay, "field 'bbLay'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, or the listeners
   * below would stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    // Reading target into a local first allows this check, so a second unbind fails loudly instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding no longer points at the fragment even though
    // the local copy is still used below.
    this.target = null;

    target.flSp = null;
    target.flFq = null;
    target.flCs = null;
    target.flCwsj = null;
    target.flCbsj = null;
    target.flRssj = null;
    target.recyclerView = null;
    target.wdspNumber = null;
    target.wfqdNumber = null;
    target.cswdNumber = null;
    target.flTittle = null;
    target.cwsjimg = null;
    target.cwsjtt = null;
    target.cbsjimg = null;
    target.cbsjtt = null;
    target.rssjtt = null;
    target.rssjimg = null;
    target.bbLay = null;

    // Each anonymous listener captures the fragment, so removing it stops the views from keeping
    // the fragment reachable after unbind.
    flSpView.setOnClickListener(null);
    flSpView = null;
    flFqView.setOnClickListener(null);
    flFqView = null;
    flCsView.setOnClickListener(null);
    flCsView = null;
    flCwsjView.setOnClickListener(null);
    flCwsjView = null;
    flCbsjView.setOnClickListener(null);
    flCbsjView = null;
    flRssjView.setOnClickListener(null);
    flRssjView = null;
  }
}
