/*
 * Binds the search screen's views from a root view into fields of a SearchZhuanfaXiaozuActivity
 * and wires three clickable views to its single onViewClicked handler. The one-argument
 * constructor uses the activity window's decor view as the root, and the two-argument form accepts
 * any root. unbind reverses the work once: it nulls the activity's fields, detaches the listeners
 * kept in the three view fields, and then hands on to the base class.
 */
package com.elrivio.tederen.activity.zhuanfa;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;
import com.elrivio.tederen.widget.CleanEditText;

public class SearchZhuanfaXiaozuActivity_ViewBinding extends MyActivity_ViewBinding {
    /**
     * Held only until unbind runs. Null afterwards marks the binding as cleared.
     */
    private SearchZhuanfaXiaozuActivity target;

    /**
     * These views are kept so that unbind can remove their click listeners. iv_back and
     * clear_history have no activity field, so these references are the only handle on them.
     */
    private View cancalView;
    private View ivBackView;
    private View clearHistoryView;

    @UiThread
    public SearchZhuanfaXiaozuActivity_ViewBinding(SearchZhuanfaXiaozuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchZhuanfaXiaozuActivity_ViewBinding(final SearchZhuanfaXiaozuActivity target, View source) {
        // The base binding runs first against the same root, so its fields are set before this
        // class does its own lookups.
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is absent under source or the view is not of the
        // given type. The quoted text names the field in that error.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanEditText.class);
        target.llSearchType = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'llSearchType'", LinearLayout.class);
        target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView_history, "field 'recyclerViewHistory'", RecyclerView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
        target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cancal, "field 'cancal' and method 'onViewClicked'");
        target.cancal = Utils.castView(view, R.id.cancal, "field 'cancal'", TextView.class);
        cancalView = view;
        // The debouncing listener stops rapid repeat taps from each reaching the handler. All
        // three views pass the clicked view to the same onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_history, "method 'onViewClicked'");
        clearHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchZhuanfaXiaozuActivity target = this.target;
        // A second unbind call fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.llSearchType = null;
        target.llSearchResult = null;
        target.recyclerView = null;
        target.recyclerViewHistory = null;
        target.navigationView = null;
        target.nodataLay = null;
        target.cancal = null;

        // The anonymous listeners capture the activity, so removing them stops the still-live
        // views from holding it.
        cancalView.setOnClickListener(null);
        cancalView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        clearHistoryView.setOnClickListener(null);
        clearHistoryView = null;

        // The base unbind comes last, after this class has released its own references.
        super.unbind();
    }
}
