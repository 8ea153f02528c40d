/*
 * Connects BaobiaoActivity's views to its fields and routes clicks on back, menu and export to
 * onViewClicked, after the parent binding has run. Each view is found in the given root view, and
 * construction fails if a required view is missing or has the wrong type. unbind clears the
 * activity's fields and removes the click listeners, then releases the parent's bindings; a second
 * unbind call throws.
 */
package com.elrivio.tederen.activity.work;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class BaobiaoActivity_ViewBinding extends MyActivity_ViewBinding {
  private BaobiaoActivity target;

  /**
   * These references are kept so that unbind can remove the listeners it attached; without them
   * the listeners would stay on the views.
   */
  private View backClickView;
  private View menuClickView;
  private View sendClickView;

  @UiThread
  public BaobiaoActivity_ViewBinding(BaobiaoActivity target) {
    // Uses the window's decor view as the root, so the activity's content layout must be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaobiaoActivity_ViewBinding(final BaobiaoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_back, "field 'ivClose'", ImageView.class);
    backClickView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.daochu, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.daochu, "field 'send'", ImageView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaobiaoActivity target = this.target;
    // Nulling target first makes any second unbind call fail here instead of writing to fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivMenu = null;
    target.tvTitle = null;
    target.send = null;
    target.web = null;
    target.navigationView = null;
    target.llTittle = null;

    // Removing each listener before dropping the reference means the views no longer point back to
    // the activity through these listeners.
    backClickView.setOnClickListener(null);
    backClickView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;

    // Releases the parent's bindings last, after this class has cleared its own.
    super.unbind();
  }
}
