/*
 * Connects the fragment's view fields and click handlers to the inflated view, and disconnects
 * them on unbind. The constructor looks up each required id, casts it to the field's type, and
 * routes clicks on the search and filter layouts to onViewClicked. unbind sets the fields to null
 * and removes those click listeners. A second unbind throws IllegalStateException.
 */
package com.elrivio.tederen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elrivio.tederen.R;

public class MyLaunchApprovalAllreadyFragment_ViewBinding implements Unbinder {
    private MyLaunchApprovalAllreadyFragment target;

    /**
     * Kept so unbind can remove the click listeners from these two views.
     */
    private View seachLayView;
    private View screenLayView;

    @UiThread
    public MyLaunchApprovalAllreadyFragment_ViewBinding(final MyLaunchApprovalAllreadyFragment target, View source) {
        this.target = target;

        View view;
        // If the id is missing, findRequiredView throws, and the description string names the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
        target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", RelativeLayout.class);
        seachLayView = view;
        // The debouncing listener collapses rapid repeated clicks into a single onViewClicked
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.screen_lay, "field 'screenLay' and method 'onViewClicked'");
        target.screenLay = Utils.castView(view, R.id.screen_lay, "field 'screenLay'", RelativeLayout.class);
        screenLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
        target.ttSaixuan = Utils.findRequiredViewAsType(source, R.id.tt_saixuan, "field 'ttSaixuan'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied and then cleared, so a second unbind call reaches the guard and throws.
        MyLaunchApprovalAllreadyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seachLay = null;
        target.screenLay = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.nodataLay = null;
        target.ttSaixuan = null;

        // Removing the listeners stops clicks after unbind from reaching the fragment, whose
        // fields are now null.
        seachLayView.setOnClickListener(null);
        seachLayView = null;
        screenLayView.setOnClickListener(null);
        screenLayView = null;

    }
}
