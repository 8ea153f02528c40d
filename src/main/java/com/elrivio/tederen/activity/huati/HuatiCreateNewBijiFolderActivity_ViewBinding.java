/*
 * Binds the views of a HuatiCreateNewBijiFolderActivity layout into the activity's fields and
 * sends clicks on six of them to its one onViewClicked method. The constructor finds each view
 * under a root view, casts it to the widget type of its field and stores it. The clickable views
 * are also kept in private fields so their listeners can be removed later. unbind undoes this: it
 * clears every field the constructor set, detaches the six listeners and then lets
 * MyActivity_ViewBinding clear its own bindings. An instance binds once and can be unbound once.
 */
package com.elrivio.tederen.activity.huati;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class HuatiCreateNewBijiFolderActivity_ViewBinding extends MyActivity_ViewBinding {
    /**
     * Activity whose fields this binding fills. unbind sets it to null, which is how a second
     * unbind call is caught.
     */
    private HuatiCreateNewBijiFolderActivity target;

    /**
     * Keeps the iv_back view so unbind can detach its listener. The five fields below do the same
     * for tv_down, add, ll_ck_private, ll_ck_public and ll_ck_share.
     */
    private View view7f0901d6;
    private View view7f090493;
    private View view7f09002a;
    private View view7f090262;
    private View view7f090263;
    private View view7f090264;

    @UiThread
    public HuatiCreateNewBijiFolderActivity_ViewBinding(HuatiCreateNewBijiFolderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HuatiCreateNewBijiFolderActivity_ViewBinding(HuatiCreateNewBijiFolderActivity target, View source) {
        // The base binding runs first, so the views MyActivity_ViewBinding handles are in place
        // before this class binds its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, with this description string in the
        // message, when no view with the id exists under source. castView then throws if the view
        // is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0901d6 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap reaches onViewClicked once. All six clickable views share
        // onViewClicked, so that method has to tell them apart by clickedView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The listener captures the constructor's target parameter, so the view keeps the
                // activity reachable until unbind removes the listener.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDone' and method 'onViewClicked'");
        target.tvDone = Utils.castView(view, R.id.tv_down, "field 'tvDone'", TextView.class);
        view7f090493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler are found and cast in one call. They get no private field,
        // because unbind has no listener to detach from them.
        target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rvPerson, "field 'rvPerson'", RecyclerView.class);
        target.isEditable1 = Utils.findRequiredViewAsType(source, R.id.isEditable1, "field 'isEditable1'", CheckBox.class);
        target.isEditable2 = Utils.findRequiredViewAsType(source, R.id.isEditable2, "field 'isEditable2'", CheckBox.class);
        target.isEditable3 = Utils.findRequiredViewAsType(source, R.id.isEditable3, "field 'isEditable3'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.add, "field 'addUsers' and method 'onViewClicked'");
        target.addUsers = Utils.castView(view, R.id.add, "field 'addUsers'", ImageView.class);
        view7f09002a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ck_private, "field 'llCkPrivate' and method 'onViewClicked'");
        target.llCkPrivate = Utils.castView(view, R.id.ll_ck_private, "field 'llCkPrivate'", LinearLayout.class);
        view7f090262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.siyou = Utils.findRequiredViewAsType(source, R.id.siyou, "field 'siyou'", RelativeLayout.class);
        target.gongkai = Utils.findRequiredViewAsType(source, R.id.gongkai, "field 'gongkai'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_ck_public, "field 'llCkPublic' and method 'onViewClicked'");
        target.llCkPublic = Utils.castView(view, R.id.ll_ck_public, "field 'llCkPublic'", LinearLayout.class);
        view7f090263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ck_share, "field 'llCkShare' and method 'onViewClicked'");
        target.llCkShare = Utils.castView(view, R.id.ll_ck_share, "field 'llCkShare'", LinearLayout.class);
        view7f090264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etFolderName = Utils.findRequiredViewAsType(source, R.id.et_folder_name, "field 'etFolderName'", EditText.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local before clearing it, so the rest of the method can still
        // reach the activity.
        HuatiCreateNewBijiFolderActivity target = this.target;
        // A repeated call finds target already null and fails here before it touches any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields lets the views be collected even if the activity
        // object lives on after its layout.
        target.ivBack = null;
        target.tvDone = null;
        target.rvPerson = null;
        target.isEditable1 = null;
        target.isEditable2 = null;
        target.isEditable3 = null;
        target.addUsers = null;
        target.llCkPrivate = null;
        target.siyou = null;
        target.gongkai = null;
        target.llCkPublic = null;
        target.llCkShare = null;
        target.etFolderName = null;
        target.tvName = null;
        target.llTittle = null;

        // Removing each listener breaks the path from the view back to the activity through the
        // anonymous listener. The private field is then cleared as well.
        view7f0901d6.setOnClickListener(null);
        view7f0901d6 = null;
        view7f090493.setOnClickListener(null);
        view7f090493 = null;
        view7f09002a.setOnClickListener(null);
        view7f09002a = null;
        view7f090262.setOnClickListener(null);
        view7f090262 = null;
        view7f090263.setOnClickListener(null);
        view7f090263 = null;
        view7f090264.setOnClickListener(null);
        view7f090264 = null;

        // The base class is unbound last, after this class has cleared its own fields and
        // listeners.
        super.unbind();
    }
}
