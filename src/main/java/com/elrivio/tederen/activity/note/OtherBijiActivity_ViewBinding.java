/*
 * Binds the views of an OtherBijiActivity layout to the activity's fields and routes clicks on six
 * of them to its single onViewClicked method, then undoes all of that in unbind. The constructor
 * looks up each view by id under the source view and casts it to the field's type. For each
 * clickable view it also keeps the view in a field of this class, so unbind can later remove that
 * view's listener. The parent binding is built first in the constructor and released last in
 * unbind. unbind works once; a second call throws because target has already been cleared.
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

/** @noinspection ALL*/
public class OtherBijiActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as cleared, and unbind checks it to reject
   * a second call.
   */
  private OtherBijiActivity target;

  /**
   * These six fields keep only the views that were given click listeners, so unbind can detach
   * those listeners; views bound just as fields are not kept here.
   */
  private View ivBackView;
  private View ivMenuView;
  private View ivScView;
  private View ivZfView;
  private View seachLayView;
  private View choseTypeView;

  @UiThread
  public OtherBijiActivity_ViewBinding(OtherBijiActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherBijiActivity_ViewBinding(final OtherBijiActivity target, View source) {
    // The parent binds its own views first, so they are already set when the bindings below run.
    super(target, source);

    this.target = target;

    View view;
    // If the id is absent from the layout, the lookup throws, and the quoted description names the
    // field and method in the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops extra clicks that arrive before the current one has been
    // handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call the same method with the clicked view, so the activity must tell
        // them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sc, "field 'ivSc' and method 'onViewClicked'");
    target.ivSc = Utils.castView(view, R.id.iv_sc, "field 'ivSc'", ImageView.class);
    ivScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zf, "field 'ivZf' and method 'onViewClicked'");
    target.ivZf = Utils.castView(view, R.id.iv_zf, "field 'ivZf'", ImageView.class);
    ivZfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    seachLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that take no click listener are looked up and cast in one call, and no reference to
    // them is kept here.
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.chose_type, "field 'choseType' and method 'onViewClicked'");
    target.choseType = Utils.castView(view, R.id.chose_type, "field 'choseType'", TextView.class);
    choseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
  }

  @Override
  public void unbind() {
    OtherBijiActivity target = this.target;
    // A second unbind fails here instead of silently touching already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity no longer holds its views after unbind.
    target.ivBack = null;
    target.ivMenu = null;
    target.ivSc = null;
    target.ivZf = null;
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

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivScView.setOnClickListener(null);
    ivScView = null;
    ivZfView.setOnClickListener(null);
    ivZfView = null;
    seachLayView.setOnClickListener(null);
    seachLayView = null;
    choseTypeView.setOnClickListener(null);
    choseTypeView = null;

    // The parent unbinds last, in reverse of the order used in the constructor.
    super.unbind();
  }
}
