/*
 * Binds the statistics screen's views to the fields of a RenShishujuActivity and routes their
 * clicks to the activity's onViewClicked handlers. The constructor looks up three line charts,
 * many text views and layouts, and sixteen clickable views in the given root, then stores each
 * clickable view here. unbind later undoes this in order. It clears the target's fields, then
 * detaches the click listeners, then hands over to the base binding. The base binding is built
 * first in the constructor and torn down last in unbind, so this class wraps it on both sides.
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

public class RenShishujuActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Doubles as the bound flag: it is non-null from construction until unbind, which sets it to
   * null.
   */
  private RenShishujuActivity target;

  /**
   * Only views with a click listener are kept here, sixteen in all, so unbind can detach the
   * listeners; views bound only as fields are not stored.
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
  private View lizhixiangqingView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity window.
   */
  @UiThread
  public RenShishujuActivity_ViewBinding(RenShishujuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenShishujuActivity_ViewBinding(final RenShishujuActivity target, View source) {
    // The base binding runs first, so its lookups succeed or fail before any lookup in this class.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent or the view has
    // another type. The quoted description names the field in the message. A throw here leaves
    // earlier fields already assigned on the target.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.chartZc = Utils.findRequiredViewAsType(source, R.id.chart_zc, "field 'chartZc'", LineChart.class);
    target.chartLr = Utils.findRequiredViewAsType(source, R.id.chart_lr, "field 'chartLr'", LineChart.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Clickable views take two steps: findRequiredView fetches the plain view for the listener,
    // then castView checks its type for the field. The description names both the field and the
    // handler, so a failure message points at either.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The anonymous listener keeps a reference to the final target, which is why unbind must clear
    // it. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so one handler can tell all these sources apart by id.
        target.onViewClicked(clicked);
      }
    });
    // Same field-plus-click pattern as the back button; both lead to the same handler.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.daochu, "field 'daochu' and method 'onViewClicked'");
    target.daochu = Utils.castView(view, R.id.daochu, "field 'daochu'", ImageView.class);
    daochuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.zonrenshu = Utils.findRequiredViewAsType(source, R.id.zonrenshu, "field 'zonrenshu'", TextView.class);
    target.srTt3 = Utils.findRequiredViewAsType(source, R.id.sr_tt3, "field 'srTt3'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.gongzizone = Utils.findRequiredViewAsType(source, R.id.gongzizone, "field 'gongzizone'", TextView.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    target.srT1Tt1 = Utils.findRequiredViewAsType(source, R.id.sr_t1_tt1, "field 'srT1Tt1'", TextView.class);
    target.srT1Tt2 = Utils.findRequiredViewAsType(source, R.id.sr_t1_tt2, "field 'srT1Tt2'", TextView.class);
    target.srT1Tt3 = Utils.findRequiredViewAsType(source, R.id.sr_t1_tt3, "field 'srT1Tt3'", TextView.class);
    // The sr_d, sr_w, sr_m and sr_y views form a group of four with one shared handler. They
    // differ only by the view passed in. The zc and lr groups below repeat this pattern.
    view = Utils.findRequiredView(source, R.id.sr_d, "field 'srD' and method 'onViewClicked'");
    target.srD = Utils.castView(view, R.id.sr_d, "field 'srD'", TextView.class);
    srDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sr_w, "field 'srW' and method 'onViewClicked'");
    target.srW = Utils.castView(view, R.id.sr_w, "field 'srW'", TextView.class);
    srWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sr_m, "field 'srM' and method 'onViewClicked'");
    target.srM = Utils.castView(view, R.id.sr_m, "field 'srM'", TextView.class);
    srMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sr_y, "field 'srY' and method 'onViewClicked'");
    target.srY = Utils.castView(view, R.id.sr_y, "field 'srY'", TextView.class);
    srYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.byrzrs = Utils.findRequiredViewAsType(source, R.id.byrzrs, "field 'byrzrs'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.rzrygz = Utils.findRequiredViewAsType(source, R.id.rzrygz, "field 'rzrygz'", TextView.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll5, "field 'll5'", LinearLayout.class);
    target.d2T1Tt1 = Utils.findRequiredViewAsType(source, R.id.d2_t1_tt1, "field 'd2T1Tt1'", TextView.class);
    target.d2T1Tt2 = Utils.findRequiredViewAsType(source, R.id.d2_t1_tt2, "field 'd2T1Tt2'", TextView.class);
    target.d2T1Tt3 = Utils.findRequiredViewAsType(source, R.id.d2_t1_tt3, "field 'd2T1Tt3'", TextView.class);
    // Second group of four, bound after its header texts and three d2 cells, in the same order as
    // the sr group.
    view = Utils.findRequiredView(source, R.id.zc_d, "field 'zcD' and method 'onViewClicked'");
    target.zcD = Utils.castView(view, R.id.zc_d, "field 'zcD'", TextView.class);
    zcDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zc_w, "field 'zcW' and method 'onViewClicked'");
    target.zcW = Utils.castView(view, R.id.zc_w, "field 'zcW'", TextView.class);
    zcWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zc_m, "field 'zcM' and method 'onViewClicked'");
    target.zcM = Utils.castView(view, R.id.zc_m, "field 'zcM'", TextView.class);
    zcMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zc_y, "field 'zcY' and method 'onViewClicked'");
    target.zcY = Utils.castView(view, R.id.zc_y, "field 'zcY'", TextView.class);
    zcYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bylzrs = Utils.findRequiredViewAsType(source, R.id.bylzrs, "field 'bylzrs'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.lzrygz = Utils.findRequiredViewAsType(source, R.id.lzrygz, "field 'lzrygz'", TextView.class);
    target.ll6 = Utils.findRequiredViewAsType(source, R.id.ll6, "field 'll6'", LinearLayout.class);
    target.d3T1Tt1 = Utils.findRequiredViewAsType(source, R.id.d3_t1_tt1, "field 'd3T1Tt1'", TextView.class);
    target.d3T1Tt2 = Utils.findRequiredViewAsType(source, R.id.d3_t1_tt2, "field 'd3T1Tt2'", TextView.class);
    target.d3T1Tt3 = Utils.findRequiredViewAsType(source, R.id.d3_t1_tt3, "field 'd3T1Tt3'", TextView.class);
    // Third group of four, bound the same way after the d3 cells.
    view = Utils.findRequiredView(source, R.id.lr_d, "field 'lrD' and method 'onViewClicked'");
    target.lrD = Utils.castView(view, R.id.lr_d, "field 'lrD'", TextView.class);
    lrDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_w, "field 'lrW' and method 'onViewClicked'");
    target.lrW = Utils.castView(view, R.id.lr_w, "field 'lrW'", TextView.class);
    lrWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_m, "field 'lrM' and method 'onViewClicked'");
    target.lrM = Utils.castView(view, R.id.lr_m, "field 'lrM'", TextView.class);
    lrMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_y, "field 'lrY' and method 'onViewClicked'");
    target.lrY = Utils.castView(view, R.id.lr_y, "field 'lrY'", TextView.class);
    lrYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a LinearLayout, not a TextView, and its handler is reached the same way as for the
    // other clickable views.
    view = Utils.findRequiredView(source, R.id.lizhixiangqing, "field 'lizhixiangqing' and method 'onViewClicked'");
    target.lizhixiangqing = Utils.castView(view, R.id.lizhixiangqing, "field 'lizhixiangqing'", LinearLayout.class);
    lizhixiangqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the no-argument onViewClicked overload, so this handler does not receive the
        // clicked view. It is a separate method from the one the other fifteen listeners call.
        target.onViewClicked();
      }
    });
    // These lookups run last, so a missing id among them throws only after every click listener
    // above is already attached.
    target.mainview = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'", LinearLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.byrzrsTitle = Utils.findRequiredViewAsType(source, R.id.byrzrs_title, "field 'byrzrsTitle'", TextView.class);
    target.bylzrsTitle = Utils.findRequiredViewAsType(source, R.id.bylzrs_title, "field 'bylzrsTitle'", TextView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are reset.
    RenShishujuActivity target = this.target;
    // A second unbind call fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting every field drops the activity's references into the view hierarchy. The list
    // matches the constructor's assignments one for one, so a field added there must also be
    // cleared here.
    target.chart = null;
    target.chartZc = null;
    target.chartLr = null;
    target.title = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.daochu = null;
    target.time = null;
    target.zonrenshu = null;
    target.srTt3 = null;
    target.ll1 = null;
    target.gongzizone = null;
    target.ll4 = null;
    target.srT1Tt1 = null;
    target.srT1Tt2 = null;
    target.srT1Tt3 = null;
    target.srD = null;
    target.srW = null;
    target.srM = null;
    target.srY = null;
    target.byrzrs = null;
    target.ll2 = null;
    target.rzrygz = null;
    target.ll5 = null;
    target.d2T1Tt1 = null;
    target.d2T1Tt2 = null;
    target.d2T1Tt3 = null;
    target.zcD = null;
    target.zcW = null;
    target.zcM = null;
    target.zcY = null;
    target.bylzrs = null;
    target.ll3 = null;
    target.lzrygz = null;
    target.ll6 = null;
    target.d3T1Tt1 = null;
    target.d3T1Tt2 = null;
    target.d3T1Tt3 = null;
    target.lrD = null;
    target.lrW = null;
    target.lrM = null;
    target.lrY = null;
    target.lizhixiangqing = null;
    target.mainview = null;
    target.navigationView = null;
    target.byrzrsTitle = null;
    target.bylzrsTitle = null;
    target.llTittle = null;

    // Removing each listener breaks the chain from the views back to the target through the
    // captured reference. Each view field is then nulled so this binding holds no views either.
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
    lizhixiangqingView.setOnClickListener(null);
    lizhixiangqingView = null;

    // Called last, so the base class clears its own bindings after this class's bindings are gone.
    super.unbind();
  }
}
