/*
 * ButterKnife-style binding for YanzhengxingxiActivity: it looks up required views in a root view,
 * assigns the activity's fields, and sends back, menu and edit clicks to onViewClicked. unbind
 * reverses all of this once, clearing the fields and detaching the listeners.
 */
package com.elrivio.tederen.activity.notice;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class YanzhengxingxiActivity_ViewBinding extends MyActivity_ViewBinding {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private YanzhengxingxiActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners; iv_edit has no
     * activity field of its own.
     */
    private View view2131296726;
    private View view2131296767;
    private View view2131296739;

    @UiThread
    public YanzhengxingxiActivity_ViewBinding(YanzhengxingxiActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YanzhengxingxiActivity_ViewBinding(final YanzhengxingxiActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, with a message naming the field and the
        // method.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296726 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been posted
        // through, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        target.subRefresh = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'subRefresh'", SmartRefreshLayout.class);
        target.recyclerViewPersion = Utils.findRequiredViewAsType(source, R.id.recyclerView_persion, "field 'recyclerViewPersion'", RecyclerView.class);
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
        view2131296739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YanzhengxingxiActivity target = this.target;
        // A second unbind fails fast instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.ivMenu = null;
        target.subRefresh = null;
        target.recyclerViewPersion = null;
        target.llTittle = null;

        // Removing the listeners stops these views from keeping a reference to the activity.
        view2131296726.setOnClickListener(null);
        view2131296726 = null;
        view2131296767.setOnClickListener(null);
        view2131296767 = null;
        view2131296739.setOnClickListener(null);
        view2131296739 = null;

        // The base class clears its own bindings after this subclass.
        super.unbind();
    }
}
