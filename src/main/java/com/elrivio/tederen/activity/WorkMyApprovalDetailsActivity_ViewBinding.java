/*
 * Connects a WorkMyApprovalDetailsActivity to the views of its layout. The constructor looks up
 * each required view by id and stores it in the activity's field. For sixteen clickable views it
 * also installs a debouncing listener that forwards every click to the activity's single
 * onViewClicked method. Each clickable view is kept in a private field of this binding so unbind
 * can later detach its listener. Construction needs the activity's layout to be in place, and
 * unbind may run once: it clears the activity's fields and listeners, then hands over to the
 * superclass.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class WorkMyApprovalDetailsActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Activity being bound; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private WorkMyApprovalDetailsActivity target;

  /**
   * Each view field below holds one clickable view found in the constructor (this one gets the
   * iv_back view) and is kept only so unbind can remove that view's listener.
   */
  private View view7f0901d6;

  private View view7f0901ff;

  private View view7f090213;

  private View view7f0900f8;

  private View view7f090365;

  private View view7f09036f;

  private View view7f090371;

  private View view7f090461;

  private View view7f090372;

  private View view7f090368;

  private View view7f0903c1;

  private View view7f0902e5;

  private View view7f0902e6;

  private View view7f0902e7;

  private View view7f0902eb;

  private View view7f0902e9;

  @UiThread
  public WorkMyApprovalDetailsActivity_ViewBinding(WorkMyApprovalDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's window is
    // reachable. The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkMyApprovalDetailsActivity_ViewBinding(final WorkMyApprovalDetailsActivity target,
      View source) {
    // The superclass binding runs first, before this class fills in its own fields.
    super(target, source);

    this.target = target;

    // A missing view makes the lookup throw, with the quoted field description in the message. A
    // layout without R.id.title therefore fails at bind time rather than as a later
    // NullPointerException.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // Clickable views are fetched once as a plain View and then cast. The same object is stored in
    // the activity's typed field and kept here for listener removal. The cast throws if the
    // layout's view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901d6 = view;
    // Every listener passes the clicked view itself, so onViewClicked must tell the sixteen views
    // apart by their ids. The debouncing base ignores a repeat click that arrives before it has
    // re-enabled itself on the view's message queue.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is the final constructor parameter captured by this anonymous class, so the
        // listener keeps the activity reachable until unbind clears it.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ivType gets no listener, so it has no matching view field here and unbind only nulls it.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.down_file, "field 'downFile' and method 'onViewClicked'");
    target.downFile = Utils.castView(view, R.id.down_file, "field 'downFile'", TextView.class);
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agree, "field 'rlAgree' and method 'onViewClicked'");
    target.rlAgree = Utils.castView(view, R.id.rl_agree, "field 'rlAgree'", RelativeLayout.class);
    view7f090365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reject, "field 'rlReject' and method 'onViewClicked'");
    target.rlReject = Utils.castView(view, R.id.rl_reject, "field 'rlReject'", RelativeLayout.class);
    view7f09036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upcan, "field 'rlUpcan' and method 'onViewClicked'");
    target.rlUpcan = Utils.castView(view, R.id.rl_upcan, "field 'rlUpcan'", RelativeLayout.class);
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer, "field 'transfer' and method 'onViewClicked'");
    target.transfer = Utils.castView(view, R.id.transfer, "field 'transfer'", RelativeLayout.class);
    view7f090461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This container is only bound for the activity to use; it is not wired to clicks.
    target.llMyApprovalReady = Utils.findRequiredViewAsType(source, R.id.ll_my_approval_ready, "field 'llMyApprovalReady'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_xcjl, "field 'rlXcjl' and method 'onViewClicked'");
    target.rlXcjl = Utils.castView(view, R.id.rl_xcjl, "field 'rlXcjl'", RelativeLayout.class);
    view7f090372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cxsh, "field 'rlCxsh' and method 'onViewClicked'");
    target.rlCxsh = Utils.castView(view, R.id.rl_cxsh, "field 'rlCxsh'", RelativeLayout.class);
    view7f090368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sh_transfer, "field 'shTransfer' and method 'onViewClicked'");
    target.shTransfer = Utils.castView(view, R.id.sh_transfer, "field 'shTransfer'", RelativeLayout.class);
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMyApprovalUphui = Utils.findRequiredViewAsType(source, R.id.ll_my_approval_uphui, "field 'llMyApprovalUphui'", LinearLayout.class);
    // The cast requires RelativeLayout; if the layout declares this id as another view type,
    // binding fails here.
    view = Utils.findRequiredView(source, R.id.my_launch_approval_cb, "field 'myLaunchApprovalCb' and method 'onViewClicked'");
    target.myLaunchApprovalCb = Utils.castView(view, R.id.my_launch_approval_cb, "field 'myLaunchApprovalCb'", RelativeLayout.class);
    view7f0902e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_launch_approval_cx, "field 'myLaunchApprovalCx' and method 'onViewClicked'");
    target.myLaunchApprovalCx = Utils.castView(view, R.id.my_launch_approval_cx, "field 'myLaunchApprovalCx'", RelativeLayout.class);
    view7f0902e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_launch_approval_cxtj, "field 'myLaunchApprovalCxtj' and method 'onViewClicked'");
    target.myLaunchApprovalCxtj = Utils.castView(view, R.id.my_launch_approval_cxtj, "field 'myLaunchApprovalCxtj'", RelativeLayout.class);
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like the other LinearLayout containers, this one is looked up with a single typed call
    // because no listener needs the untyped view.
    target.myLaunchApprovalShAndReady = Utils.findRequiredViewAsType(source, R.id.my_launch_approval_sh_and_ready, "field 'myLaunchApprovalShAndReady'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_launch_approval_xz, "field 'myLaunchApprovalXz' and method 'onViewClicked'");
    target.myLaunchApprovalXz = Utils.castView(view, R.id.my_launch_approval_xz, "field 'myLaunchApprovalXz'", RelativeLayout.class);
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_launch_approval_reject_cxtj, "field 'myLaunchApprovalRejectCxtj' and method 'onViewClicked'");
    target.myLaunchApprovalRejectCxtj = Utils.castView(view, R.id.my_launch_approval_reject_cxtj, "field 'myLaunchApprovalRejectCxtj'", RelativeLayout.class);
    view7f0902e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last lookup. If any earlier required view was missing, the constructor has
    // already thrown and left the activity's fields only partly filled.
    target.myLaunchApprovalRejectAndAgree = Utils.findRequiredViewAsType(source, R.id.my_launch_approval_reject_and_agree, "field 'myLaunchApprovalRejectAndAgree'", LinearLayout.class);
  }

  /**
   * Undoes the constructor: clears the activity's bound fields, detaches every listener, then runs
   * the superclass cleanup.
   */
  @Override
  public void unbind() {
    WorkMyApprovalDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of touching fields that were
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any view work, so the already-cleared check holds from this
    // point on.
    this.target = null;

    // Nulling the activity's references lets the views be released while the activity object
    // itself may live on.
    target.title = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.ivShare = null;
    target.ivType = null;
    target.downFile = null;
    target.rlAgree = null;
    target.rlReject = null;
    target.rlUpcan = null;
    target.transfer = null;
    target.llMyApprovalReady = null;
    target.rlXcjl = null;
    target.rlCxsh = null;
    target.shTransfer = null;
    target.llMyApprovalUphui = null;
    target.myLaunchApprovalCb = null;
    target.myLaunchApprovalCx = null;
    target.myLaunchApprovalCxtj = null;
    target.myLaunchApprovalShAndReady = null;
    target.myLaunchApprovalXz = null;
    target.myLaunchApprovalRejectCxtj = null;
    target.myLaunchApprovalRejectAndAgree = null;

    // Removing each listener breaks the chain from view to listener to activity that the captured
    // target creates. Only the sixteen clickable views need this step.
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f090365.setOnClickListener(null);
    view7f090365 = null;
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f090461.setOnClickListener(null);
    view7f090461 = null;
    view7f090372.setOnClickListener(null);
    view7f090372 = null;
    view7f090368.setOnClickListener(null);
    view7f090368 = null;
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
    view7f0902e5.setOnClickListener(null);
    view7f0902e5 = null;
    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f0902e9.setOnClickListener(null);
    view7f0902e9 = null;

    // Superclass cleanup runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
