/*
 * Binds UpdataHuiyiActivity's views from a root view. It sends clicks on iv_back, iv_menu,
 * chose_fj, chose_sp and bt_submit to the single onViewClicked method through debouncing
 * listeners, so the activity tells them apart by view id. unbind nulls each bound field and
 * detaches those five listeners. A second call throws.
 */
package com.elrivio.tederen.activity.huiyi;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class UpdataHuiyiActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Activity whose fields are filled here. Setting it to null in unbind marks the binding as
   * cleared.
   */
  private UpdataHuiyiActivity target;

  /**
   * The five clickable views are kept here so unbind can remove their listeners. Each of them is
   * also stored in an activity field.
   */
  private View ivBackView;

  private View ivMenuView;

  private View choseFjView;

  private View choseSpView;

  private View btSubmitView;

  @UiThread
  public UpdataHuiyiActivity_ViewBinding(UpdataHuiyiActivity target) {
    // Uses the window's decor view as the root, so all ids are looked up anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataHuiyiActivity_ViewBinding(final UpdataHuiyiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is missing or the view has a
    // different type, so layout and field types must match.
    target.flTittle = Utils.findRequiredViewAsType(source, R.id.fl_tittle, "field 'flTittle'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A view that is both a field and a click target is found once, cast to its field type and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    // The form inputs and lists below are bound as plain fields with no listeners.
    target.huiyizhuti = Utils.findRequiredViewAsType(source, R.id.huiyizhuti, "field 'huiyizhuti'", EditText.class);
    target.huiyimiaoshu = Utils.findRequiredViewAsType(source, R.id.huiyimiaoshu, "field 'huiyimiaoshu'", EditText.class);
    target.isgone = Utils.findRequiredViewAsType(source, R.id.isgone, "field 'isgone'", TextView.class);
    target.recyclerViewfj = Utils.findRequiredViewAsType(source, R.id.recyclerViewfj, "field 'recyclerViewfj'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chose_fj, "field 'choseFj' and method 'onViewClicked'");
    target.choseFj = Utils.castView(view, R.id.chose_fj, "field 'choseFj'", ImageView.class);
    choseFjView = view;
    // The debouncing listener drops clicks that come in too fast after one another, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewry = Utils.findRequiredViewAsType(source, R.id.recyclerViewry, "field 'recyclerViewry'", RecyclerView.class);
    target.recyclerViewtime = Utils.findRequiredViewAsType(source, R.id.recyclerViewtime, "field 'recyclerViewtime'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chose_sp, "field 'choseSp' and method 'onViewClicked'");
    target.choseSp = Utils.castView(view, R.id.chose_sp, "field 'choseSp'", ImageView.class);
    choseSpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button goes to the same handler as the other four clickable views, so a new
    // clickable id needs its own case there.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // navigationView is bound last and only as a field.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    UpdataHuiyiActivity target = this.target;
    // A repeated unbind throws rather than running again on fields that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is cleared so the activity stops holding views after
    // unbinding.
    target.flTittle = null;
    target.title = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.huiyizhuti = null;
    target.huiyimiaoshu = null;
    target.isgone = null;
    target.recyclerViewfj = null;
    target.choseFj = null;
    target.recyclerViewry = null;
    target.recyclerViewtime = null;
    target.recyclerView = null;
    target.choseSp = null;
    target.btSubmit = null;
    target.navigationView = null;

    // Each stored view's listener is removed before the reference is dropped, so late clicks
    // cannot reach the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    choseFjView.setOnClickListener(null);
    choseFjView = null;
    choseSpView.setOnClickListener(null);
    choseSpView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;

    // The superclass's bindings are released only after this class has cleared its own.
    super.unbind();
  }
}
