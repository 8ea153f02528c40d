// Generated code from Butter Knife. Do not modify!
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a WorkChoseApprovalPersionZJListActivity to its layout. The constructor looks up each
 * required view by id and stores it in the activity's field. It also gives iv_back, iv_menu and
 * seach_lay a listener that forwards taps to the activity's onViewClicked. Those three views are
 * kept in fields of this binding so that unbind() can later detach their listeners. unbind()
 * clears the activity's fields, those listeners and the kept views, then hands over to the parent
 * binding. The binding is built on the UI thread after the layout is set, and can be unbound only
 * once.
 */
public class WorkChoseApprovalPersionZJListActivity_ViewBinding extends MyActivity_ViewBinding {
  private WorkChoseApprovalPersionZJListActivity target;

  private View view2131296726;

  private View view2131296767;

  private View view2131297745;

  @UiThread
  public WorkChoseApprovalPersionZJListActivity_ViewBinding(WorkChoseApprovalPersionZJListActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkChoseApprovalPersionZJListActivity_ViewBinding(final WorkChoseApprovalPersionZJListActivity target,
      View source) {
    // The parent binding gets the same target and root before this class fills the subclass's own
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, so a layout without
    // iv_back fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind() can remove the listener set just below, after the activity's ivBack field
    // has been cleared.
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    view2131297745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewMr = Utils.findRequiredViewAsType(source, R.id.recyclerView_mr, "field 'recyclerViewMr'", RecyclerView.class);
    target.recyclerViewZj = Utils.findRequiredViewAsType(source, R.id.recyclerView_zj, "field 'recyclerViewZj'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkChoseApprovalPersionZJListActivity target = this.target;
    // A second unbind() finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMenu = null;
    target.title = null;
    target.seachLay = null;
    target.recyclerViewMr = null;
    target.recyclerViewZj = null;
    target.navigationView = null;
    target.llTittle = null;

    // Removing the listeners drops the reference each anonymous listener holds to the activity
    // through the captured target.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131297745.setOnClickListener(null);
    view2131297745 = null;

    // The parent binding is released last, after every field this class set has been cleared.
    super.unbind();
  }
}
