// Generated code from Butter Knife. Do not modify!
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
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the group details screen: four views (back, search bar, menu, exit) send taps to
 * XiaozuDetailsActivity.onViewClicked, and three more are only bound to fields.
 */
public class XiaozuDetailsActivity_ViewBinding extends MyActivity_ViewBinding {
  private XiaozuDetailsActivity target;

  /**
   * The four view2131... fields each hold one view that got a click listener, so that unbind can
   * detach it.
   */
  private View view2131296726;

  private View view2131297745;

  private View view2131296767;

  private View view2131298115;

  /**
   * Looks up ids across the whole window via the decor view, so the content view must already be
   * set.
   */
  @UiThread
  public XiaozuDetailsActivity_ViewBinding(XiaozuDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaozuDetailsActivity_ViewBinding(final XiaozuDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search bar is a LinearLayout, and the whole container takes the tap. castView throws if
    // the view with this id is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    view2131297745 = view;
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The exit view is a TextView that takes taps like the other three, all routed to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.exit_xiaozu, "field 'exitXiaozu' and method 'onViewClicked'");
    target.exitXiaozu = Utils.castView(view, R.id.exit_xiaozu, "field 'exitXiaozu'", TextView.class);
    view2131298115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vLay is bound as a plain View with no cast, so any view type with this id fits.
    target.vLay = Utils.findRequiredView(source, R.id.v_lay, "field 'vLay'");
  }

  @Override
  public void unbind() {
    XiaozuDetailsActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.seachLay = null;
    target.ivMenu = null;
    target.navigationView = null;
    target.recyclerView = null;
    target.exitXiaozu = null;
    target.vLay = null;

    // Detaching the listeners breaks each view's reference to the activity before the parent
    // unbinds.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131297745.setOnClickListener(null);
    view2131297745 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131298115.setOnClickListener(null);
    view2131298115 = null;

    super.unbind();
  }
}
