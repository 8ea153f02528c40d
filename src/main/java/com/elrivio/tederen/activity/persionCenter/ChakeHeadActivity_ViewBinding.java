/*
 * Finds ChakeHeadActivity's three bound views in the given root and puts debounced click listeners
 * on the back button and the avatar image, both calling the activity's onViewClicked. unbind
 * undoes this once, and a second call throws.
 */
package com.elrivio.tederen.activity.persionCenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

/**
 * Binds ChakeHeadActivity's views; iv_back and iv_head go to onViewClicked.
 */
public class ChakeHeadActivity_ViewBinding extends MyActivity_ViewBinding {
  private ChakeHeadActivity target;

  private View ivBackView;

  private View ivHeadView;

  @UiThread
  public ChakeHeadActivity_ViewBinding(ChakeHeadActivity target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChakeHeadActivity_ViewBinding(final ChakeHeadActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with the field name if ll_title is missing or is not a LinearLayout.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView checks that the view found is an ImageView and fails with the field name if it is
    // not.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // The image itself is clickable here, so tapping the picture reaches onViewClicked just like
    // the back button does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChakeHeadActivity target = this.target;
    // A repeated unbind fails at once instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.ivBack = null;
    target.ivHead = null;

    // Detaching both listeners releases their hold on target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;

    super.unbind();
  }
}
