/*
 * Connects the meeting-summary details activity's fields to the views in its layout. The
 * constructor finds each view by id, checks its type and stores it in the matching field of the
 * target activity. Six clickable views (back, menu, comment box, like, save and share) get a
 * debounced listener that forwards each click to the activity's onViewClicked(View). unbind undoes
 * this: it nulls every field, removes the six listeners and then calls the superclass. A binding
 * can be cleared only once, because a second unbind throws IllegalStateException.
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

public class HuiyijiyaoDetailsActivity_ViewBinding extends MyActivity_ViewBinding {
    /**
     * Holds the activity that unbind clears; it is set to null once unbinding starts, which marks
     * the binding as cleared.
     */
    private HuiyijiyaoDetailsActivity target;

    /**
     * This and the next five View fields keep the clickable views so unbind can remove their
     * listeners after the activity's own fields have been nulled.
     */
    private View view2131296726;

    private View view2131296767;

    private View view2131296536;

    private View view2131296616;

    private View view2131296611;

    private View view2131296613;

    @UiThread
    public HuiyijiyaoDetailsActivity_ViewBinding(HuiyijiyaoDetailsActivity target) {
        // Searches the window's decor view, so every required id must be somewhere in the
        // activity's window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HuiyijiyaoDetailsActivity_ViewBinding(final HuiyijiyaoDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found, and the error message is built from the
        // description string; castView then fails if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296726 = view;
        // ButterKnife's debouncing listener turns itself off after a click and turns back on in a
        // runnable posted to the view, so a second tap on any debounced view before then is
        // ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same method, so the activity has to branch on the
                // clicked view's id.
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
        // The list has no click binding here; findRequiredViewAsType does the lookup and the type
        // check in one call.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // et_comments is bound as a TextView, and taps on it are routed to the shared click
        // handler.
        view = Utils.findRequiredView(source, R.id.et_comments, "field 'etComments' and method 'onViewClicked'");
        target.etComments = Utils.castView(view, R.id.et_comments, "field 'etComments'", TextView.class);
        view2131296536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These labels and icons are bound only as fields, so the activity can update like, save
        // and share counts or icons without listening to them.
        target.tvTotalComment = Utils.findRequiredViewAsType(source, R.id.tv_total_comment, "field 'tvTotalComment'", TextView.class);
        target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
        target.tvZanAmount = Utils.findRequiredViewAsType(source, R.id.tv_zan_amount, "field 'tvZanAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_zan, "field 'flZan' and method 'onViewClicked'");
        target.flZan = Utils.castView(view, R.id.fl_zan, "field 'flZan'", FrameLayout.class);
        view2131296616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_save, "field 'flSave' and method 'onViewClicked'");
        target.flSave = Utils.castView(view, R.id.fl_save, "field 'flSave'", FrameLayout.class);
        view2131296611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // fala is looked up and type-checked like the others, with no listener.
        target.fala = Utils.findRequiredViewAsType(source, R.id.fala, "field 'fala'", LinearLayout.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.tvShared = Utils.findRequiredViewAsType(source, R.id.tv_shared, "field 'tvShared'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_share, "field 'flShare' and method 'onViewClicked'");
        target.flShare = Utils.castView(view, R.id.fl_share, "field 'flShare'", FrameLayout.class);
        view2131296613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
        target.dlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dlMain'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        HuiyijiyaoDetailsActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other work, so a repeated or re-entrant call reaches the
        // guard above.
        this.target = null;

        // After this point the activity's view fields are null, so any later use of them in the
        // activity raises NullPointerException.
        target.ivBack = null;
        target.ivMenu = null;
        target.recyclerView = null;
        target.etComments = null;
        target.tvTotalComment = null;
        target.ivZan = null;
        target.tvZanAmount = null;
        target.flZan = null;
        target.ivSave = null;
        target.tvSave = null;
        target.flSave = null;
        target.fala = null;
        target.ivShare = null;
        target.tvShared = null;
        target.flShare = null;
        target.navigationView = null;
        target.dlMain = null;

        // Each anonymous listener captured the final target, so removing it stops the views from
        // keeping the activity alive.
        view2131296726.setOnClickListener(null);
        view2131296726 = null;
        view2131296767.setOnClickListener(null);
        view2131296767 = null;
        view2131296536.setOnClickListener(null);
        view2131296536 = null;
        view2131296616.setOnClickListener(null);
        view2131296616 = null;
        view2131296611.setOnClickListener(null);
        view2131296611 = null;
        view2131296613.setOnClickListener(null);
        view2131296613 = null;

        // The superclass is unbound last, after this class's own fields.
        super.unbind();
    }
}
