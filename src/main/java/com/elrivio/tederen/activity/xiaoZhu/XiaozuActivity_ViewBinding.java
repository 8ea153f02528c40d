/*
 * Binds XiaozuActivity's views to its fields and wires their clicks to two handlers. ivBack,
 * ivMenu, ivScan, ivEdit, seachLay and choseType call onViewClicked, while bianjiTitelIvBack,
 * bianjiTitelTvQuanxuan, bianjiFootLaySc and bianjiFootLayYd call onViewClickedBJ. The remaining
 * views, such as navigationView, recyclerViewPersion, subRefresh and the layout containers, are
 * only looked up and cast. Each clickable view is kept in a private field so that unbind can
 * detach its listener after clearing the activity's fields, and unbind can run only once.
 */
package com.elrivio.tederen.activity.xiaoZhu;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class XiaozuActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private XiaozuActivity target;

  /**
   * The ten clickable views are kept only so unbind can remove their listeners; the views that are
   * only looked up are not stored here.
   */
  private View view2131296726;

  private View view2131296767;

  private View view2131296766;

  private View view2131296720;

  private View view2131296909;

  private View view2131296397;

  private View view2131296536;

  private View view2131296661;

  private View view2131296616;

  private View view2131296614;

  /**
   * Uses the window's decor view as the lookup root, so the activity must have set its content
   * view before binding.
   */
  @UiThread
  public XiaozuActivity_ViewBinding(XiaozuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaozuActivity_ViewBinding(final XiaozuActivity target, View source) {
    // The parent binding runs first, so the views bound by MyActivity are set before this class's
    // views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; castView then throws if the
    // view is not the field's type, and both errors quote the description string.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296726 = view;
    // The debouncing wrapper drops rapid repeat clicks before they reach onViewClicked, which
    // tells the six title controls apart by view id.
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
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleLay has no click binding, so it is looked up and cast in one call and is not stored for
    // unbind.
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.chose_type, "field 'choseType' and method 'onViewClicked'");
    target.choseType = Utils.castView(view, R.id.chose_type, "field 'choseType'", TextView.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only required and cast; a missing id or a different view class raises an
    // error that names the field.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.recyclerViewPersion = Utils.findRequiredViewAsType(source, R.id.recyclerView_persion, "field 'recyclerViewPersion'", RecyclerView.class);
    target.titelRl = Utils.findRequiredViewAsType(source, R.id.titel_rl, "field 'titelRl'", RelativeLayout.class);
    // From here on, the bianji controls call onViewClickedBJ, a second handler on the activity,
    // instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.bianji_titel_iv_back, "field 'bianjiTitelIvBack' and method 'onViewClickedBJ'");
    target.bianjiTitelIvBack = Utils.castView(view, R.id.bianji_titel_iv_back, "field 'bianjiTitelIvBack'", ImageView.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji_titel_tv_quanxuan, "field 'bianjiTitelTvQuanxuan' and method 'onViewClickedBJ'");
    target.bianjiTitelTvQuanxuan = Utils.castView(view, R.id.bianji_titel_tv_quanxuan, "field 'bianjiTitelTvQuanxuan'", TextView.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    target.bianjiTitelRl = Utils.findRequiredViewAsType(source, R.id.bianji_titel_rl, "field 'bianjiTitelRl'", FrameLayout.class);
    // subRefresh must be a SmartRefreshLayout in the layout, or the cast fails when the binding is
    // created.
    target.subRefresh = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'subRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc' and method 'onViewClickedBJ'");
    target.bianjiFootLaySc = Utils.castView(view, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc'", TextView.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji_foot_lay_yd, "field 'bianjiFootLayYd' and method 'onViewClickedBJ'");
    target.bianjiFootLayYd = Utils.castView(view, R.id.bianji_foot_lay_yd, "field 'bianjiFootLayYd'", TextView.class);
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    target.bianjiFootLay = Utils.findRequiredViewAsType(source, R.id.bianji_foot_lay, "field 'bianjiFootLay'", LinearLayout.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XiaozuActivity target = this.target;
    // A repeated unbind throws here, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound field drops the activity's references to the view tree.
    target.ivBack = null;
    target.ivMenu = null;
    target.ivScan = null;
    target.ivEdit = null;
    target.seachLay = null;
    target.titleLay = null;
    target.choseType = null;
    target.navigationView = null;
    target.recyclerViewPersion = null;
    target.titelRl = null;
    target.bianjiTitelIvBack = null;
    target.bianjiTitelTvQuanxuan = null;
    target.bianjiTitelRl = null;
    target.subRefresh = null;
    target.bianjiFootLaySc = null;
    target.bianjiFootLayYd = null;
    target.bianjiFootLay = null;
    target.llTittle = null;

    // Each of the ten stored clickable views loses its listener, so a late click cannot reach
    // either handler on the released activity.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;

    // The parent binding is released last, in the reverse of the constructor's order.
    super.unbind();
  }
}
