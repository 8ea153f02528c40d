/*
 * Connects ComInfoActivity's fields and click handlers to the views in its layout and later
 * disconnects them. The constructor looks up each view by id in the given root and stores it in
 * the activity's field. For clickable views it installs a debouncing listener that forwards the
 * tap to OnClickView, onViewClicked, or both in that order. Each clickable view is also remembered
 * here, so that unbind can null the activity's fields, remove those listeners and then let the
 * base class release its own bindings.
 */
package com.elrivio.tederen.activity.group;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;
import com.elrivio.tederen.widget.PortraitView;

public class ComInfoActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Set by the constructor and cleared first in unbind. A second unbind therefore finds it null
   * and fails.
   */
  private ComInfoActivity target;

  /**
   * These references exist only so unbind can detach each listener. They are separate from the
   * activity's fields, which unbind nulls on their own.
   */
  private View ivBackClickView;
  private View ivMenuClickView;
  private View lahieClickView;
  private View phoneClickView;
  private View shouchangClickView;
  private View biojiClickView;
  private View zhangneixingClickView;
  private View faxiaoxiClickView;

  @UiThread
  public ComInfoActivity_ViewBinding(ComInfoActivity target) {
    // The single-argument form searches the whole window via its decor view, so every id must
    // exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComInfoActivity_ViewBinding(final ComInfoActivity target, View source) {
    // The base binding runs first, so its own fields are bound before this class binds
    // ComInfoActivity's views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is absent.
    // castView fails the same way if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClickView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener ignores taps arriving while an earlier click is still being
    // dispatched, so a fast double tap does not start two screens or requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'OnClickView'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // lahei is wired to both handler methods. The single listener calls OnClickView first and then
    // onViewClicked on the same view.
    view = Utils.findRequiredView(source, R.id.lahei, "field 'lahei', method 'OnClickView', and method 'onViewClicked'");
    target.lahei = Utils.castView(view, R.id.lahei, "field 'lahei'", ImageView.class);
    lahieClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
        target.onViewClicked(p0);
      }
    });
    // These views only need a field assignment, so they are fetched and type-checked in one call
    // and no listener is kept.
    target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", PortraitView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.zhiwei = Utils.findRequiredViewAsType(source, R.id.zhiwei, "field 'zhiwei'", TextView.class);
    target.youxiang = Utils.findRequiredViewAsType(source, R.id.youxiang, "field 'youxiang'", TextView.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'OnClickView'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.dangwei = Utils.findRequiredViewAsType(source, R.id.dangwei, "field 'dangwei'", TextView.class);
    target.qianming = Utils.findRequiredViewAsType(source, R.id.qianming, "field 'qianming'", TextView.class);
    // ttsc and ttbj are the section titles that initData renames on the user's own profile.
    target.ttsc = Utils.findRequiredViewAsType(source, R.id.tt_sc, "field 'ttsc'", TextView.class);
    target.ttbj = Utils.findRequiredViewAsType(source, R.id.tt_bj, "field 'ttbj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shouchang, "field 'shouchang' and method 'onViewClicked'");
    target.shouchang = Utils.castView(view, R.id.shouchang, "field 'shouchang'", LinearLayout.class);
    shouchangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.biji, "field 'biji' and method 'onViewClicked'");
    target.biji = Utils.castView(view, R.id.biji, "field 'biji'", LinearLayout.class);
    biojiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhangneixing, "field 'zhangneixing' and method 'onViewClicked'");
    target.zhangneixing = Utils.castView(view, R.id.zhangneixing, "field 'zhangneixing'", Button.class);
    zhangneixingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faxiaoxi, "field 'faxiaoxi' and method 'onViewClicked'");
    target.faxiaoxi = Utils.castView(view, R.id.faxiaoxi, "field 'faxiaoxi'", Button.class);
    faxiaoxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The navigation view has no click wiring here. It is only bound to the field.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    ComInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the binding's hold on the views. Afterwards any activity code that
    // touches them, such as a late network callback, would hit null.
    target.ivBack = null;
    target.ivMenu = null;
    target.lahei = null;
    target.headPic = null;
    target.name = null;
    target.zhiwei = null;
    target.youxiang = null;
    target.llAccount = null;
    target.phone = null;
    target.dangwei = null;
    target.qianming = null;
    target.ttsc = null;
    target.ttbj = null;
    target.shouchang = null;
    target.biji = null;
    target.zhangneixing = null;
    target.faxiaoxi = null;
    target.navigationView = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // activity no longer forwards clicks to it.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivMenuClickView.setOnClickListener(null);
    ivMenuClickView = null;
    lahieClickView.setOnClickListener(null);
    lahieClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    shouchangClickView.setOnClickListener(null);
    shouchangClickView = null;
    biojiClickView.setOnClickListener(null);
    biojiClickView = null;
    zhangneixingClickView.setOnClickListener(null);
    zhangneixingClickView = null;
    faxiaoxiClickView.setOnClickListener(null);
    faxiaoxiClickView = null;

    // The base class is unbound last, after this class has released everything it bound.
    super.unbind();
  }
}
