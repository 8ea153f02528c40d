/*
 * Binds FileUpActivity's close and menu icons, title text, WebView, navigation view and title bar
 * from a root view, and sends clicks on both icons to onViewClicked. The two clickable views are
 * kept in private fields, so unbind can detach their listeners after clearing the target's fields,
 * before handing over to the parent's unbind.
 */
package com.elrivio.tederen.activity.store;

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

public class FileUpActivity_ViewBinding extends MyActivity_ViewBinding {
  private FileUpActivity target;

  private View ivCloseView;

  private View ivMenuView;

  @UiThread
  public FileUpActivity_ViewBinding(FileUpActivity target) {
    // The decor view root makes the whole activity layout searchable by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileUpActivity_ViewBinding(final FileUpActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops taps arriving in quick succession before passing the view to
    // onViewClicked, which switches on its id.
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
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FileUpActivity target = this.target;
    // Throws on a second call, so unbind must run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivMenu = null;
    target.tvDone = null;
    target.web = null;
    target.navigationView = null;
    target.llTittle = null;

    // Removing the listeners drops the views' references to the handlers that hold the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;

    super.unbind();
  }
}
