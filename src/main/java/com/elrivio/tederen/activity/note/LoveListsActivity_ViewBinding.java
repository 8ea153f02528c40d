/*
 * Connects LoveListsActivity to its layout. Each required view is found under source and stored in
 * its field, and back and menu get debounced listeners calling onViewClicked. unbind clears fields
 * and listeners and throws if it runs a second time.
 */
package com.elrivio.tederen.activity.note;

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

/**
 * Binds the views and click handlers declared in LoveListsActivity.
 * It also clears them again on unbind.
 */
public class LoveListsActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by the first unbind; a null here means the bindings are
   * already gone.
   */
  private LoveListsActivity target;

  /**
   * Kept so unbind can remove the listener set on this view; ivMenuView plays the same role for
   * the menu icon.
   */
  private View ivBackView;

  private View ivMenuView;

  @UiThread
  public LoveListsActivity_ViewBinding(LoveListsActivity target) {
    // Resolves views from the decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveListsActivity_ViewBinding(final LoveListsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if iv_back is missing from the layout, and castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    // No listener for these five views; they are only found and cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoveListsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMenu = null;
    target.tvTitle = null;
    target.navigationView = null;
    target.recyclerView = null;
    target.nodataLay = null;
    target.llTittle = null;

    // The stored views are dereferenced without a null check, so this relies on a constructor that
    // ran to the end.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;

    super.unbind();
  }
}
