/*
 * Connects ShareChoseGroupActivity's annotated fields to views under a root view, which defaults
 * to the window's decor view. Only back and menu get listeners; both are debounced and call
 * onViewClicked. The list and refresh views are only assigned. unbind clears the fields, removes
 * the two listeners and may run only once.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

/**
 * Binds ShareChoseGroupActivity. Back and menu share onViewClicked.
 */
public class ShareChoseGroupActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private ShareChoseGroupActivity target;

  /**
   * Kept only so unbind can remove the back listener.
   */
  private View ivBackView;

  /**
   * Kept only so unbind can remove the menu listener.
   */
  private View ivMenuView;

  @UiThread
  public ShareChoseGroupActivity_ViewBinding(ShareChoseGroupActivity target) {
    // Searching from the decor view lets the ids sit anywhere in the window, including inside the
    // navigation drawer.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareChoseGroupActivity_ViewBinding(final ShareChoseGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with the quoted description if the layout has no iv_back, so a renamed id shows up as
    // soon as the screen opens.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced: further clicks are ignored until the first one has been handled, so a double tap
    // does not finish twice or open the drawer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views have no listeners; the activity attaches its own adapter and refresh
    // listener in initWidget.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subRefresh = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'subRefresh'", SmartRefreshLayout.class);
    target.recyclerViewPersion = Utils.findRequiredViewAsType(source, R.id.recyclerView_persion, "field 'recyclerViewPersion'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    ShareChoseGroupActivity target = this.target;
    // A second unbind throws rather than failing on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMenu = null;
    target.title = null;
    target.subRefresh = null;
    target.recyclerViewPersion = null;
    target.navigationView = null;

    // Removing the listeners stops them from holding a reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;

    // The parent's bindings are released after this class's own.
    super.unbind();
  }
}
