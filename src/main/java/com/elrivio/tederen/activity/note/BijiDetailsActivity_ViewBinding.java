/*
 * Looks up BijiDetailsActivity's views under a root view, assigns them to its fields, and sends
 * taps on fl_share, fl_zan, fl_save, iv_menu, et_comments and iv_back to the single handler
 * onViewClicked, which must branch on the view id. The base MyActivity_ViewBinding binds first in
 * the constructor and is released last in unbind. The six clickable views are also held here, so
 * their listeners can be removed after the activity's fields are cleared.
 */
package com.elrivio.tederen.activity.note;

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

/**
 * Butter Knife binding for BijiDetailsActivity: fills its 17 view fields and sends the clicks of 6
 * views to onViewClicked. unbind releases them.
 */
public class BijiDetailsActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null means the bindings are released.
   */
  private BijiDetailsActivity target;

  /**
   * Each of these six is a clicked view, kept only so unbind can detach its listener; the
   * activity's own fields are nulled separately.
   */
  private View flShareView;
  private View flZanView;
  private View flSaveView;
  private View ivMenuView;
  private View etCommentsView;
  private View ivBackView;

  @UiThread
  public BijiDetailsActivity_ViewBinding(BijiDetailsActivity target) {
    // With no root given, lookups start at the window's decor view, so the content view must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BijiDetailsActivity_ViewBinding(final BijiDetailsActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before this class's.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: find it, cast it into the field, keep it for unbind, then
    // attach the listener.
    View view;
    // Views without a click handler are found and type-checked in one step; a missing id throws an
    // IllegalStateException naming the field.
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShared = Utils.findRequiredViewAsType(source, R.id.tv_shared, "field 'tvShared'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_share, "field 'flShare' and method 'onViewClicked'");
    target.flShare = Utils.castView(view, R.id.fl_share, "field 'flShare'", FrameLayout.class);
    flShareView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call this same method with the tapped view, so the handler must switch
        // on the view's id.
        target.onViewClicked(p0);
      }
    });
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvZanAmount = Utils.findRequiredViewAsType(source, R.id.tv_zan_amount, "field 'tvZanAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_zan, "field 'flZan' and method 'onViewClicked'");
    target.flZan = Utils.castView(view, R.id.fl_zan, "field 'flZan'", FrameLayout.class);
    flZanView = view;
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
    flSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalComment = Utils.findRequiredViewAsType(source, R.id.tv_total_comment, "field 'tvTotalComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.et_comments, "field 'etComments' and method 'onViewClicked'");
    // The cast is to TextView, so any TextView subclass in the layout, EditText included, passes
    // the check.
    target.etComments = Utils.castView(view, R.id.et_comments, "field 'etComments'", TextView.class);
    etCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dlMain'", DrawerLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the seventeen fields; after this line every field the activity reads from this
    // binding is set.
    target.fala = Utils.findRequiredViewAsType(source, R.id.fala, "field 'fala'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BijiDetailsActivity target = this.target;
    // A second unbind throws here instead of clearing already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so later calls hit the guard even if the steps below fail.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity must not touch its views after
    // unbind.
    target.ivShare = null;
    target.tvShared = null;
    target.flShare = null;
    target.ivZan = null;
    target.tvZanAmount = null;
    target.flZan = null;
    target.ivSave = null;
    target.tvSave = null;
    target.flSave = null;
    target.tvTotalComment = null;
    target.ivMenu = null;
    target.navigationView = null;
    target.etComments = null;
    target.dlMain = null;
    target.recyclerView = null;
    target.ivBack = null;
    target.fala = null;

    // The anonymous listeners capture target, so they are removed to stop these views from holding
    // the activity.
    flShareView.setOnClickListener(null);
    flShareView = null;
    flZanView.setOnClickListener(null);
    flZanView = null;
    flSaveView.setOnClickListener(null);
    flSaveView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    etCommentsView.setOnClickListener(null);
    etCommentsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base binding is released last, after this class's fields and listeners.
    super.unbind();
  }
}
