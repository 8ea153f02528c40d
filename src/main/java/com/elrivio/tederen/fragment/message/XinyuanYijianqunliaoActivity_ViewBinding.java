/*
 * Connects the activity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id and casts it into the target's field. For the six
 * clickable views it also installs a DebouncingOnClickListener that forwards to onViewClicked, and
 * keeps each of those views in a view… field. unbind clears the target's fields, detaches every
 * listener and drops the references. A second call to unbind throws IllegalStateException.
 */
package com.elrivio.tederen.fragment.message;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class XinyuanYijianqunliaoActivity_ViewBinding extends MyActivity_ViewBinding {
    private XinyuanYijianqunliaoActivity target;

    private View view7f0901d6;
    private View view7f0901ff;
    private View view7f090413;
    private View view7f090192;
    private View view7f09002a;
    private View view7f09018a;

    @UiThread
    public XinyuanYijianqunliaoActivity_ViewBinding(XinyuanYijianqunliaoActivity target) {
        // Uses the window's decor view as the root in which every id is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XinyuanYijianqunliaoActivity_ViewBinding(XinyuanYijianqunliaoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with an error built from this description when the id is absent
        // from the layout. Every view listed here must therefore exist.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The clickable view is kept so unbind can remove its listener later.
        view7f0901d6 = view;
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
        view = Utils.findRequiredView(source, R.id.sure_number, "field 'sureNumber' and method 'onViewClicked'");
        target.sureNumber = Utils.castView(view, R.id.sure_number, "field 'sureNumber'", TextView.class);
        view7f090413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one step. No reference is kept for
        // them, since there is no listener to clear.
        target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.head_pic, "field 'headPic' and method 'onViewClicked'");
        target.headPic = Utils.castView(view, R.id.head_pic, "field 'headPic'", SimpleDraweeView.class);
        view7f090192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.groupChatName = Utils.findRequiredViewAsType(source, R.id.group_chat_name, "field 'groupChatName'", EditText.class);
        target.groupChatIntroduce = Utils.findRequiredViewAsType(source, R.id.group_chat_introduce, "field 'groupChatIntroduce'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
        target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
        view7f09002a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotalMember = Utils.findRequiredViewAsType(source, R.id.tv_total_member, "field 'tvTotalMember'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
        // This view gets a listener but no field. onViewClicked handles it in the same case as
        // head_pic.
        view = Utils.findRequiredView(source, R.id.group_chat_head_introcal, "method 'onViewClicked'");
        view7f09018a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        XinyuanYijianqunliaoActivity target = this.target;
        // Guards against a second unbind. Target is nulled right after, so a repeat call reaches
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivMenu = null;
        target.sureNumber = null;
        target.headText = null;
        target.headPic = null;
        target.groupChatName = null;
        target.groupChatIntroduce = null;
        target.add = null;
        target.tvTotalMember = null;
        target.recyclerView = null;
        target.llTittle = null;

        // Each listener is removed before its reference is dropped, so the views stop calling
        // onViewClicked on the unbound activity.
        view7f0901d6.setOnClickListener(null);
        view7f0901d6 = null;
        view7f0901ff.setOnClickListener(null);
        view7f0901ff = null;
        view7f090413.setOnClickListener(null);
        view7f090413 = null;
        view7f090192.setOnClickListener(null);
        view7f090192 = null;
        view7f09002a.setOnClickListener(null);
        view7f09002a = null;
        view7f09018a.setOnClickListener(null);
        view7f09018a = null;

        // The parent's bindings are released last, after this class's own.
        super.unbind();
    }
}
