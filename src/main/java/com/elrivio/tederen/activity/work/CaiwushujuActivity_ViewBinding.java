/*
 * Looks up the views of the CaiwushujuActivity layout by resource id and stores them in the
 * activity's fields, using the ButterKnife helper utilities. It attaches one debouncing click
 * listener to each of fifteen views, and every one of them forwards to the activity's single
 * onViewClicked method. The constructor must run before the activity touches any bound field.
 * unbind reverses the work: it nulls the activity's fields, detaches and drops the click
 * listeners, then lets the base binding clear its own bindings.
 */
package com.elrivio.tederen.activity.work;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class CaiwushujuActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Holds the activity while bound and is set to null by unbind, which uses that null as its guard
   * against a second unbind.
   */
  private CaiwushujuActivity target;

  /**
   * Raw references to the fifteen clickable views, kept here as well as in the activity's fields.
   * unbind nulls the activity's fields first, so these copies are what it still uses to detach the
   * listeners afterwards.
   */
  private View ivBackView;
  private View ivMenuView;
  private View daochuView;
  private View srDView;
  private View srWView;
  private View srMView;
  private View srYView;
  private View zcDView;
  private View zcWView;
  private View zcMView;
  private View zcYView;
  private View lrDView;
  private View lrWView;
  private View lrMView;
  private View lrYView;

  @UiThread
  public CaiwushujuActivity_ViewBinding(CaiwushujuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaiwushujuActivity_ViewBinding(CaiwushujuActivity target, View source) {
    // The base binding runs first, so its own fields are bound before this class's views are
    // looked up.
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // absent from the layout or the view is not of the requested class. A layout change that drops
    // or retypes any of these ids fails here at bind time rather than later.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.chartZc = Utils.findRequiredViewAsType(source, R.id.chart_zc, "field 'chartZc'", LineChart.class);
    target.chartLr = Utils.findRequiredViewAsType(source, R.id.chart_lr, "field 'chartLr'", LineChart.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One local variable is reused for every clickable view, because each needs a lookup, a cast
    // and a listener as separate steps.
    View view;
    // The description names both the field and onViewClicked, so a missing id reports every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The anonymous listener captures the constructor parameter, not the field. Nulling
    // this.target in unbind therefore does not free the activity while the listener is still
    // attached. Clicks in quick succession are dropped by the debouncing base class before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same handler receives every click, so the activity must tell the sources apart, for
        // example by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daochu, "field 'daochu' and method 'onViewClicked'");
    target.daochu = Utils.castView(view, R.id.daochu, "field 'daochu'", ImageView.class);
    daochuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to the next clickable view, the fields are display-only and get no listener.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.srTt1 = Utils.findRequiredViewAsType(source, R.id.sr_tt1, "field 'srTt1'", TextView.class);
    target.srTt2 = Utils.findRequiredViewAsType(source, R.id.sr_tt2, "field 'srTt2'", TextView.class);
    target.srTt3 = Utils.findRequiredViewAsType(source, R.id.sr_tt3, "field 'srTt3'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.srTbTt1 = Utils.findRequiredViewAsType(source, R.id.sr_tb_tt1, "field 'srTbTt1'", TextView.class);
    target.srTbTt2 = Utils.findRequiredViewAsType(source, R.id.sr_tb_tt2, "field 'srTbTt2'", TextView.class);
    target.srTbIm = Utils.findRequiredViewAsType(source, R.id.sr_tb_im, "field 'srTbIm'", ImageView.class);
    target.srTbTt3 = Utils.findRequiredViewAsType(source, R.id.sr_tb_tt3, "field 'srTbTt3'", TextView.class);
    // The four clickable views that follow repeat the same lookup, cast, store and listen
    // sequence, each with its own id. Adding another one means adding a View field here and the
    // matching two lines in unbind.
    view = Utils.findRequiredView(source, R.id.sr_d, "field 'srD' and method 'onViewClicked'");
    target.srD = Utils.castView(view, R.id.sr_d, "field 'srD'", TextView.class);
    srDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sr_w, "field 'srW' and method 'onViewClicked'");
    target.srW = Utils.castView(view, R.id.sr_w, "field 'srW'", TextView.class);
    srWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sr_m, "field 'srM' and method 'onViewClicked'");
    target.srM = Utils.castView(view, R.id.sr_m, "field 'srM'", TextView.class);
    srMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sr_y, "field 'srY' and method 'onViewClicked'");
    target.srY = Utils.castView(view, R.id.sr_y, "field 'srY'", TextView.class);
    srYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views bound from here mirror the group above with a different id prefix, in the same
    // order: three text fields, a layout, three table texts, an image and four clickable views.
    target.zcTt1 = Utils.findRequiredViewAsType(source, R.id.zc_tt1, "field 'zcTt1'", TextView.class);
    target.zcTt2 = Utils.findRequiredViewAsType(source, R.id.zc_tt2, "field 'zcTt2'", TextView.class);
    target.zcTt3 = Utils.findRequiredViewAsType(source, R.id.zc_tt3, "field 'zcTt3'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.zcTbTt1 = Utils.findRequiredViewAsType(source, R.id.zc_tb_tt1, "field 'zcTbTt1'", TextView.class);
    target.zcTbTt2 = Utils.findRequiredViewAsType(source, R.id.zc_tb_tt2, "field 'zcTbTt2'", TextView.class);
    target.zcTbIm = Utils.findRequiredViewAsType(source, R.id.zc_tb_im, "field 'zcTbIm'", ImageView.class);
    target.zcTbTt3 = Utils.findRequiredViewAsType(source, R.id.zc_tb_tt3, "field 'zcTbTt3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zc_d, "field 'zcD' and method 'onViewClicked'");
    target.zcD = Utils.castView(view, R.id.zc_d, "field 'zcD'", TextView.class);
    zcDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zc_w, "field 'zcW' and method 'onViewClicked'");
    target.zcW = Utils.castView(view, R.id.zc_w, "field 'zcW'", TextView.class);
    zcWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zc_m, "field 'zcM' and method 'onViewClicked'");
    target.zcM = Utils.castView(view, R.id.zc_m, "field 'zcM'", TextView.class);
    zcMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zc_y, "field 'zcY' and method 'onViewClicked'");
    target.zcY = Utils.castView(view, R.id.zc_y, "field 'zcY'", TextView.class);
    zcYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This third group keeps the same shape and order as the two before it.
    target.lrTt1 = Utils.findRequiredViewAsType(source, R.id.lr_tt1, "field 'lrTt1'", TextView.class);
    target.lrTt2 = Utils.findRequiredViewAsType(source, R.id.lr_tt2, "field 'lrTt2'", TextView.class);
    target.lrTt3 = Utils.findRequiredViewAsType(source, R.id.lr_tt3, "field 'lrTt3'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.lrTbTt1 = Utils.findRequiredViewAsType(source, R.id.lr_tb_tt1, "field 'lrTbTt1'", TextView.class);
    target.lrTbTt2 = Utils.findRequiredViewAsType(source, R.id.lr_tb_tt2, "field 'lrTbTt2'", TextView.class);
    target.lrTbIm = Utils.findRequiredViewAsType(source, R.id.lr_tb_im, "field 'lrTbIm'", ImageView.class);
    target.lrTbTt3 = Utils.findRequiredViewAsType(source, R.id.lr_tb_tt3, "field 'lrTbTt3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lr_d, "field 'lrD' and method 'onViewClicked'");
    target.lrD = Utils.castView(view, R.id.lr_d, "field 'lrD'", TextView.class);
    lrDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_w, "field 'lrW' and method 'onViewClicked'");
    target.lrW = Utils.castView(view, R.id.lr_w, "field 'lrW'", TextView.class);
    lrWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_m, "field 'lrM' and method 'onViewClicked'");
    target.lrM = Utils.castView(view, R.id.lr_m, "field 'lrM'", TextView.class);
    lrMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_y, "field 'lrY' and method 'onViewClicked'");
    target.lrY = Utils.castView(view, R.id.lr_y, "field 'lrY'", TextView.class);
    lrYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three lookups bind containers without listeners, so they need only the field
    // nulling in unbind. The id for llTittle is R.id.ll_title, so the field and id spellings
    // differ.
    target.mainview = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'", LinearLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local keeps the activity reachable for the clearing below after
    // this.target is nulled.
    CaiwushujuActivity target = this.target;
    // A second call to unbind throws here instead of failing with a NullPointerException further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later call to unbind hit the guard above.
    this.target = null;

    // After this, every bound field on the activity reads null. Code that runs after unbind, such
    // as a late callback, must not assume these views still exist.
    target.chart = null;
    target.chartZc = null;
    target.chartLr = null;
    target.title = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.daochu = null;
    target.time = null;
    target.srTt1 = null;
    target.srTt2 = null;
    target.srTt3 = null;
    target.ll1 = null;
    target.srTbTt1 = null;
    target.srTbTt2 = null;
    target.srTbIm = null;
    target.srTbTt3 = null;
    target.srD = null;
    target.srW = null;
    target.srM = null;
    target.srY = null;
    target.zcTt1 = null;
    target.zcTt2 = null;
    target.zcTt3 = null;
    target.ll2 = null;
    target.zcTbTt1 = null;
    target.zcTbTt2 = null;
    target.zcTbIm = null;
    target.zcTbTt3 = null;
    target.zcD = null;
    target.zcW = null;
    target.zcM = null;
    target.zcY = null;
    target.lrTt1 = null;
    target.lrTt2 = null;
    target.lrTt3 = null;
    target.ll3 = null;
    target.lrTbTt1 = null;
    target.lrTbTt2 = null;
    target.lrTbIm = null;
    target.lrTbTt3 = null;
    target.lrD = null;
    target.lrW = null;
    target.lrM = null;
    target.lrY = null;
    target.mainview = null;
    target.navigationView = null;
    target.llTittle = null;

    // Each listener holds the activity, so its view would keep the activity reachable until the
    // listener is removed. Each view is detached before its reference is dropped. The order
    // matters: once the field is null, the listener can no longer be reached to detach it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    daochuView.setOnClickListener(null);
    daochuView = null;
    srDView.setOnClickListener(null);
    srDView = null;
    srWView.setOnClickListener(null);
    srWView = null;
    srMView.setOnClickListener(null);
    srMView = null;
    srYView.setOnClickListener(null);
    srYView = null;
    zcDView.setOnClickListener(null);
    zcDView = null;
    zcWView.setOnClickListener(null);
    zcWView = null;
    zcMView.setOnClickListener(null);
    zcMView = null;
    zcYView.setOnClickListener(null);
    zcYView = null;
    lrDView.setOnClickListener(null);
    lrDView = null;
    lrWView.setOnClickListener(null);
    lrWView = null;
    lrMView.setOnClickListener(null);
    lrMView = null;
    lrYView.setOnClickListener(null);
    lrYView = null;

    // The base binding is cleared last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
