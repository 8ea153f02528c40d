// Generated code from Butter Knife. Do not modify!
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ZhanneixinDetailsActivity's views into its fields. Four view fields are assigned, and five
 * views send their clicks to the single onViewClicked method, which receives the tapped view.
 * unbind undoes all of this.
 */
public class ZhanneixinDetailsActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ZhanneixinDetailsActivity target;

  /**
   * Keeps the iv_close view so that unbind can remove its click listener. The four View fields
   * below do the same for iv_menu, huifu, yidu and delete.
   */
  private View view2131297693;

  private View view2131296767;

  private View view2131298128;

  private View view2131298130;

  private View view2131296529;

  @UiThread
  public ZhanneixinDetailsActivity_ViewBinding(ZhanneixinDetailsActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhanneixinDetailsActivity_ViewBinding(final ZhanneixinDetailsActivity target,
      View source) {
    // MyActivity_ViewBinding binds the same target and source before this class looks up its own
    // views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when source has no
    // view with this id. castView throws too if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131297693 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run the
    // reset it posts after the previous click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.huifu, "field 'huifu' and method 'onViewClicked'");
    target.huifu = Utils.castView(view, R.id.huifu, "field 'huifu'", TextView.class);
    view2131298128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // yidu and delete only get a listener and have no field on the activity, so unbind clears only
    // their listeners.
    view = Utils.findRequiredView(source, R.id.yidu, "method 'onViewClicked'");
    view2131298130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhanneixinDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivMenu = null;
    target.navigationView = null;
    target.huifu = null;

    // Removing each listener drops the anonymous class that holds target, so the views no longer
    // keep the activity reachable.
    view2131297693.setOnClickListener(null);
    view2131297693 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131298128.setOnClickListener(null);
    view2131298128 = null;
    view2131298130.setOnClickListener(null);
    view2131298130 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;

    // The parent's cleanup runs last, after this class has cleared everything it set.
    super.unbind();
  }
}
