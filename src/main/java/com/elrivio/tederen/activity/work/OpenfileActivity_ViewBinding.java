/*
 * Attaches OpenfileActivity's annotated fields to views found under a root view, and sends clicks
 * on four of them to onViewClicked, in ButterKnife's binding pattern. The constructor finds each
 * view by id and fails if one is missing or has the wrong type. It keeps the four clickable views
 * so that unbind can later detach their listeners. unbind nulls every bound field on the activity,
 * removes the listeners, and then lets the base binding release its own views. It can run only
 * once.
 */
package com.elrivio.tederen.activity.work;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class OpenfileActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Held so that unbind can reach the activity. Setting it to null marks the binding as cleared.
   */
  private OpenfileActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View backClickView;

  private View menuClickView;

  private View qtyydkClickView;

  private View zfClickView;

  @UiThread
  public OpenfileActivity_ViewBinding(OpenfileActivity target) {
    // Searches from the window's decor view, so an id is found anywhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenfileActivity_ViewBinding(final OpenfileActivity target, View source) {
    // The base binding runs first, so MyActivity's own views are bound before these.
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // findRequiredView throws with this description if the id is absent, and castView then checks
    // the type. The same view serves as both the field and the click target.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.qtyydk, "field 'qtyydk' and method 'onViewClicked'");
    target.qtyydk = Utils.castView(view, R.id.qtyydk, "field 'qtyydk'", LinearLayout.class);
    qtyydkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zf, "field 'zf' and method 'onViewClicked'");
    target.zf = Utils.castView(view, R.id.zf, "field 'zf'", LinearLayout.class);
    zfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler and are only found and cast.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.imagew = Utils.findRequiredViewAsType(source, R.id.imagew, "field 'imagew'", ImageView.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.fileLay = Utils.findRequiredViewAsType(source, R.id.file_lay, "field 'fileLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OpenfileActivity target = this.target;
    // A second call throws, because target is nulled on the line after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.qtyydk = null;
    target.zf = null;
    target.ll_title = null;
    target.navigationView = null;
    target.imagew = null;
    target.headPic = null;
    target.name = null;
    target.fileLay = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;
    qtyydkClickView.setOnClickListener(null);
    qtyydkClickView = null;
    zfClickView.setOnClickListener(null);
    zfClickView = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
