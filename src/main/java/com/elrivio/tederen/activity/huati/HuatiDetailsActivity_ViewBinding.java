/*
 * Binds the views of a HuatiDetailsActivity layout to the activity's fields: the drawer and its
 * navigation view, the list, a comment entry view, and the flZan, flSave and flShare frames with
 * their icons and text. Six of those views forward clicks to the activity's single onViewClicked.
 * The private view fields exist only so unbind can later detach those six listeners. unbind then
 * clears the activity's fields in the same way, and the base MyActivity_ViewBinding is bound first
 * and unbound last.
 */
package com.elrivio.tederen.activity.huati;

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

public class HuatiDetailsActivity_ViewBinding extends MyActivity_ViewBinding {
    /**
     * Non-null from construction until unbind. Null afterwards, which marks the binding as spent.
     */
    private HuatiDetailsActivity target;

    /**
     * Holds the iv_back, iv_menu, et_comments, fl_zan, fl_save and fl_share views in that order,
     * each kept only to remove its click listener later.
     */
    private View view7f0901d6;
    private View view7f0901ff;
    private View view7f090118;
    private View view7f090168;
    private View view7f090163;
    private View view7f090165;

    @UiThread
    public HuatiDetailsActivity_ViewBinding(HuatiDetailsActivity target) {
        // Finds views under the window's decor view, which holds the layout only after the
        // activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HuatiDetailsActivity_ViewBinding(HuatiDetailsActivity target, View source) {
        // MyActivity_ViewBinding binds its share of the layout before any of the views below are
        // looked up.
        super(target, source);

        this.target = target;

        View view;
        // If the layout lacks iv_back, this throws IllegalStateException naming ivBack and
        // onViewClicked in its message. A view of the wrong class makes castView throw instead.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0901d6 = view;
        // Clicks come in through a debouncing listener, so a second click arriving before the
        // first has been handled is dropped.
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
        // Views bound with findRequiredViewAsType get a field on the activity but no listener and
        // no private field here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.et_comments, "field 'etComments' and method 'onViewClicked'");
        // et_comments is stored as a TextView and also gets a click listener, so taps on it reach
        // onViewClicked like the buttons do.
        target.etComments = Utils.castView(view, R.id.et_comments, "field 'etComments'", TextView.class);
        view7f090118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The count and icon views inside the frames are bound only for reading and updating.
        // Clicks are wired on the enclosing frames, not on them.
        target.tvTotalComment = Utils.findRequiredViewAsType(source, R.id.tv_total_comment, "field 'tvTotalComment'", TextView.class);
        target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
        target.tvZanAmount = Utils.findRequiredViewAsType(source, R.id.tv_zan_amount, "field 'tvZanAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_zan, "field 'flZan' and method 'onViewClicked'");
        target.flZan = Utils.castView(view, R.id.fl_zan, "field 'flZan'", FrameLayout.class);
        view7f090168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_save, "field 'flSave' and method 'onViewClicked'");
        target.flSave = Utils.castView(view, R.id.fl_save, "field 'flSave'", FrameLayout.class);
        view7f090163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.tvShared = Utils.findRequiredViewAsType(source, R.id.tv_shared, "field 'tvShared'", TextView.class);
        target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_share, "field 'flShare' and method 'onViewClicked'");
        target.flShare = Utils.castView(view, R.id.fl_share, "field 'flShare'", FrameLayout.class);
        view7f090165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The navigation view and the DrawerLayout are bound last. Like every lookup above, they
        // throw if the id is missing from the layout.
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
        target.dlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dlMain'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        HuatiDetailsActivity target = this.target;
        // Throws on a second unbind rather than calling setOnClickListener on views already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here, so the activity holds no views
        // after unbind.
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
        target.ivShare = null;
        target.tvShared = null;
        target.titletv = null;
        target.flShare = null;
        target.navigationView = null;
        target.dlMain = null;

        // Detaching the listener frees the activity captured by its closure. Skipping this would
        // leave each view referencing the activity.
        view7f0901d6.setOnClickListener(null);
        view7f0901d6 = null;
        view7f0901ff.setOnClickListener(null);
        view7f0901ff = null;
        view7f090118.setOnClickListener(null);
        view7f090118 = null;
        view7f090168.setOnClickListener(null);
        view7f090168 = null;
        view7f090163.setOnClickListener(null);
        view7f090163 = null;
        view7f090165.setOnClickListener(null);
        view7f090165 = null;

        // The parent binding is released after this class, the reverse of the order used in the
        // constructor.
        super.unbind();
    }
}
