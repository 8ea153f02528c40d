/*
 * Connects MyBijiActivity to its layout in one pass over the ids. Each required view is found
 * under source, cast to its field type and stored, and clickable ones get debounced listeners.
 * Clicks split between two handlers: the four clickable bianji_* views go to onViewClickedBJ and
 * the seven others to onViewClicked. If any lookup or cast throws, the constructor stops there,
 * leaving the earlier fields and listeners set. unbind nulls all 18 fields, then detaches the 11
 * listeners through the stored views, and can run only once.
 */
package com.elrivio.tederen.activity.note;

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

/**
 * Butter Knife binding for MyBijiActivity: fills its 18 view fields and sends the clicks of 11
 * views to onViewClicked / onViewClickedBJ. unbind releases them.
 */
public class MyBijiActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Cleared at the start of unbind, which is how a second unbind is detected.
   */
  private MyBijiActivity target;

  /**
   * One stored view per listener, 11 in all, so unbind can reach each one without a new lookup.
   */
  private View ivBackView;
  private View ivScanView;
  private View ivEditView;
  private View seachLayView;
  private View bianjiTitelTvQuanxuanView;
  private View bianjiTitelIvBackView;
  private View bianjiFootLayScView;
  private View bianjiFootLayYdView;
  private View choseTypeView;
  private View ivMenuView;
  /**
   * Holds seach_lay_new, the only clickable view here with no field in the activity.
   */
  private View viewSeachLayNew;

  @UiThread
  public MyBijiActivity_ViewBinding(MyBijiActivity target) {
    // Looks views up from the decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBijiActivity_ViewBinding(final MyBijiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Seven views route to onViewClicked and four to onViewClickedBJ; both handlers receive the
    // clicked view as p0.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_scan and iv_edit share onViewClicked with iv_back.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titelRl is only bound, with no listener.
    target.titelRl = Utils.findRequiredViewAsType(source, R.id.titel_rl, "field 'titelRl'", RelativeLayout.class);
    // seach_lay is a clickable LinearLayout rather than a button.
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    seachLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout are plain field bindings.
    target.recyclerViewPersion = Utils.findRequiredViewAsType(source, R.id.recyclerView_persion, "field 'recyclerViewPersion'", RecyclerView.class);
    target.subRefresh = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'subRefresh'", SmartRefreshLayout.class);
    // First of the four views whose clicks go to onViewClickedBJ instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.bianji_titel_tv_quanxuan, "field 'bianjiTitelTvQuanxuan' and method 'onViewClickedBJ'");
    target.bianjiTitelTvQuanxuan = Utils.castView(view, R.id.bianji_titel_tv_quanxuan, "field 'bianjiTitelTvQuanxuan'", TextView.class);
    bianjiTitelTvQuanxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji_titel_iv_back, "field 'bianjiTitelIvBack' and method 'onViewClickedBJ'");
    target.bianjiTitelIvBack = Utils.castView(view, R.id.bianji_titel_iv_back, "field 'bianjiTitelIvBack'", ImageView.class);
    bianjiTitelIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    // Throws if bianji_titel_rl is not a FrameLayout; the same type check applies to every lookup
    // here.
    target.bianjiTitelRl = Utils.findRequiredViewAsType(source, R.id.bianji_titel_rl, "field 'bianjiTitelRl'", FrameLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", FrameLayout.class);
    // Both bianji_foot_lay children are clickable and go to onViewClickedBJ; their container
    // bianjiFootLay has no listener.
    view = Utils.findRequiredView(source, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc' and method 'onViewClickedBJ'");
    target.bianjiFootLaySc = Utils.castView(view, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc'", TextView.class);
    bianjiFootLayScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji_foot_lay_yd, "field 'bianjiFootLayYd' and method 'onViewClickedBJ'");
    target.bianjiFootLayYd = Utils.castView(view, R.id.bianji_foot_lay_yd, "field 'bianjiFootLayYd'", TextView.class);
    bianjiFootLayYdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    target.bianjiFootLay = Utils.findRequiredViewAsType(source, R.id.bianji_foot_lay, "field 'bianjiFootLay'", LinearLayout.class);
    // Back to onViewClicked for chose_type, iv_menu and seach_lay_new.
    view = Utils.findRequiredView(source, R.id.chose_type, "field 'choseType' and method 'onViewClicked'");
    target.choseType = Utils.castView(view, R.id.chose_type, "field 'choseType'", TextView.class);
    choseTypeView = view;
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
    // The description names only the method because no field receives this view; its reference
    // lives only in viewSeachLayNew.
    view = Utils.findRequiredView(source, R.id.seach_lay_new, "method 'onViewClicked'");
    viewSeachLayNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBijiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The 18 fields are nulled first, then the listeners are removed.
    target.ivBack = null;
    target.ivScan = null;
    target.ivEdit = null;
    target.titelRl = null;
    target.seachLay = null;
    target.recyclerViewPersion = null;
    target.subRefresh = null;
    target.bianjiTitelTvQuanxuan = null;
    target.bianjiTitelIvBack = null;
    target.bianjiTitelRl = null;
    target.navigationView = null;
    target.llTittle = null;
    target.titleLay = null;
    target.bianjiFootLaySc = null;
    target.bianjiFootLayYd = null;
    target.bianjiFootLay = null;
    target.choseType = null;
    target.ivMenu = null;

    // Each stored view is dereferenced without a null check, so this relies on the constructor
    // having finished.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    seachLayView.setOnClickListener(null);
    seachLayView = null;
    bianjiTitelTvQuanxuanView.setOnClickListener(null);
    bianjiTitelTvQuanxuanView = null;
    bianjiTitelIvBackView.setOnClickListener(null);
    bianjiTitelIvBackView = null;
    bianjiFootLayScView.setOnClickListener(null);
    bianjiFootLayScView = null;
    bianjiFootLayYdView.setOnClickListener(null);
    bianjiFootLayYdView = null;
    choseTypeView.setOnClickListener(null);
    choseTypeView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    // seach_lay_new has no activity field, so this stored view is the only way to detach its
    // listener.
    viewSeachLayNew.setOnClickListener(null);
    viewSeachLayNew = null;

    // The superclass releases its own bindings last, after this class's.
    super.unbind();
  }
}
