/*
 * Binds the compose screen of ZhuanfaToHuatiActivity by looking up its views under a root view. It
 * stores eleven of them in activity fields and attaches debounced click listeners to twelve views,
 * all of which call the activity's single onViewClicked. Some views are both stored and clickable.
 * file, pic, take_phone, note, collection and jianpan are clickable only, while etBiaoti,
 * etContext, llAdd, llZt and mainLay are stored only. unbind may run once, after which the
 * activity's fields are null and every listener is removed.
 */
package com.elrivio.tederen.activity.zhuanfa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;

public class ZhuanfaToHuatiActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound. unbind clears it and uses null to detect a repeat call.
     */
    private ZhuanfaToHuatiActivity target;

    /**
     * One reference per clickable view, so unbind can detach each listener, including listeners on
     * views that have no activity field.
     */
    private View titleView;
    private View ivBackView;
    private View ivMenuView;
    private View sendView;
    private View imageAddView;
    private View zitiView;
    private View fileView;
    private View picView;
    private View takePhoneView;
    private View noteView;
    private View collectionView;
    private View jianpanView;

    @UiThread
    public ZhuanfaToHuatiActivity_ViewBinding(ZhuanfaToHuatiActivity target) {
        // In this convenience form the window's decor view is the search root, so ids anywhere in
        // the activity's layout resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhuanfaToHuatiActivity_ViewBinding(final ZhuanfaToHuatiActivity target, View source) {
        // No base binding is invoked, so this class performs every lookup itself.
        this.target = target;

        View view;
        // findRequiredView throws if title is missing, and castView then throws if it is not a
        // TextView, with the quoted field name in the message. Lookup and cast are split because
        // the same view also receives a listener.
        view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
        target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
        titleView = view;
        // Debounced so that rapid repeat taps do not each reach onViewClicked. The clicked view is
        // passed through unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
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
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_add, "field 'imageAdd' and method 'onViewClicked'");
        target.imageAdd = Utils.castView(view, R.id.image_add, "field 'imageAdd'", ImageView.class);
        imageAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ziti, "field 'ziti' and method 'onViewClicked'");
        target.ziti = Utils.castView(view, R.id.ziti, "field 'ziti'", ImageView.class);
        zitiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These five views get no listener here, so a typed lookup is enough and no view field is
        // kept for unbind.
        target.etBiaoti = Utils.findRequiredViewAsType(source, R.id.et_biaoti, "field 'etBiaoti'", EditText.class);
        target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
        target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        target.llZt = Utils.findRequiredViewAsType(source, R.id.ll_zt, "field 'llZt'", LinearLayout.class);
        target.mainLay = Utils.findRequiredViewAsType(source, R.id.mainLay, "field 'mainLay'", LinearLayout.class);
        // From here the views get a listener but no activity field. The binding's own view fields
        // are the only references unbind can use to detach them.
        view = Utils.findRequiredView(source, R.id.file, "method 'onViewClicked'");
        fileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic, "method 'onViewClicked'");
        picView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.take_phone, "method 'onViewClicked'");
        takePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.note, "method 'onViewClicked'");
        noteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collection, "method 'onViewClicked'");
        collectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jianpan, "method 'onViewClicked'");
        jianpanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhuanfaToHuatiActivity target = this.target;
        // Calling unbind twice throws here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references into the view tree once it is
        // unbound.
        target.title = null;
        target.ivBack = null;
        target.ivMenu = null;
        target.send = null;
        target.imageAdd = null;
        target.ziti = null;
        target.etBiaoti = null;
        target.etContext = null;
        target.llAdd = null;
        target.llZt = null;
        target.mainLay = null;

        // Each listener is removed before its view reference is dropped. The anonymous listeners
        // capture the final target, so leaving them attached would keep the activity reachable
        // from its views.
        titleView.setOnClickListener(null);
        titleView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivMenuView.setOnClickListener(null);
        ivMenuView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        imageAddView.setOnClickListener(null);
        imageAddView = null;
        zitiView.setOnClickListener(null);
        zitiView = null;
        fileView.setOnClickListener(null);
        fileView = null;
        picView.setOnClickListener(null);
        picView = null;
        takePhoneView.setOnClickListener(null);
        takePhoneView = null;
        noteView.setOnClickListener(null);
        noteView = null;
        collectionView.setOnClickListener(null);
        collectionView = null;
        jianpanView.setOnClickListener(null);
        jianpanView = null;
    }
}
