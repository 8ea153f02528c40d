/*
 * Links each annotated field of NoteDetailActivity to the view with the matching id inside the
 * source view, checking each view's type. It sends taps on the back and save views through
 * debouncing listeners to onViewClicked. unbind clears those fields and listeners and then defers
 * to the base binding.
 */
package com.elrivio.tederen.activity.note;

import android.support.annotation.UiThread;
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
import com.elrivio.tederen.widget.CleanEditText;

public class NoteDetailActivity_ViewBinding extends MyActivity_ViewBinding {
    /**
     * Held until unbind; a null value means the bindings are already cleared.
     */
    private NoteDetailActivity target;

    /**
     * Kept so that unbind can detach the click listeners it installed.
     */
    private View ivBackView;
    private View flSaveView;

    @UiThread
    public NoteDetailActivity_ViewBinding(NoteDetailActivity target) {
        // Binding against the window's decor view lets every id in the activity layout be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoteDetailActivity_ViewBinding(final NoteDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // A required view that is missing or of the wrong type fails at once, and the description
        // string names the field in that error.
        target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_note_detail, "field 'rvDetails'", RecyclerView.class);
        View view;
        // The same view serves both the ivBack field and the click handler, so it is found once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p_view) {
                target.onViewClicked(p_view);
            }
        });
        target.etComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'etComments'", CleanEditText.class);
        target.tv_total_comment = Utils.findRequiredViewAsType(source, R.id.tv_total_comment, "field 'tv_total_comment'", TextView.class);
        target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
        target.tv_zan_amount = Utils.findRequiredViewAsType(source, R.id.tv_zan_amount, "field 'tv_zan_amount'", TextView.class);
        target.iv_save = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'iv_save'", ImageView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
        target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
        target.tv_shared = Utils.findRequiredViewAsType(source, R.id.tv_shared, "field 'tv_shared'", TextView.class);
        target.llLay = Utils.findRequiredViewAsType(source, R.id.ll_lay, "field 'llLay'", LinearLayout.class);
        // The save frame gets the same field and click wiring as the back button.
        view = Utils.findRequiredView(source, R.id.fl_save, "field 'flSave' and method 'onViewClicked'");
        target.flSave = Utils.castView(view, R.id.fl_save, "field 'flSave'", FrameLayout.class);
        flSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p_view) {
                target.onViewClicked(p_view);
            }
        });
    }

    @Override
    public void unbind() {
        NoteDetailActivity target = this.target;
        // A second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDetails = null;
        target.ivBack = null;
        target.etComments = null;
        target.tv_total_comment = null;
        target.iv_zan = null;
        target.tv_zan_amount = null;
        target.iv_save = null;
        target.tv_save = null;
        target.iv_share = null;
        target.tv_shared = null;
        target.llLay = null;
        target.flSave = null;

        // Listeners are removed so the views stop calling into the activity after unbind.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        flSaveView.setOnClickListener(null);
        flSaveView = null;

        // The base binding clears its own fields after this class has cleared the activity's
        // fields.
        super.unbind();
    }
}
