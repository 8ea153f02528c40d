/*
 * Binds the views of ChubanshujuActivity's layout to the activity's fields and sends clicks from
 * fifteen of those views to the activity's single onViewClicked method. The two-argument
 * constructor first lets MyActivity_ViewBinding bind its part, then looks up each view by resource
 * id under the given root. It casts each view to its field's type and assigns it straight onto the
 * activity. The fifteen clickable views are also kept in private fields of this binding, so that
 * unbind can detach their listeners later. unbind clears the activity's fields, removes those
 * listeners and then hands over to the parent binding; a second call throws.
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

/**
 * One binding instance belongs to one activity instance for the span between its construction and
 * its unbind call.
 */
public class ChubanshujuActivity_ViewBinding extends MyActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect that it
     * already ran.
     */
    private ChubanshujuActivity target;

    /**
     * Each of these fields holds a view that got a click listener, so unbind can call
     * setOnClickListener(null) on it. The activity fields pointing at the same views are nulled
     * separately, so both sets must be cleared.
     */
    private View view7f0901d6;
    private View view7f0901ff;
    private View view7f0900db;
    private View view7f0903e8;
    private View view7f0903f4;
    private View view7f0903e9;
    private View view7f0903f5;
    private View view7f09054d;
    private View view7f090556;
    private View view7f09054e;
    private View view7f090557;
    private View view7f0902ba;
    private View view7f0902c3;
    private View view7f0902bb;
    private View view7f0902c4;

    @UiThread
    public ChubanshujuActivity_ViewBinding(ChubanshujuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChubanshujuActivity_ViewBinding(final ChubanshujuActivity target, View source) {
        // The parent binding runs first, so anything it sets on the activity is already in place
        // before this class binds its own views.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with an exception instead of returning null when the id is
        // absent or the view has another type. The quoted field name appears in that error
        // message, so a layout change shows up at bind time rather than as a later
        // NullPointerException.
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
        target.chartZc = Utils.findRequiredViewAsType(source, R.id.chart_zc, "field 'chartZc'", LineChart.class);
        target.chartLr = Utils.findRequiredViewAsType(source, R.id.chart_lr, "field 'chartLr'", LineChart.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // A single local is reused for every clickable view: it is looked up untyped, then cast
        // for the field, then stored in its view7f… field for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and reports the field name if the
        // layout supplies another type.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0901d6 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been re-enabled on the main thread, so quick double taps reach onViewClicked once.
        // The listener captures the final target parameter, not this.target, so it keeps pointing
        // at the activity until the listener is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this binding calls this same method with the clicked
                // view, so the activity has to tell the views apart by their id.
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the view above: required lookup, ImageView cast, kept for unbind,
        // debounced click to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        view7f0901ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.daochu, "field 'daochu' and method 'onViewClicked'");
        target.daochu = Utils.castView(view, R.id.daochu, "field 'daochu'", ImageView.class);
        view7f0900db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain display views that get no listener, so they need no view7f… field and are only
        // nulled on the activity in unbind.
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.bnljcb1 = Utils.findRequiredViewAsType(source, R.id.bnljcb1, "field 'bnljcb1'", TextView.class);
        target.bnljcb2 = Utils.findRequiredViewAsType(source, R.id.bnljcb2, "field 'bnljcb2'", TextView.class);
        target.ll00 = Utils.findRequiredViewAsType(source, R.id.ll00, "field 'll00'", LinearLayout.class);
        target.bnljyf = Utils.findRequiredViewAsType(source, R.id.bnljyf, "field 'bnljyf'", TextView.class);
        target.ll0 = Utils.findRequiredViewAsType(source, R.id.ll0, "field 'll0'", LinearLayout.class);
        target.bycbT1 = Utils.findRequiredViewAsType(source, R.id.bycb_t1, "field 'bycbT1'", TextView.class);
        target.bycbT2 = Utils.findRequiredViewAsType(source, R.id.bycb_t2, "field 'bycbT2'", TextView.class);
        target.bycbT3 = Utils.findRequiredViewAsType(source, R.id.bycb_t3, "field 'bycbT3'", TextView.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.jryfT1 = Utils.findRequiredViewAsType(source, R.id.jryf_t1, "field 'jryfT1'", TextView.class);
        target.jryfT2 = Utils.findRequiredViewAsType(source, R.id.jryf_t2, "field 'jryfT2'", TextView.class);
        target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
        target.srT1Tt1 = Utils.findRequiredViewAsType(source, R.id.sr_t1_tt1, "field 'srT1Tt1'", TextView.class);
        target.srT1Tt2 = Utils.findRequiredViewAsType(source, R.id.sr_t1_tt2, "field 'srT1Tt2'", TextView.class);
        target.srT1Tt3 = Utils.findRequiredViewAsType(source, R.id.sr_t1_tt3, "field 'srT1Tt3'", TextView.class);
        // The first of four TextViews (srD, srW, srM, srY) that share the click handler; the
        // activity receives whichever of the four was tapped as p0.
        view = Utils.findRequiredView(source, R.id.sr_d, "field 'srD' and method 'onViewClicked'");
        target.srD = Utils.castView(view, R.id.sr_d, "field 'srD'", TextView.class);
        view7f0903e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sr_w, "field 'srW' and method 'onViewClicked'");
        target.srW = Utils.castView(view, R.id.sr_w, "field 'srW'", TextView.class);
        view7f0903f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sr_m, "field 'srM' and method 'onViewClicked'");
        target.srM = Utils.castView(view, R.id.sr_m, "field 'srM'", TextView.class);
        view7f0903e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sr_y, "field 'srY' and method 'onViewClicked'");
        target.srY = Utils.castView(view, R.id.sr_y, "field 'srY'", TextView.class);
        view7f0903f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These TextViews and LinearLayouts are looked up with the type check only and get no
        // listener.
        target.byfxslTitle = Utils.findRequiredViewAsType(source, R.id.byfxsl_title, "field 'byfxslTitle'", TextView.class);
        target.byfxsl = Utils.findRequiredViewAsType(source, R.id.byfxsl, "field 'byfxsl'", TextView.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        target.byfxeTitle = Utils.findRequiredViewAsType(source, R.id.byfxe_title, "field 'byfxeTitle'", TextView.class);
        target.byfxe = Utils.findRequiredViewAsType(source, R.id.byfxe, "field 'byfxe'", TextView.class);
        target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll5, "field 'll5'", LinearLayout.class);
        target.d2T1Tt1 = Utils.findRequiredViewAsType(source, R.id.d2_t1_tt1, "field 'd2T1Tt1'", TextView.class);
        target.d2T1Tt2 = Utils.findRequiredViewAsType(source, R.id.d2_t1_tt2, "field 'd2T1Tt2'", TextView.class);
        target.d2T1Tt3 = Utils.findRequiredViewAsType(source, R.id.d2_t1_tt3, "field 'd2T1Tt3'", TextView.class);
        // The second group of four clickable TextViews (zcD, zcW, zcM, zcY), wired the same way as
        // the sr group above.
        view = Utils.findRequiredView(source, R.id.zc_d, "field 'zcD' and method 'onViewClicked'");
        target.zcD = Utils.castView(view, R.id.zc_d, "field 'zcD'", TextView.class);
        view7f09054d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zc_w, "field 'zcW' and method 'onViewClicked'");
        target.zcW = Utils.castView(view, R.id.zc_w, "field 'zcW'", TextView.class);
        view7f090556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zc_m, "field 'zcM' and method 'onViewClicked'");
        target.zcM = Utils.castView(view, R.id.zc_m, "field 'zcM'", TextView.class);
        view7f09054e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zc_y, "field 'zcY' and method 'onViewClicked'");
        target.zcY = Utils.castView(view, R.id.zc_y, "field 'zcY'", TextView.class);
        view7f090557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display views between the zc and lr groups, bound without listeners.
        target.kczl = Utils.findRequiredViewAsType(source, R.id.kczl, "field 'kczl'", TextView.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
        target.d3T1Tt1 = Utils.findRequiredViewAsType(source, R.id.d3_t1_tt1, "field 'd3T1Tt1'", TextView.class);
        target.d3T1Tt2 = Utils.findRequiredViewAsType(source, R.id.d3_t1_tt2, "field 'd3T1Tt2'", TextView.class);
        target.d3T1Tt3 = Utils.findRequiredViewAsType(source, R.id.d3_t1_tt3, "field 'd3T1Tt3'", TextView.class);
        // The third group of four clickable TextViews (lrD, lrW, lrM, lrY), again routed to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.lr_d, "field 'lrD' and method 'onViewClicked'");
        target.lrD = Utils.castView(view, R.id.lr_d, "field 'lrD'", TextView.class);
        view7f0902ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lr_w, "field 'lrW' and method 'onViewClicked'");
        target.lrW = Utils.castView(view, R.id.lr_w, "field 'lrW'", TextView.class);
        view7f0902c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lr_m, "field 'lrM' and method 'onViewClicked'");
        target.lrM = Utils.castView(view, R.id.lr_m, "field 'lrM'", TextView.class);
        view7f0902bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lr_y, "field 'lrY' and method 'onViewClicked'");
        target.lrY = Utils.castView(view, R.id.lr_y, "field 'lrY'", TextView.class);
        view7f0902c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last three lookups are required like the rest, so the layout must contain a
        // NavigationView under navigation_view and LinearLayouts under mainview and ll_title.
        target.mainview = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'", LinearLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
        // The field name llTittle and the id ll_title differ in spelling, so a rename must change
        // both the activity field and this line together.
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChubanshujuActivity target = this.target;
        // A second call finds the field already null and throws IllegalStateException instead of
        // failing on the null view fields further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining work, so even if a later step throws, a repeated unbind is
        // still caught by the check above.
        this.target = null;

        // Nulls every field assigned in the constructor, including the charts, so the activity no
        // longer holds views from the layout after unbind. Its code must not touch these fields
        // afterwards.
        target.chart = null;
        target.chartZc = null;
        target.chartLr = null;
        target.title = null;
        target.ivBack = null;
        target.ivMenu = null;
        target.daochu = null;
        target.time = null;
        target.bnljcb1 = null;
        target.bnljcb2 = null;
        target.ll00 = null;
        target.bnljyf = null;
        target.ll0 = null;
        target.bycbT1 = null;
        target.bycbT2 = null;
        target.bycbT3 = null;
        target.ll1 = null;
        target.jryfT1 = null;
        target.jryfT2 = null;
        target.ll4 = null;
        target.srT1Tt1 = null;
        target.srT1Tt2 = null;
        target.srT1Tt3 = null;
        target.srD = null;
        target.srW = null;
        target.srM = null;
        target.srY = null;
        target.byfxslTitle = null;
        target.byfxsl = null;
        target.ll2 = null;
        target.byfxeTitle = null;
        target.byfxe = null;
        target.ll5 = null;
        target.d2T1Tt1 = null;
        target.d2T1Tt2 = null;
        target.d2T1Tt3 = null;
        target.zcD = null;
        target.zcW = null;
        target.zcM = null;
        target.zcY = null;
        target.kczl = null;
        target.ll3 = null;
        target.d3T1Tt1 = null;
        target.d3T1Tt2 = null;
        target.d3T1Tt3 = null;
        target.lrD = null;
        target.lrW = null;
        target.lrM = null;
        target.lrY = null;
        target.mainview = null;
        target.navigationView = null;
        target.llTittle = null;

        // Removing each listener drops the anonymous DebouncingOnClickListener, which holds the
        // captured activity; without this, a view that outlives the activity would keep it
        // reachable. Each view field is nulled right after its listener is removed.
        view7f0901d6.setOnClickListener(null);
        view7f0901d6 = null;
        view7f0901ff.setOnClickListener(null);
        view7f0901ff = null;
        view7f0900db.setOnClickListener(null);
        view7f0900db = null;
        view7f0903e8.setOnClickListener(null);
        view7f0903e8 = null;
        view7f0903f4.setOnClickListener(null);
        view7f0903f4 = null;
        view7f0903e9.setOnClickListener(null);
        view7f0903e9 = null;
        view7f0903f5.setOnClickListener(null);
        view7f0903f5 = null;
        view7f09054d.setOnClickListener(null);
        view7f09054d = null;
        view7f090556.setOnClickListener(null);
        view7f090556 = null;
        view7f09054e.setOnClickListener(null);
        view7f09054e = null;
        view7f090557.setOnClickListener(null);
        view7f090557 = null;
        view7f0902ba.setOnClickListener(null);
        view7f0902ba = null;
        view7f0902c3.setOnClickListener(null);
        view7f0902c3 = null;
        view7f0902bb.setOnClickListener(null);
        view7f0902bb = null;
        view7f0902c4.setOnClickListener(null);
        view7f0902c4 = null;

        // The parent binding unbinds last, which is the reverse of the constructor, where it bound
        // first.
        super.unbind();
    }
}
