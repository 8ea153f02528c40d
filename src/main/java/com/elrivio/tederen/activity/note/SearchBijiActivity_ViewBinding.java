/*
 * Connects a SearchBijiActivity to its layout. Seven views are looked up by id and assigned to
 * fields of the activity. Three of them, cancal, iv_back and clear_history, get debounced click
 * listeners that all route to one onViewClicked method. unbind clears those fields and listeners
 * in one pass and refuses a second call.
 */
package com.elrivio.tederen.activity.note;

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

public class SearchBijiActivity_ViewBinding extends MyActivity_ViewBinding {
    /**
     * Cleared by unbind; it must be non-null for unbind to proceed.
     */
    private SearchBijiActivity target;

    /**
     * References held only for detaching listeners during unbind.
     */
    private View cancalView;
    private View ivBackView;
    private View clearHistoryView;

    @UiThread
    public SearchBijiActivity_ViewBinding(SearchBijiActivity target) {
        // Uses the decor view of the activity's window as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchBijiActivity_ViewBinding(final SearchBijiActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or a view of the wrong class makes the lookup throw. The string identifies
        // the field in the message.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanEditText.class);
        target.llSearchType = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'llSearchType'", LinearLayout.class);
        target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView_history, "field 'recyclerViewHistory'", RecyclerView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
        target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
        View view;
        // cancal is found once, then cast to TextView for the field and reused as the click
        // source.
        view = Utils.findRequiredView(source, R.id.cancal, "field 'cancal' and method 'onViewClicked'");
        target.cancal = Utils.castView(view, R.id.cancal, "field 'cancal'", TextView.class);
        cancalView = view;
        // Clicks arriving before the previous click has been handled are ignored by the debouncing
        // listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a click handler is bound here; no field of target is assigned for this view or for
        // clear_history.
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
        SearchBijiActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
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

        // Listeners are detached before the view references are dropped, so the views no longer
        // reach target.
        cancalView.setOnClickListener(null);
        cancalView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        clearHistoryView.setOnClickListener(null);
        clearHistoryView = null;

        super.unbind();
    }
}
