/*
 * Binds the activity's views and click handlers to the layout by id, and releases them again. The
 * constructor looks up each required view, casts it into the activity's field, and attaches
 * debounced listeners. These forward to OnClickView for back, save and menu, and to onViewClicked
 * for the avatar button. The four clickable views are kept so unbind can detach their listeners.
 * unbind clears everything and may run only once per binding.
 */
package com.elrivio.tederen.activity.group;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;
import com.elrivio.tederen.widget.CleanEditText;

public class MessageGroupNameGuanliActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Cleared in unbind; null marks the binding as released.
   */
  private MessageGroupNameGuanliActivity target;

  /**
   * Held only so unbind can remove this view's listener.
   */
  private View ivBackView;

  private View tvSaveView;

  private View ivMenuView;

  private View biangengtubiaoView;

  @UiThread
  public MessageGroupNameGuanliActivity_ViewBinding(MessageGroupNameGuanliActivity target) {
    // Binds against the window's decor view, so any id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageGroupNameGuanliActivity_ViewBinding(final MessageGroupNameGuanliActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClickView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks across bound views, in
    // addition to the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'OnClickView'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'OnClickView'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", EditText.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", SimpleDraweeView.class);
    // Only the avatar button routes to onViewClicked rather than OnClickView.
    view = Utils.findRequiredView(source, R.id.biangengtubiao, "field 'biangengtubiao' and method 'onViewClicked'");
    target.biangengtubiao = Utils.castView(view, R.id.biangengtubiao, "field 'biangengtubiao'", TextView.class);
    biangengtubiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llXiugaiqunliao = Utils.findRequiredViewAsType(source, R.id.ll_xiugaiqunliao, "field 'llXiugaiqunliao'", LinearLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    MessageGroupNameGuanliActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.tvSave = null;
    target.llTitle = null;
    target.ivMenu = null;
    target.jianjie = null;
    target.headPic = null;
    target.biangengtubiao = null;
    target.llXiugaiqunliao = null;
    target.navigationView = null;

    // Removing the listeners drops their references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    biangengtubiaoView.setOnClickListener(null);
    biangengtubiaoView = null;

    // The parent's bindings are released last.
    super.unbind();
  }
}
