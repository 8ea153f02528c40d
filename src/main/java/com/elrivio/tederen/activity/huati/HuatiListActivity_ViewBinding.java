/*
 * Binds a HuatiListActivity layout to the activity's fields: a title bar with back, menu, scan and
 * edit buttons, a search row, a type chooser, a list inside a SmartRefreshLayout, and a second
 * title bar and footer whose names begin with bianji. Clicks on six of these go to the activity's
 * shared onViewClicked. The remaining views are only looked up and cast. The six clickable views
 * are kept privately so unbind can detach their listeners. unbind clears everything in turn before
 * handing off to MyActivity_ViewBinding.
 */
package com.elrivio.tederen.activity.huati;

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

public class HuatiListActivity_ViewBinding extends MyActivity_ViewBinding {
    /**
     * Cleared by unbind. A null value here means the bindings are gone and a further unbind call
     * fails.
     */
    private HuatiListActivity target;

    /**
     * The six private views are iv_back, iv_menu, iv_scan, iv_edit, seach_lay and chose_type, each
     * kept only to remove its click listener.
     */
    private View view7f0901d6;
    private View view7f0901ff;
    private View view7f090212;
    private View view7f0901e3;
    private View view7f0903a6;
    private View view7f0900ad;

    @UiThread
    public HuatiListActivity_ViewBinding(HuatiListActivity target) {
        // Binds against the decor view, so call it only after the activity's content view is set,
        // or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HuatiListActivity_ViewBinding(HuatiListActivity target, View source) {
        // The parent class binds its views before this class binds any of its own.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if the id is absent, and each cast throws if
        // the view is not of the field's type, so a layout change that drops or retypes one of
        // these views fails here at bind time.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0901d6 = view;
        // All six listeners forward to the same onViewClicked, which must branch on clickedView.
        // The debouncing listener drops a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        view7f0901ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        view7f090212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
        target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        view7f0901e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // seach_lay is a LinearLayout, so the whole search row, not just one icon, takes the
        // click.
        view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
        target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
        view7f0903a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // title_lay gets no listener; only its field is set.
        target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", FrameLayout.class);
        // chose_type is a TextView with a click listener, stored as choseType.
        view = Utils.findRequiredView(source, R.id.chose_type, "field 'choseType' and method 'onViewClicked'");
        target.choseType = Utils.castView(view, R.id.chose_type, "field 'choseType'", TextView.class);
        view7f0900ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The views from here to the end have no click handler, so each one is looked up and cast
        // in a single step and gets no private field.
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
        target.recyclerViewPersion = Utils.findRequiredViewAsType(source, R.id.recyclerView_persion, "field 'recyclerViewPersion'", RecyclerView.class);
        target.titelRl = Utils.findRequiredViewAsType(source, R.id.titel_rl, "field 'titelRl'", RelativeLayout.class);
        target.bianjiTitelIvBack = Utils.findRequiredViewAsType(source, R.id.bianji_titel_iv_back, "field 'bianjiTitelIvBack'", ImageView.class);
        target.bianjiTitelTvQuanxuan = Utils.findRequiredViewAsType(source, R.id.bianji_titel_tv_quanxuan, "field 'bianjiTitelTvQuanxuan'", TextView.class);
        target.bianjiTitelRl = Utils.findRequiredViewAsType(source, R.id.bianji_titel_rl, "field 'bianjiTitelRl'", FrameLayout.class);
        // The refresh layout is found under the id subRefresh but stored as refreshLayout. Other
        // code reaches it only through the field name.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.bianjiFootLaySc = Utils.findRequiredViewAsType(source, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc'", TextView.class);
        target.bianjiFootLayYd = Utils.findRequiredViewAsType(source, R.id.bianji_foot_lay_yd, "field 'bianjiFootLayYd'", TextView.class);
        target.bianjiFootLay = Utils.findRequiredViewAsType(source, R.id.bianji_foot_lay, "field 'bianjiFootLay'", LinearLayout.class);
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HuatiListActivity target = this.target;
        // Fails fast on a second unbind before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same eighteen fields, in the same order, that the constructor assigned.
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
        target.refreshLayout = null;
        target.bianjiFootLaySc = null;
        target.bianjiFootLayYd = null;
        target.bianjiFootLay = null;
        target.llTittle = null;

        // Removing the listeners releases the activity reference each anonymous listener captured,
        // and then the private views are released too.
        view7f0901d6.setOnClickListener(null);
        view7f0901d6 = null;
        view7f0901ff.setOnClickListener(null);
        view7f0901ff = null;
        view7f090212.setOnClickListener(null);
        view7f090212 = null;
        view7f0901e3.setOnClickListener(null);
        view7f0901e3 = null;
        view7f0903a6.setOnClickListener(null);
        view7f0903a6 = null;
        view7f0900ad.setOnClickListener(null);
        view7f0900ad = null;

        // Unbinds the base class last, the reverse of the constructor's order.
        super.unbind();
    }
}
