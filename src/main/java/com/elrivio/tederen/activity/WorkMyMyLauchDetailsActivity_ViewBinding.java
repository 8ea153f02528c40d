/*
 * Connects WorkMyMyLauchDetailsActivity to its layout. The constructor looks up each required view
 * under the given root and stores it in the activity's field. For the clickable views it also
 * keeps the view here and installs a debounced listener that forwards to the activity's
 * onViewClicked. A missing id, or a view of the wrong class, stops construction with an
 * IllegalStateException. unbind undoes this in a fixed order: it drops the target, nulls the
 * activity's fields, detaches and forgets each stored listener view, and then lets the base
 * binding clean up its own.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.widget.PortraitView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

/**
 * Butter Knife binding for WorkMyMyLauchDetailsActivity: fills its 34 view fields and sends the
 * clicks of 17 views to onViewClicked. unbind releases them.
 */
public class WorkMyMyLauchDetailsActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Set by the constructor and cleared at the start of unbind; that null value is what makes a
   * second unbind throw.
   */
  private WorkMyMyLauchDetailsActivity target;

  /**
   * Each of these seventeen fields holds a view that got a click listener, so unbind can take the
   * listener off again; all are set by the constructor and stay non-null until unbind.
   */
  private View ivBackView;
  private View ivShareView;
  private View ivMenuView;
  private View rlUpcanView;
  private View rlXcjlView;
  private View rlAgreeView;
  private View rlRejectView;
  private View rlXcjlddView;
  private View myLaunchApprovalCxView;
  private View myLaunchApprovalCbView;
  private View myLaunchApprovalXzView;
  private View myLaunchApprovalRejectCxtjView;
  private View myLaunchApprovalCxtjView;
  private View shTransferView;
  private View transferView;
  private View rlCxshView;
  /**
   * Unlike the others, this view has no matching field on the activity, so this binding is the
   * only place that holds it.
   */
  private View viewRlXcjlBh;

  @UiThread
  public WorkMyMyLauchDetailsActivity_ViewBinding(WorkMyMyLauchDetailsActivity target) {
    // Binds against the window's decor view, so the layout must already be in place; otherwise the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkMyMyLauchDetailsActivity_ViewBinding(final WorkMyMyLauchDetailsActivity target, View source) {
    // The base binding fills its own fields from the same root before any of this class's lookups.
    super(target, source);

    this.target = target;

    // Reused for every clickable view: each is looked up as a plain View, cast into the activity's
    // field, stored in this class, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener passes on the clicked view itself, so onViewClicked has to branch on that view;
    // a quick second tap is swallowed by the debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call and are not kept in this class.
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
    // Every lookup here is required: a missing id or a view of another class aborts the whole
    // constructor with an IllegalStateException naming the field, and any later fields stay unset.
    target.flTittle = Utils.findRequiredViewAsType(source, R.id.fl_tittle, "field 'flTittle'", LinearLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", PortraitView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sqname = Utils.findRequiredViewAsType(source, R.id.sqname, "field 'sqname'", TextView.class);
    target.contentLay = Utils.findRequiredViewAsType(source, R.id.content_lay, "field 'contentLay'", LinearLayout.class);
    target.fileLay = Utils.findRequiredViewAsType(source, R.id.file_lay, "field 'fileLay'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // From here on the clickable rows are cast to RelativeLayout, so the layout must declare these
    // ids as RelativeLayout or a subclass of it.
    view = Utils.findRequiredView(source, R.id.rl_upcan, "field 'rlUpcan' and method 'onViewClicked'");
    target.rlUpcan = Utils.castView(view, R.id.rl_upcan, "field 'rlUpcan'", RelativeLayout.class);
    rlUpcanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xcjl, "field 'rlXcjl' and method 'onViewClicked'");
    target.rlXcjl = Utils.castView(view, R.id.rl_xcjl, "field 'rlXcjl'", RelativeLayout.class);
    rlXcjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agree, "field 'rlAgree' and method 'onViewClicked'");
    target.rlAgree = Utils.castView(view, R.id.rl_agree, "field 'rlAgree'", RelativeLayout.class);
    rlAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reject, "field 'rlReject' and method 'onViewClicked'");
    target.rlReject = Utils.castView(view, R.id.rl_reject, "field 'rlReject'", RelativeLayout.class);
    rlRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These containers and texts sit between the clickable rows in lookup order, but each lookup
    // is independent, so only the presence and class of each id affect the result.
    target.llMyApprovalReady = Utils.findRequiredViewAsType(source, R.id.ll_my_approval_ready, "field 'llMyApprovalReady'", LinearLayout.class);
    target.spbh = Utils.findRequiredViewAsType(source, R.id.spbh, "field 'spbh'", TextView.class);
    target.szbm = Utils.findRequiredViewAsType(source, R.id.szbm, "field 'szbm'", TextView.class);
    target.tjsj = Utils.findRequiredViewAsType(source, R.id.tjsj, "field 'tjsj'", TextView.class);
    target.csr = Utils.findRequiredViewAsType(source, R.id.csr, "field 'csr'", TextView.class);
    // The id is rl_xcjl_dd while the field is rlXcjldd; the description string carries the field
    // name, so a failure for this view reports rlXcjldd.
    view = Utils.findRequiredView(source, R.id.rl_xcjl_dd, "field 'rlXcjldd' and method 'onViewClicked'");
    target.rlXcjldd = Utils.castView(view, R.id.rl_xcjl_dd, "field 'rlXcjldd'", RelativeLayout.class);
    rlXcjlddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMyApprovalUphui = Utils.findRequiredViewAsType(source, R.id.ll_my_approval_uphui, "field 'llMyApprovalUphui'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_launch_approval_cx, "field 'myLaunchApprovalCx' and method 'onViewClicked'");
    target.myLaunchApprovalCx = Utils.castView(view, R.id.my_launch_approval_cx, "field 'myLaunchApprovalCx'", RelativeLayout.class);
    myLaunchApprovalCxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_launch_approval_cb, "field 'myLaunchApprovalCb' and method 'onViewClicked'");
    target.myLaunchApprovalCb = Utils.castView(view, R.id.my_launch_approval_cb, "field 'myLaunchApprovalCb'", RelativeLayout.class);
    myLaunchApprovalCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_launch_approval_xz, "field 'myLaunchApprovalXz' and method 'onViewClicked'");
    target.myLaunchApprovalXz = Utils.castView(view, R.id.my_launch_approval_xz, "field 'myLaunchApprovalXz'", RelativeLayout.class);
    myLaunchApprovalXzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container is plain, like the other LinearLayout holders here, so it is only stored and
    // unbind merely nulls it.
    target.myLaunchApprovalShAndReady = Utils.findRequiredViewAsType(source, R.id.my_launch_approval_sh_and_ready, "field 'myLaunchApprovalShAndReady'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_launch_approval_reject_cxtj, "field 'myLaunchApprovalRejectCxtj' and method 'onViewClicked'");
    target.myLaunchApprovalRejectCxtj = Utils.castView(view, R.id.my_launch_approval_reject_cxtj, "field 'myLaunchApprovalRejectCxtj'", RelativeLayout.class);
    myLaunchApprovalRejectCxtjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myLaunchApprovalRejectAndAgree = Utils.findRequiredViewAsType(source, R.id.my_launch_approval_reject_and_agree, "field 'myLaunchApprovalRejectAndAgree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_launch_approval_cxtj, "field 'myLaunchApprovalCxtj' and method 'onViewClicked'");
    target.myLaunchApprovalCxtj = Utils.castView(view, R.id.my_launch_approval_cxtj, "field 'myLaunchApprovalCxtj'", RelativeLayout.class);
    myLaunchApprovalCxtjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sh_transfer, "field 'shTransfer' and method 'onViewClicked'");
    target.shTransfer = Utils.castView(view, R.id.sh_transfer, "field 'shTransfer'", RelativeLayout.class);
    shTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer, "field 'transfer' and method 'onViewClicked'");
    target.transfer = Utils.castView(view, R.id.transfer, "field 'transfer'", RelativeLayout.class);
    transferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cxsh, "field 'rlCxsh' and method 'onViewClicked'");
    target.rlCxsh = Utils.castView(view, R.id.rl_cxsh, "field 'rlCxsh'", RelativeLayout.class);
    rlCxshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a method is bound to this id, so the description names no field, there is no castView
    // step, and the view is kept only in viewRlXcjlBh for unbind.
    view = Utils.findRequiredView(source, R.id.rl_xcjl_bh, "method 'onViewClicked'");
    viewRlXcjlBh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkMyMyLauchDetailsActivity target = this.target;
    // Reading target into a local before clearing it lets the rest of unbind null the activity's
    // fields after this.target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set on the activity by the constructor is nulled here, including the
    // clickable ones. Their listeners are removed separately below through this class's own
    // fields.
    target.ivBack = null;
    target.ivShare = null;
    target.title = null;
    target.ivMenu = null;
    target.flTittle = null;
    target.navigationView = null;
    target.headPic = null;
    target.ivType = null;
    target.name = null;
    target.sqname = null;
    target.contentLay = null;
    target.fileLay = null;
    target.recyclerView = null;
    target.rlUpcan = null;
    target.rlXcjl = null;
    target.rlAgree = null;
    target.rlReject = null;
    target.llMyApprovalReady = null;
    target.spbh = null;
    target.szbm = null;
    target.tjsj = null;
    target.csr = null;
    target.rlXcjldd = null;
    target.llMyApprovalUphui = null;
    target.myLaunchApprovalCx = null;
    target.myLaunchApprovalCb = null;
    target.myLaunchApprovalXz = null;
    target.myLaunchApprovalShAndReady = null;
    target.myLaunchApprovalRejectCxtj = null;
    target.myLaunchApprovalRejectAndAgree = null;
    target.myLaunchApprovalCxtj = null;
    target.shTransfer = null;
    target.transfer = null;
    target.rlCxsh = null;

    // Each listener is removed before the stored view is forgotten, because the field is the only
    // way left to reach the view, and the listener still holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    rlUpcanView.setOnClickListener(null);
    rlUpcanView = null;
    rlXcjlView.setOnClickListener(null);
    rlXcjlView = null;
    rlAgreeView.setOnClickListener(null);
    rlAgreeView = null;
    rlRejectView.setOnClickListener(null);
    rlRejectView = null;
    rlXcjlddView.setOnClickListener(null);
    rlXcjlddView = null;
    myLaunchApprovalCxView.setOnClickListener(null);
    myLaunchApprovalCxView = null;
    myLaunchApprovalCbView.setOnClickListener(null);
    myLaunchApprovalCbView = null;
    myLaunchApprovalXzView.setOnClickListener(null);
    myLaunchApprovalXzView = null;
    myLaunchApprovalRejectCxtjView.setOnClickListener(null);
    myLaunchApprovalRejectCxtjView = null;
    myLaunchApprovalCxtjView.setOnClickListener(null);
    myLaunchApprovalCxtjView = null;
    shTransferView.setOnClickListener(null);
    shTransferView = null;
    transferView.setOnClickListener(null);
    transferView = null;
    rlCxshView.setOnClickListener(null);
    rlCxshView = null;
    // rl_xcjl_bh has no activity field, so this is the only place its listener is cleared.
    viewRlXcjlBh.setOnClickListener(null);
    viewRlXcjlBh = null;

    // The base binding is released after this class has cleared everything it set up.
    super.unbind();
  }
}
