/*
 * Connects AddScheduleActivity's fields and its onViewClicked handler to views found under a root
 * view, and undoes this in unbind. The constructor fills seven fields and gives six views a
 * debounced click listener that forwards to onViewClicked, so the activity must tell clicks apart
 * by view id. Each clicked view is kept in its own field so unbind can detach its listener. Unbind
 * works once, and after that the activity's bound fields are null.
 */
package com.elrivio.tederen.activity.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;

public class AddScheduleActivity_ViewBinding implements Unbinder {
    private AddScheduleActivity target;

    private View viewJiesu;
    private View viewQueding;
    private View viewIvBack;
    private View viewDengjiLay;
    private View viewTimeLay;
    private View viewBiaqianLay;

    @UiThread
    public AddScheduleActivity_ViewBinding(AddScheduleActivity target) {
        // Given only the activity, the search root is the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddScheduleActivity_ViewBinding(final AddScheduleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not in the layout or the view is not of the
        // stated class. The quoted text names the field in that error.
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
        target.biaoti = Utils.findRequiredViewAsType(source, R.id.biaoti, "field 'biaoti'", EditText.class);
        target.neirong = Utils.findRequiredViewAsType(source, R.id.neirong, "field 'neirong'", EditText.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.dengji = Utils.findRequiredViewAsType(source, R.id.dengji, "field 'dengji'", TextView.class);
        target.biaoqian = Utils.findRequiredViewAsType(source, R.id.biaoqian, "field 'biaoqian'", TextView.class);
        // jiesu is both a bound field and a click source, so the view is looked up once. It is
        // then cast for the field and kept for its listener.
        view = Utils.findRequiredView(source, R.id.jiesu, "field 'jiesu' and method 'onViewClicked'");
        target.jiesu = Utils.castView(view, R.id.jiesu, "field 'jiesu'", TextView.class);
        viewJiesu = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled and clicks are re-enabled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.queding, "method 'onViewClicked'");
        viewQueding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_lay, "method 'onViewClicked'");
        viewTimeLay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dengji_lay, "method 'onViewClicked'");
        viewDengjiLay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.biaqian_lay, "method 'onViewClicked'");
        viewBiaqianLay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddScheduleActivity target = this.target;
        // Clearing target first makes a second unbind throw, instead of running on fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTittle = null;
        target.biaoti = null;
        target.neirong = null;
        target.time = null;
        target.dengji = null;
        target.biaoqian = null;
        target.jiesu = null;

        // Each listener is an anonymous class holding the activity, so removing it lets the views
        // drop that reference.
        viewJiesu.setOnClickListener(null);
        viewJiesu = null;
        viewQueding.setOnClickListener(null);
        viewQueding = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTimeLay.setOnClickListener(null);
        viewTimeLay = null;
        viewDengjiLay.setOnClickListener(null);
        viewDengjiLay = null;
        viewBiaqianLay.setOnClickListener(null);
        viewBiaqianLay = null;
    }
}
