/*
 * Connects HyjyListActivity's fields to views in its layout and sends taps to its handlers. The
 * search row goes to onViewClicked(View). The filter label goes first to the no-argument
 * onViewClicked and then to onViewClicked(View), and the back, menu and edit icons go to
 * onViewClicked2. unbind nulls every field, removes the five listeners and then unbinds the
 * superclass. Calling it a second time throws IllegalStateException.
 */
package com.elrivio.tederen.activity.huiyi;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class HyjyListActivity_ViewBinding extends MyActivity_ViewBinding {
    /**
     * Set to null by unbind; the null value is what the guard there checks.
     */
    private HyjyListActivity target;

    /**
     * This and the next four View fields keep the clickable views so unbind can remove their
     * listeners.
     */
    private View view2131297190;

    private View view2131296429;

    private View view2131296726;

    private View view2131296767;

    private View view2131296739;

    @UiThread
    public HyjyListActivity_ViewBinding(HyjyListActivity target) {
        // Uses the window's decor view as the search root for every required id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HyjyListActivity_ViewBinding(final HyjyListActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // The list and the empty-state label are bound only as fields, with no listener.
        target.recyclerViewPersion = Utils.findRequiredViewAsType(source, R.id.recyclerView_persion, "field 'recyclerViewPersion'", RecyclerView.class);
        target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
        target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
        view2131297190 = view;
        // Debounced: further taps on any debounced view are ignored until a runnable posted to the
        // view turns the listener back on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The filter label is bound to two handler methods, and both run on every tap.
        view = Utils.findRequiredView(source, R.id.chose_type, "field 'choseType', method 'onViewClicked', and method 'onViewClicked'");
        target.choseType = Utils.castView(view, R.id.chose_type, "field 'choseType'", TextView.class);
        view2131296429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The no-argument handler runs first, then the one that opens the filter popup.
                target.onViewClicked();
                target.onViewClicked(p0);
            }
        });
        target.flTittle = Utils.findRequiredViewAsType(source, R.id.fl_tittle, "field 'flTittle'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Back, menu and edit share onViewClicked2, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked2'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296726 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked2'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        view2131296767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked2'");
        target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        view2131296739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        // These containers and the drawer are bound only as fields, for the activity's own use.
        target.layouttt = Utils.findRequiredViewAsType(source, R.id.layouttt, "field 'layouttt'", FrameLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
        target.dlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dlMain'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        HyjyListActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewPersion = null;
        target.nodataLay = null;
        target.seachLay = null;
        target.choseType = null;
        target.flTittle = null;
        target.title = null;
        target.ivBack = null;
        target.ivMenu = null;
        target.ivEdit = null;
        target.layouttt = null;
        target.navigationView = null;
        target.dlMain = null;

        // Removing each listener drops the final target it captured, so the views no longer keep
        // the activity alive.
        view2131297190.setOnClickListener(null);
        view2131297190 = null;
        view2131296429.setOnClickListener(null);
        view2131296429 = null;
        view2131296726.setOnClickListener(null);
        view2131296726 = null;
        view2131296767.setOnClickListener(null);
        view2131296767 = null;
        view2131296739.setOnClickListener(null);
        view2131296739 = null;

        // The superclass is unbound after this class's fields and listeners.
        super.unbind();
    }
}
