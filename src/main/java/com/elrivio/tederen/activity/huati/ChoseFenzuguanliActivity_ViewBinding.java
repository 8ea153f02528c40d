/*
 * Wires the views of a ChoseFenzuguanliActivity layout into that activity's fields with
 * ButterKnife and routes their clicks to its handlers. The constructor looks up each view by id in
 * the given root and casts it to the declared type. For the six clickable views it also installs a
 * debouncing listener and keeps the view in a private field. Clicks on the normal title bar go to
 * onViewClicked, and clicks on the batch-edit title and footer go to onViewClickedBJ. unbind
 * reverses all of this once; calling it a second time throws.
 */
package com.elrivio.tederen.activity.huati;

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

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class ChoseFenzuguanliActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * The activity whose fields are filled in. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private ChoseFenzuguanliActivity target;

  /**
   * Only views that got a click listener are kept here, so unbind can detach each listener. Each
   * listener's anonymous class captures the activity.
   */
  private View ivBackView;
  private View ivMenuView;
  private View ivScanView;
  private View bianjiTitelIvBackView;
  private View bianjiTitelTvQuanxuanView;
  private View bianjiFootLayScView;

  @UiThread
  public ChoseFenzuguanliActivity_ViewBinding(ChoseFenzuguanliActivity target) {
    // Binds against the activity's decor view, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseFenzuguanliActivity_ViewBinding(final ChoseFenzuguanliActivity target, View source) {
    // The parent binding runs before any of this class's fields are set.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string becomes
    // part of that error's message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener captures the final target parameter, not the field, so it still reaches the
    // activity after this.target is cleared. That lasts until unbind removes the listener.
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
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", FrameLayout.class);
    target.choseType = Utils.findRequiredViewAsType(source, R.id.chose_type, "field 'choseType'", TextView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.recyclerViewPersion = Utils.findRequiredViewAsType(source, R.id.recyclerView_persion, "field 'recyclerViewPersion'", RecyclerView.class);
    target.titelRl = Utils.findRequiredViewAsType(source, R.id.titel_rl, "field 'titelRl'", RelativeLayout.class);
    // The batch-edit controls send their clicks to onViewClickedBJ instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.bianji_titel_iv_back, "field 'bianjiTitelIvBack' and method 'onViewClickedBJ'");
    target.bianjiTitelIvBack = Utils.castView(view, R.id.bianji_titel_iv_back, "field 'bianjiTitelIvBack'", ImageView.class);
    bianjiTitelIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji_titel_tv_quanxuan, "field 'bianjiTitelTvQuanxuan' and method 'onViewClickedBJ'");
    target.bianjiTitelTvQuanxuan = Utils.castView(view, R.id.bianji_titel_tv_quanxuan, "field 'bianjiTitelTvQuanxuan'", TextView.class);
    bianjiTitelTvQuanxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    target.bianjiTitelRl = Utils.findRequiredViewAsType(source, R.id.bianji_titel_rl, "field 'bianjiTitelRl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc' and method 'onViewClickedBJ'");
    target.bianjiFootLaySc = Utils.castView(view, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc'", TextView.class);
    bianjiFootLayScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    target.bianjiFootLay = Utils.findRequiredViewAsType(source, R.id.bianji_foot_lay, "field 'bianjiFootLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoseFenzuguanliActivity target = this.target;
    // The first call nulls target, so any later call fails here instead of touching freed views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the bound views.
    target.ivBack = null;
    target.ivMenu = null;
    target.ivScan = null;
    target.titleLay = null;
    target.choseType = null;
    target.navigationView = null;
    target.recyclerViewPersion = null;
    target.titelRl = null;
    target.bianjiTitelIvBack = null;
    target.bianjiTitelTvQuanxuan = null;
    target.bianjiTitelRl = null;
    target.bianjiFootLaySc = null;
    target.bianjiFootLay = null;

    // Each listener is removed before its view reference is dropped, because every listener holds
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    bianjiTitelIvBackView.setOnClickListener(null);
    bianjiTitelIvBackView = null;
    bianjiTitelTvQuanxuanView.setOnClickListener(null);
    bianjiTitelTvQuanxuanView = null;
    bianjiFootLayScView.setOnClickListener(null);
    bianjiFootLayScView = null;

    // The parent binding is released last, after this class's own fields are cleared.
    super.unbind();
  }
}
