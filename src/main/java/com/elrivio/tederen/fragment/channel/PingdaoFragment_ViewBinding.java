/*
 * Finds the fragment's two recycler views and its collapse icon in the inflated view and assigns
 * them to its fields; unbind sets those fields back to null.
 */
package com.elrivio.tederen.fragment.channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;

public class PingdaoFragment_ViewBinding implements Unbinder {
    private PingdaoFragment target;

    @UiThread
    public PingdaoFragment_ViewBinding(PingdaoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is missing from
        // the layout or has a different view type.
        target.recyclerViewmy = Utils.findRequiredViewAsType(source, R.id.recyclerViewmy, "field 'recyclerViewmy'", RecyclerView.class);
        target.recyclerViewall = Utils.findRequiredViewAsType(source, R.id.recyclerViewall, "field 'recyclerViewall'", RecyclerView.class);
        target.iconCollapse = Utils.findRequiredViewAsType(source, R.id.icon_collapse, "field 'iconCollapse'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PingdaoFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewmy = null;
        target.recyclerViewall = null;
        target.iconCollapse = null;
    }
}
