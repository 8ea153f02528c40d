// Generated code from Butter Knife. Do not modify!
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of AccessToGroupActivity onto its fields. Clicks of the back button, the confirm
 * text and the menu icon all go to its one onViewClicked, which gets the clicked view; the base
 * binding handles what MyActivity binds.
 */
public class AccessToGroupActivity_ViewBinding extends MyActivity_ViewBinding {
  private AccessToGroupActivity target;

  /**
   * Views with click listeners are kept in fields so that unbind can detach the listeners.
   */
  private View view2131296726;

  private View view2131297702;

  private View view2131296767;

  @UiThread
  public AccessToGroupActivity_ViewBinding(AccessToGroupActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccessToGroupActivity_ViewBinding(final AccessToGroupActivity target, View source) {
    // The base class binds first, before this class's own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296726 = view;
    // The debouncing listener drops a click that follows another before it re-enables, so a double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.smView1 = Utils.findRequiredViewAsType(source, R.id.sm_view1, "field 'smView1'", SimpleDraweeView.class);
    target.smView2 = Utils.findRequiredViewAsType(source, R.id.sm_view2, "field 'smView2'", SimpleDraweeView.class);
    target.smView3 = Utils.findRequiredViewAsType(source, R.id.sm_view3, "field 'smView3'", SimpleDraweeView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The menu icon is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccessToGroupActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llTitle = null;
    target.smView1 = null;
    target.smView2 = null;
    target.smView3 = null;
    target.tvTotal = null;
    target.tvGroupName = null;
    target.tvOk = null;
    target.tvConfirm = null;

    // Listeners are removed because each one holds the activity.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;

    // The base views are released last.
    super.unbind();
  }
}
