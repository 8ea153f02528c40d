/*
 * Binds eighteen views of OtherCollectionActivity's layout to its fields and sends clicks on six
 * of them to its one onViewClicked handler. unbind reverses this. The one-argument constructor
 * searches the window's decor view, while the two-argument one takes any root. Both let the parent
 * binding run first, then look up every view by id and throw if any is missing or has the wrong
 * type. Clickable views are also kept in private fields so unbind can remove their listeners.
 * unbind may run only once; afterwards every bound field on the target is null.
 */
package com.elrivio.tederen.activity.store;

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

public class OtherCollectionActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null, and a later unbind then throws.
   */
  private OtherCollectionActivity target;

  /**
   * These six fields hold the views that received click listeners, and only they are needed in
   * unbind beyond the target's own fields.
   */
  private View view7f0b0060;

  private View view7f0b0052;

  private View view7f0b0101;

  private View view7f0b015a;

  private View view7f0b00dd;

  private View view7f0b00e0;

  @UiThread
  public OtherCollectionActivity_ViewBinding(OtherCollectionActivity target) {
    // The decor view covers the whole window, so the activity's layout must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherCollectionActivity_ViewBinding(final OtherCollectionActivity target, View source) {
    // The parent binding runs before any lookup here, so its views are bound first and released
    // last.
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws when the id is missing; the message names both the field and onViewClicked
    // so the failure shows what depends on the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view7f0b0052 = view;
    // Every listener calls the same onViewClicked with the clicked view, so that method has to
    // branch on the view to know which button was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    view7f0b0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no handler are found and cast in one call and are not kept in this class.
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.chose_type, "field 'choseType' and method 'onViewClicked'");
    target.choseType = Utils.castView(view, R.id.chose_type, "field 'choseType'", TextView.class);
    view7f0b015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The navigation view, list, edit-mode title and footer views get no listener here; any clicks
    // on them must be wired elsewhere.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.recyclerViewPersion = Utils.findRequiredViewAsType(source, R.id.recyclerView_persion, "field 'recyclerViewPersion'", RecyclerView.class);
    target.titelRl = Utils.findRequiredViewAsType(source, R.id.titel_rl, "field 'titelRl'", RelativeLayout.class);
    target.bianjiTitelIvBack = Utils.findRequiredViewAsType(source, R.id.bianji_titel_iv_back, "field 'bianjiTitelIvBack'", ImageView.class);
    target.bianjiTitelTvQuanxuan = Utils.findRequiredViewAsType(source, R.id.bianji_titel_tv_quanxuan, "field 'bianjiTitelTvQuanxuan'", TextView.class);
    target.bianjiTitelRl = Utils.findRequiredViewAsType(source, R.id.bianji_titel_rl, "field 'bianjiTitelRl'", FrameLayout.class);
    target.subRefresh = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'subRefresh'", SmartRefreshLayout.class);
    target.bianjiFootLaySc = Utils.findRequiredViewAsType(source, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc'", TextView.class);
    target.bianjiFootLayYd = Utils.findRequiredViewAsType(source, R.id.bianji_foot_lay_yd, "field 'bianjiFootLayYd'", TextView.class);
    target.bianjiFootLay = Utils.findRequiredViewAsType(source, R.id.bianji_foot_lay, "field 'bianjiFootLay'", LinearLayout.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    // Each lookup is independent of the others, so ivSc and ivZf can be bound after the plain
    // views without changing the result.
    view = Utils.findRequiredView(source, R.id.iv_sc, "field 'ivSc' and method 'onViewClicked'");
    target.ivSc = Utils.castView(view, R.id.iv_sc, "field 'ivSc'", ImageView.class);
    view7f0b00dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zf, "field 'ivZf' and method 'onViewClicked'");
    target.ivZf = Utils.castView(view, R.id.iv_zf, "field 'ivZf'", ImageView.class);
    view7f0b00e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OtherCollectionActivity target = this.target;
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // activity's fields while a second call still fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMenu = null;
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
    target.ivSc = null;
    target.ivZf = null;

    // Clears each listener through the stored view, since the target's fields are already null;
    // this drops the anonymous listeners' references to the activity.
    view7f0b0060.setOnClickListener(null);
    view7f0b0060 = null;
    view7f0b0052.setOnClickListener(null);
    view7f0b0052 = null;
    view7f0b0101.setOnClickListener(null);
    view7f0b0101 = null;
    view7f0b015a.setOnClickListener(null);
    view7f0b015a = null;
    view7f0b00dd.setOnClickListener(null);
    view7f0b00dd = null;
    view7f0b00e0.setOnClickListener(null);
    view7f0b00e0 = null;

    // The parent binding is released only after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
