/*
 * Connects SettingNickNameActivity's annotated fields to views found under a root view, which
 * defaults to the window's decor view. Clicks on back and save are routed through debounced
 * listeners to onViewClicked. unbind undoes all of this and may run only once per binding.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

/**
 * Binds SettingNickNameActivity's views; iv_back and tv_save go to onViewClicked.
 */
public class SettingNickNameActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the binding as released.
   */
  private SettingNickNameActivity target;

  /**
   * The clickable view is kept so unbind can remove its listener.
   */
  private View ivBackView;

  private View tvSaveView;

  @UiThread
  public SettingNickNameActivity_ViewBinding(SettingNickNameActivity target) {
    // The whole window is the search root, so the ids may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingNickNameActivity_ViewBinding(final SettingNickNameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with the quoted description if the id is missing or the view has another type, so a
    // layout change shows up as soon as the screen opens.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // double tap on save does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingNickNameActivity target = this.target;
    // A second unbind throws instead of failing on the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.ivBack = null;
    target.etNickName = null;
    target.tvSave = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    // The parent's bindings are released last, after this class's own fields.
    super.unbind();
  }
}
