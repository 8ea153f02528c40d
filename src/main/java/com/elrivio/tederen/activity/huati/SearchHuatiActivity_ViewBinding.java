/*
 * Binds a SearchHuatiActivity layout to the activity's fields: a CleanEditText search box, the
 * search type and result panels, two lists and an empty-result text. Click listeners go on iv_back
 * and clear_history. Those two views have no activity field: they are kept only in this class, so
 * unbind can detach their listeners before the base MyActivity_ViewBinding is released.
 */
package com.elrivio.tederen.activity.huati;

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

public class SearchHuatiActivity_ViewBinding extends MyActivity_ViewBinding {
    private SearchHuatiActivity target;

    private View view7f0901d6;
    private View view7f0900b2;

    @UiThread
    public SearchHuatiActivity_ViewBinding(SearchHuatiActivity target) {
        // Uses the decor view as the root, which holds the layout only once the activity has set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchHuatiActivity_ViewBinding(SearchHuatiActivity target, View source) {
        super(target, source);

        this.target = target;

        // Declared ahead of the field lookups, but only used for the two click-only views below.
        View view;
        // Each lookup throws IllegalStateException if the id is missing or the view has another
        // type.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanEditText.class);
        target.llSearchType = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'llSearchType'", LinearLayout.class);
        target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView_history, "field 'recyclerViewHistory'", RecyclerView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
        target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
        // The description names only the method, since iv_back is bound for its click and not
        // stored on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0901d6 = view;
        // Both click-only views send their clicks to the same onViewClicked through a debouncing
        // listener, so that method must branch on clickedView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_history, "method 'onViewClicked'");
        view7f0900b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SearchHuatiActivity target = this.target;
        // A second unbind throws here instead of detaching listeners from views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.llSearchType = null;
        target.llSearchResult = null;
        target.recyclerView = null;
        target.recyclerViewHistory = null;
        target.navigationView = null;
        target.nodataLay = null;

        // Detaches the listeners from iv_back and clear_history, which unbind can reach only
        // through these private fields.
        view7f0901d6.setOnClickListener(null);
        view7f0901d6 = null;
        view7f0900b2.setOnClickListener(null);
        view7f0900b2 = null;

        super.unbind();
    }
}
