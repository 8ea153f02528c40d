/*
 * Connects the activity's view fields and its click handler to the inflated layout. Each view is
 * looked up as required, so a missing id fails while binding instead of later. Five clickable
 * views are kept in fields so unbind can detach their listeners. Every listener forwards to
 * onViewClicked, which chooses what to do by view id. unbind may run only once per binding.
 */
package com.elrivio.tederen.activity.Share;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class ShareToMessageChosePersionActivity_ViewBinding extends MyActivity_ViewBinding {
    private ShareToMessageChosePersionActivity target;

    private View view7f0903a6;
    private View view7f0900fe;
    private View view7f0901d6;
    private View view7f0901ff;
    private View view7f090567;

    @UiThread
    public ShareToMessageChosePersionActivity_ViewBinding(ShareToMessageChosePersionActivity target) {
        // Binds against the window's decor view, so ids are searched in the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareToMessageChosePersionActivity_ViewBinding(final ShareToMessageChosePersionActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0901d6 = view;
        // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread
        // has handled the current one, so a quick double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        view7f0901ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
        target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
        view7f0903a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerViewZjlt = Utils.findRequiredViewAsType(source, R.id.recyclerView_zjlt, "field 'recyclerViewZjlt'", RecyclerView.class);
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
        // dw_list and zj_list have no field in the activity. Only their listener is set, and the
        // view is kept here so it can be detached later.
        view = Utils.findRequiredView(source, R.id.dw_list, "method 'onViewClicked'");
        view7f0900fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zj_list, "method 'onViewClicked'");
        view7f090567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareToMessageChosePersionActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivMenu = null;
        target.seachLay = null;
        target.recyclerViewZjlt = null;
        target.llTittle = null;
        target.navigationView = null;

        // Removing the listeners means the views no longer hold the anonymous listeners that
        // reference the activity.
        view7f0901d6.setOnClickListener(null);
        view7f0901d6 = null;
        view7f0901ff.setOnClickListener(null);
        view7f0901ff = null;
        view7f0903a6.setOnClickListener(null);
        view7f0903a6 = null;
        view7f0900fe.setOnClickListener(null);
        view7f0900fe = null;
        view7f090567.setOnClickListener(null);
        view7f090567 = null;

        // The parent's bindings are released last, after this class's own fields and listeners.
        super.unbind();
    }
}
