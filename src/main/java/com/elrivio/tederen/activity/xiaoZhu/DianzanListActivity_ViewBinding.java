/*
 * Connects DianzanListActivity to its layout. The constructor finds eight views by id, stores them
 * in the activity's fields and gives back and menu debounced click listeners that call
 * onViewClicked. unbind undoes all of this once, then hands over to the parent.
 */
package com.elrivio.tederen.activity.xiaoZhu;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

/**
 * Binds the likers screen's views by id and routes the back and menu clicks to onViewClicked.
 */
public class DianzanListActivity_ViewBinding extends MyActivity_ViewBinding {
  private DianzanListActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View backView;
  private View menuView;

  /**
   * Searches the whole window through the decor view, so setContentView must already have run.
   */
  @UiThread
  public DianzanListActivity_ViewBinding(DianzanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DianzanListActivity_ViewBinding(final DianzanListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException naming ivBack and onViewClicked if the layout lacks iv_back;
    // castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six views without taps are only found and type-checked; a missing one stops construction
    // the same way.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.subRefresh = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'subRefresh'", SmartRefreshLayout.class);
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DianzanListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMenu = null;
    target.tvTitle = null;
    target.navigationView = null;
    target.recyclerView = null;
    target.subRefresh = null;
    target.nodataLay = null;
    target.llTittle = null;

    // Detaching the listeners breaks the references from the back and menu views to the activity.
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;

    // The parent is released after this class's own fields.
    super.unbind();
  }
}
