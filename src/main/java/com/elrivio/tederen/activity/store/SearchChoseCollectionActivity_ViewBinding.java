/*
 * Connects SearchChoseCollectionActivity's annotated view fields and its onViewClicked handler to
 * views from its layout, and undoes that wiring in unbind. The constructor looks up each view by
 * id, stores it on the activity, and gives the three clickable views listeners that forward to
 * onViewClicked.
 */
package com.elrivio.tederen.activity.store;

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

public class SearchChoseCollectionActivity_ViewBinding extends MyActivity_ViewBinding {
    /**
     * Held until unbind. Null afterwards marks the binding as cleared.
     */
    private SearchChoseCollectionActivity target;

    /**
     * Views that received click listeners, kept so unbind can detach them.
     */
    private View view7f090084;
    private View view7f0901d6;
    private View view7f0900b2;

    @UiThread
    public SearchChoseCollectionActivity_ViewBinding(SearchChoseCollectionActivity target) {
        // The window's decor view serves as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchChoseCollectionActivity_ViewBinding(final SearchChoseCollectionActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // has another type.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanEditText.class);
        target.llSearchType = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'llSearchType'", LinearLayout.class);
        target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView_history, "field 'recyclerViewHistory'", RecyclerView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
        target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
        View view;
        // cancal is both a bound field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.cancal, "field 'cancal' and method 'onViewClicked'");
        target.cancal = Utils.castView(view, R.id.cancal, "field 'cancal'", TextView.class);
        view7f090084 = view;
        // DebouncingOnClickListener ignores clicks that follow another one too quickly, so a fast
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_back and clear_history are bound only for clicks and have no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0901d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_history, "method 'onViewClicked'");
        view7f0900b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchChoseCollectionActivity target = this.target;
        // A second unbind throws instead of clearing twice.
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

        // Listeners are detached so the views no longer hold references back to the activity.
        view7f090084.setOnClickListener(null);
        view7f090084 = null;
        view7f0901d6.setOnClickListener(null);
        view7f0901d6 = null;
        view7f0900b2.setOnClickListener(null);
        view7f0900b2 = null;

        // The superclass clears its own bindings last.
        super.unbind();
    }
}
