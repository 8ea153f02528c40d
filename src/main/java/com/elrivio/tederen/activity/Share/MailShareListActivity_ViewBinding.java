/*
 * Connects MailShareListActivity's fields to views in its layout, sends clicks on four of them to
 * onViewClicked, and undoes all of it in unbind. The constructor looks up each id under source and
 * casts it to the field's type. For clickable views it also keeps the view in a field so unbind
 * can remove the listener later. A lookup fails if the layout lacks an id, and the quoted text
 * names the missing binding.
 */
package com.elrivio.tederen.activity.Share;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class MailShareListActivity_ViewBinding extends MyActivity_ViewBinding {
    private MailShareListActivity target;
    private View ivBackView;
    private View ivMenuView;
    private View seachLayView;
    private View addFileView;

    @UiThread
    public MailShareListActivity_ViewBinding(MailShareListActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MailShareListActivity_ViewBinding(final MailShareListActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
        // has moved past the current one, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        ivMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
        target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
        seachLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are only assigned and need no stored reference.
        target.recyclerViewMr = Utils.findRequiredViewAsType(source, R.id.recyclerView_mr, "field 'recyclerViewMr'", RecyclerView.class);
        target.recyclerViewZj = Utils.findRequiredViewAsType(source, R.id.recyclerView_zj, "field 'recyclerViewZj'", RecyclerView.class);
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.addfile, "field 'addFile' and method 'onViewClicked'");
        target.addFile = Utils.castView(view, R.id.addfile, "field 'addFile'", RelativeLayout.class);
        addFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    }

    @Override
    public void unbind() {
        MailShareListActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the other fields makes the check above fail for any later call.
        this.target = null;

        target.ivBack = null;
        target.ivMenu = null;
        target.seachLay = null;
        target.recyclerViewMr = null;
        target.recyclerViewZj = null;
        target.llTittle = null;
        target.addFile = null;
        target.navigationView = null;

        // Removing the listeners means these views no longer hold the anonymous listeners that
        // refer to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivMenuView.setOnClickListener(null);
        ivMenuView = null;
        seachLayView.setOnClickListener(null);
        seachLayView = null;
        addFileView.setOnClickListener(null);
        addFileView = null;

        // The base class releases its own bindings last.
        super.unbind();
    }
}
