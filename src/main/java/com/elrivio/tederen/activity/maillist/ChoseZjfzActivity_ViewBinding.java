/*
 * Binds ChoseZjfzActivity's annotated fields and click handler to views under a root view, and
 * undoes that in unbind. The constructor looks up each id, fails when a required view is missing
 * or has the wrong type, and routes clicks on iv_back and iv_scan to onViewClicked. Those two
 * views are also kept in fields so unbind can detach their listeners.
 */
package com.elrivio.tederen.activity.maillist;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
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

public class ChoseZjfzActivity_ViewBinding extends MyActivity_ViewBinding {
    private ChoseZjfzActivity target;

    private View view2131296726;
    private View view2131296786;

    @UiThread
    public ChoseZjfzActivity_ViewBinding(ChoseZjfzActivity target) {
        // With only the activity given, its window's decor view becomes the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoseZjfzActivity_ViewBinding(final ChoseZjfzActivity target, View source) {
        // MyActivity_ViewBinding binds first, then this class binds its own views.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296726 = view;
        // Debouncing ignores further clicks until a re-enable step posted to the main thread has
        // run, so taps that land together call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        view2131296786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", FrameLayout.class);
        target.choseType = Utils.findRequiredViewAsType(source, R.id.chose_type, "field 'choseType'", TextView.class);
        target.recyclerViewZj = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewZj'", RecyclerView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChoseZjfzActivity target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the bound fields so the activity keeps no view references after unbinding.
        target.ivBack = null;
        target.ivScan = null;
        target.titleLay = null;
        target.choseType = null;
        target.recyclerViewZj = null;
        target.navigationView = null;
        target.llTittle = null;

        // Listeners are removed because each one holds the activity as target.
        view2131296726.setOnClickListener(null);
        view2131296726 = null;
        view2131296786.setOnClickListener(null);
        view2131296786 = null;

        // The base bindings are released last, the reverse of the constructor's order.
        super.unbind();
    }
}
