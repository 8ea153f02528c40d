/*
 * Connects JiaruxiaozuActivity's annotated fields and its click method to views found in the
 * layout. The constructor looks up each field by id, and it sends clicks on the back, join and
 * menu views to onViewClicked through debouncing listeners. It keeps those three views so that
 * unbind can remove their listeners. unbind then nulls the target's fields and finally calls the
 * base class, the reverse of the order the constructor runs in.
 */
package com.elrivio.tederen.activity.xiaoZhu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class JiaruxiaozuActivity_ViewBinding extends MyActivity_ViewBinding {
  private JiaruxiaozuActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View ivBackView;

  private View jiaruView;

  private View ivMenuView;

  @UiThread
  public JiaruxiaozuActivity_ViewBinding(JiaruxiaozuActivity target) {
    // With no root given, the lookup starts from the window's decor view, so it covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaruxiaozuActivity_ViewBinding(final JiaruxiaozuActivity target, View source) {
    // The base binding runs first, so the fields it handles are set before this class binds its
    // own.
    super(target, source);

    this.target = target;

    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    View view;
    // A required lookup fails at bind time with a message naming both the field and the method
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, which keeps a double
    // tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", FrameLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.xiaozujianjie = Utils.findRequiredViewAsType(source, R.id.xiaozujianjie, "field 'xiaozujianjie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jiaru, "field 'jiaru' and method 'onViewClicked'");
    target.jiaru = Utils.castView(view, R.id.jiaru, "field 'jiaru'", Button.class);
    jiaruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The menu view is looked up only to attach the click handler; no target field receives it.
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JiaruxiaozuActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.ivBack = null;
    target.titleLay = null;
    target.image = null;
    target.name = null;
    target.number = null;
    target.xiaozujianjie = null;
    target.jiaru = null;

    // Listeners are removed so the views no longer hold callbacks that reach the activity after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    jiaruView.setOnClickListener(null);
    jiaruView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;

    // The base class is unbound last, which mirrors the constructor calling super first.
    super.unbind();
  }
}
