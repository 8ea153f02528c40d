/*
 * Connects PersonInfoActivity's views to its fields and its click handler. The constructor finds
 * each required view in the source view, casts it to the field's type and stores it on the target.
 * For the twelve clickable ids it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind undoes this: it nulls the
 * target's fields, removes the listeners through the saved views, and then lets the base class
 * unbind; a second unbind call throws.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;
import com.elrivio.tederen.widget.PortraitView;

public class PersonInfoActivity_ViewBinding extends MyActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private PersonInfoActivity target;

    /**
     * The clickable views are kept here because unbind nulls the target's fields before it
     * detaches the listeners.
     */
    private View view7f0901d6;
    private View view7f0901ff;
    private View view7f090277;
    private View view7f090294;
    private View view7f09029e;
    private View view7f090269;
    private View view7f090270;
    private View view7f0902a0;
    private View view7f090274;
    private View view7f090296;
    private View view7f090272;
    private View view7f09032e;

    @UiThread
    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        // The one-argument form binds against the window's decor view, so every id must be found
        // inside the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        // The base binding runs before any of this class's fields are bound.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the source; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so the layout and the field type
        // must agree.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0901d6 = view;
        // The debouncing listener keeps rapid repeat taps from running onViewClicked twice for one
        // gesture.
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

        view = Utils.findRequiredView(source, R.id.ll_head_image, "field 'llHeadImage' and method 'onViewClicked'");
        target.llHeadImage = Utils.castView(view, R.id.ll_head_image, "field 'llHeadImage'", LinearLayout.class);
        view7f090277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_nick_name, "field 'llNickName' and method 'onViewClicked'");
        target.llNickName = Utils.castView(view, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
        view7f090294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
        target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        view7f09029e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
        target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        view7f090269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_description, "field 'llDescription' and method 'onViewClicked'");
        target.llDescription = Utils.castView(view, R.id.ll_description, "field 'llDescription'", LinearLayout.class);
        view7f090270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
        target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
        view7f0902a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_ewm_code, "field 'llEwmCode' and method 'onViewClicked'");
        target.llEwmCode = Utils.castView(view, R.id.ll_ewm_code, "field 'llEwmCode'", LinearLayout.class);
        view7f090274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
        target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        view7f090296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_email, "field 'llEmail' and method 'onViewClicked'");
        target.llEmail = Utils.castView(view, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
        view7f090272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Views with no click handler are found and cast in one step, with no saved view field.
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);

        target.danwei = Utils.findRequiredViewAsType(source, R.id.danwei, "field 'danwei'", TextView.class);

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);

        view = Utils.findRequiredView(source, R.id.portrait, "field 'portrait' and method 'onViewClicked'");
        target.portrait = Utils.castView(view, R.id.portrait, "field 'portrait'", PortraitView.class);
        view7f09032e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // llTitle is bound last; initData passes it to TranslucentStatusUtil.
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PersonInfoActivity target = this.target;
        // The target is copied to a local and cleared first, so any later unbind call hits this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the target's references lets the views be released along with the binding.
        target.ivBack = null;
        target.ivMenu = null;
        target.llHeadImage = null;
        target.llNickName = null;
        target.llSex = null;
        target.llCompany = null;
        target.llDescription = null;
        target.llSign = null;
        target.llEwmCode = null;
        target.llPhone = null;
        target.llEmail = null;
        target.tvSex = null;
        target.danwei = null;
        target.tvName = null;
        target.portrait = null;
        target.llTitle = null;

        // Listeners are removed through the saved views, since the target fields were just nulled.
        view7f0901d6.setOnClickListener(null);
        view7f0901d6 = null;
        view7f0901ff.setOnClickListener(null);
        view7f0901ff = null;
        view7f090277.setOnClickListener(null);
        view7f090277 = null;
        view7f090294.setOnClickListener(null);
        view7f090294 = null;
        view7f09029e.setOnClickListener(null);
        view7f09029e = null;
        view7f090269.setOnClickListener(null);
        view7f090269 = null;
        view7f090270.setOnClickListener(null);
        view7f090270 = null;
        view7f0902a0.setOnClickListener(null);
        view7f0902a0 = null;
        view7f090274.setOnClickListener(null);
        view7f090274 = null;
        view7f090296.setOnClickListener(null);
        view7f090296 = null;
        view7f090272.setOnClickListener(null);
        view7f090272 = null;
        view7f09032e.setOnClickListener(null);
        view7f09032e = null;

        // The base class unbinds last, after this class has cleared its own fields.
        super.unbind();
    }
}
