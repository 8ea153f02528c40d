/*
 * Wires CollectionActivity's view fields and click handlers to views found under a root view, and
 * undoes that wiring in unbind. The constructor looks up each id under source and casts it to the
 * widget type of the matching field on target. Clickable views also get a debouncing listener that
 * forwards to onViewClicked or onViewClickedBJ, and each such view is kept in a field of this
 * binding. unbind clears target's fields, detaches every kept listener and then calls the
 * superclass unbind. It must run after construction and only once, because a second call throws.
 */
package com.elrivio.tederen.activity.store;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class CollectionActivity_ViewBinding extends MyActivity_ViewBinding {
    /**
     * Set by the constructor and nulled by unbind, so a null here is the marker that the bindings
     * have already been cleared.
     */
    private CollectionActivity target;
    /**
     * Each view field keeps one view that has a click listener, so unbind can detach it later.
     * Views bound without a listener, such as titleLay or navigationView, get no field here.
     */
    private View view2131296726;
    private View view2131296767;
    private View view2131296786;
    private View view2131296739;
    private View view2131297190;
    private View view2131296429;
    private View view2131296336;
    private View view2131296338;
    private View view2131296334;
    private View view2131296335;
    private View view2131297191;

    @UiThread
    public CollectionActivity_ViewBinding(CollectionActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the activity's
        // whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
        // The superclass binds the fields declared in MyActivity from the same root before this
        // class binds its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so a layout change of widget type
        // fails here at bind time.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296726 = view;
        // The debouncing listener filters rapid repeat clicks before they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All title-bar views share onViewClicked, so the activity has to tell them apart
                // by p0's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        view2131296767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        view2131296786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
        target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        view2131296739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
        target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
        view2131297190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener, so it needs no view field and only its target field is cleared
        // in unbind.
        target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.chose_type, "field 'choseType' and method 'onViewClicked'");
        target.choseType = Utils.castView(view, R.id.chose_type, "field 'choseType'", TextView.class);
        view2131296429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
        target.recyclerViewPersion = Utils.findRequiredViewAsType(source, R.id.recyclerView_persion, "field 'recyclerViewPersion'", RecyclerView.class);
        target.titelRl = Utils.findRequiredViewAsType(source, R.id.titel_rl, "field 'titelRl'", RelativeLayout.class);
        // Edit-mode header and footer views route to onViewClickedBJ instead, which keeps the two
        // handler groups apart.
        view = Utils.findRequiredView(source, R.id.bianji_titel_iv_back, "field 'bianjiTitelIvBack' and method 'onViewClickedBJ'");
        target.bianjiTitelIvBack = Utils.castView(view, R.id.bianji_titel_iv_back, "field 'bianjiTitelIvBack'", ImageView.class);
        view2131296336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedBJ(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bianji_titel_tv_quanxuan, "field 'bianjiTitelTvQuanxuan' and method 'onViewClickedBJ'");
        target.bianjiTitelTvQuanxuan = Utils.castView(view, R.id.bianji_titel_tv_quanxuan, "field 'bianjiTitelTvQuanxuan'", TextView.class);
        view2131296338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedBJ(p0);
            }
        });
        target.bianjiTitelRl = Utils.findRequiredViewAsType(source, R.id.bianji_titel_rl, "field 'bianjiTitelRl'", FrameLayout.class);
        target.subRefresh = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'subRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc' and method 'onViewClickedBJ'");
        target.bianjiFootLaySc = Utils.castView(view, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc'", TextView.class);
        view2131296334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedBJ(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bianji_foot_lay_yd, "field 'bianjiFootLayYd' and method 'onViewClickedBJ'");
        target.bianjiFootLayYd = Utils.castView(view, R.id.bianji_foot_lay_yd, "field 'bianjiFootLayYd'", TextView.class);
        view2131296335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedBJ(p0);
            }
        });
        target.bianjiFootLay = Utils.findRequiredViewAsType(source, R.id.bianji_foot_lay, "field 'bianjiFootLay'", LinearLayout.class);
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
        // This view has a click handler but no target field, so view2131297191 holds the only
        // reference to it, and unbind detaches it without clearing anything on target.
        view = Utils.findRequiredView(source, R.id.seach_lay_new, "method 'onViewClicked'");
        view2131297191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CollectionActivity target = this.target;
        // A second unbind throws, because the first one already set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivMenu = null;
        target.ivScan = null;
        target.ivEdit = null;
        target.seachLay = null;
        target.titleLay = null;
        target.choseType = null;
        target.navigationView = null;
        target.recyclerViewPersion = null;
        target.titelRl = null;
        target.bianjiTitelIvBack = null;
        target.bianjiTitelTvQuanxuan = null;
        target.bianjiTitelRl = null;
        target.subRefresh = null;
        target.bianjiFootLaySc = null;
        target.bianjiFootLayYd = null;
        target.bianjiFootLay = null;
        target.llTittle = null;

        // The anonymous listeners capture target, so removing them stops these views from holding
        // a reference to the activity.
        view2131296726.setOnClickListener(null);
        view2131296726 = null;
        view2131296767.setOnClickListener(null);
        view2131296767 = null;
        view2131296786.setOnClickListener(null);
        view2131296786 = null;
        view2131296739.setOnClickListener(null);
        view2131296739 = null;
        view2131297190.setOnClickListener(null);
        view2131297190 = null;
        view2131296429.setOnClickListener(null);
        view2131296429 = null;
        view2131296336.setOnClickListener(null);
        view2131296336 = null;
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296334.setOnClickListener(null);
        view2131296334 = null;
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
        view2131297191.setOnClickListener(null);
        view2131297191 = null;

        // The superclass is unbound last, the reverse of the constructor, where it was bound
        // first.
        super.unbind();
    }
}
