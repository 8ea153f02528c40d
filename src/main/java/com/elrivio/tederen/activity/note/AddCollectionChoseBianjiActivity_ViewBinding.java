/*
 * Assigns AddCollectionChoseBianjiActivity's view fields from its layout and wires four click
 * sources to two handlers. Back and search go to onViewClicked; select-all and confirm go to
 * onViewClickedBJ; both switch on the view id. The base binding runs first in the constructor and
 * is released last in unbind. After unbind every view field of the activity is null, so the
 * activity must not use them from then on.
 */
package com.elrivio.tederen.activity.note;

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

/**
 * Binds the activity's views by id and routes clicks to onViewClicked and onViewClickedBJ.
 */
public class AddCollectionChoseBianjiActivity_ViewBinding extends MyActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind sets it to null, which marks the binding as
     * released.
     */
    private AddCollectionChoseBianjiActivity target;

    /**
     * Views that got click listeners are kept so unbind can detach them.
     */
    private View ivBackSource;
    private View seachLaySource;
    private View quanxuanSource;
    private View quedingSource;

    @UiThread
    public AddCollectionChoseBianjiActivity_ViewBinding(AddCollectionChoseBianjiActivity target) {
        // With no explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for each id. A layout that lacks one of these ids, or has a view
     * of another class there, makes this constructor throw.
     */
    @UiThread
    public AddCollectionChoseBianjiActivity_ViewBinding(final AddCollectionChoseBianjiActivity target, View source) {
        // The base binding fills the inherited fields before this class fills its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. The message names the field and handler
        // for that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // The same view object becomes both the field and the click source, and castView checks
        // that it is an ImageView.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackSource = view;
        // Debouncing listener: rapid repeated taps run the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through so onViewClicked can branch on its id between
                // back and search.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
        target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
        seachLaySource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are looked up and type-checked in one call.
        target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", FrameLayout.class);
        target.choseType = Utils.findRequiredViewAsType(source, R.id.chose_type, "field 'choseType'", TextView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
        target.recyclerViewPersion = Utils.findRequiredViewAsType(source, R.id.recyclerView_persion, "field 'recyclerViewPersion'", RecyclerView.class);
        target.titelRl = Utils.findRequiredViewAsType(source, R.id.titel_rl, "field 'titelRl'", RelativeLayout.class);
        // quanxuan and queding share onViewClickedBJ, which separates select-all from confirm by
        // id.
        view = Utils.findRequiredView(source, R.id.quanxuan, "field 'quanxuan' and method 'onViewClickedBJ'");
        target.quanxuan = Utils.castView(view, R.id.quanxuan, "field 'quanxuan'", TextView.class);
        quanxuanSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedBJ(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.queding, "field 'queding' and method 'onViewClickedBJ'");
        target.queding = Utils.castView(view, R.id.queding, "field 'queding'", TextView.class);
        quedingSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedBJ(p0);
            }
        });
        // Each lookup is independent of the others, so these last two fields do not rely on the
        // views bound above.
        target.subRefresh = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'subRefresh'", SmartRefreshLayout.class);
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after the binding's own reference is gone.
        AddCollectionChoseBianjiActivity target = this.target;
        // A second unbind fails fast instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a later unbind reaches the guard above.
        this.target = null;

        // Each of the eleven fields set in the constructor is nulled here.
        target.ivBack = null;
        target.seachLay = null;
        target.titleLay = null;
        target.choseType = null;
        target.navigationView = null;
        target.recyclerViewPersion = null;
        target.titelRl = null;
        target.quanxuan = null;
        target.queding = null;
        target.subRefresh = null;
        target.llTittle = null;

        // Detach listeners so these views no longer hold the activity after unbind.
        ivBackSource.setOnClickListener(null);
        // Dropping the stored view as well leaves the binding holding nothing.
        ivBackSource = null;
        seachLaySource.setOnClickListener(null);
        seachLaySource = null;
        quanxuanSource.setOnClickListener(null);
        quanxuanSource = null;
        quedingSource.setOnClickListener(null);
        quedingSource = null;

        // Parent bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
