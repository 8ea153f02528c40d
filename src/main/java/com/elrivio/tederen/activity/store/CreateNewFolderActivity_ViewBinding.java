/*
 * Binds CreateNewFolderActivity's view fields to views found under a root view, sends clicks on
 * six of them to its single onViewClicked handler, and undoes all of this in unbind. The
 * constructor looks up each id once and casts it to the field's type. It also keeps the clickable
 * views in its own fields so that unbind can detach their listeners. Each binding must be unbound
 * once, and the parent binding is bound first and unbound last.
 */
package com.elrivio.tederen.activity.store;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class CreateNewFolderActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Held until unbind so that the same activity's fields can be cleared. Null afterwards marks the
   * binding as already cleared.
   */
  private CreateNewFolderActivity target;

  /**
   * These fields keep the clickable views apart from the typed target fields, so unbind can still
   * reach them to remove listeners after the target's fields are nulled.
   */
  private View ivBackView;

  private View tvDownView;

  private View addUsersView;

  private View llCkPrivateView;

  private View llCkPublicView;

  private View llCkShareView;

  @UiThread
  public CreateNewFolderActivity_ViewBinding(CreateNewFolderActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNewFolderActivity_ViewBinding(final CreateNewFolderActivity target, View source) {
    // The parent binding attaches its own views first, and its unbind runs last in unbind below.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method text when the id is not in the
    // layout, so a removed or renamed view shows up when binding rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession. Every click that gets
    // through goes to the one onViewClicked, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_down, "field 'tvDone'", TextView.class);
    tvDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and need no stored copy.
    target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rvPerson, "field 'rvPerson'", RecyclerView.class);
    target.isEditable1 = Utils.findRequiredViewAsType(source, R.id.isEditable1, "field 'isEditable1'", CheckBox.class);
    target.isEditable2 = Utils.findRequiredViewAsType(source, R.id.isEditable2, "field 'isEditable2'", CheckBox.class);
    target.isEditable3 = Utils.findRequiredViewAsType(source, R.id.isEditable3, "field 'isEditable3'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'addUsers' and method 'onViewClicked'");
    target.addUsers = Utils.castView(view, R.id.add, "field 'addUsers'", ImageView.class);
    addUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_private, "field 'llCkPrivate' and method 'onViewClicked'");
    target.llCkPrivate = Utils.castView(view, R.id.ll_ck_private, "field 'llCkPrivate'", LinearLayout.class);
    llCkPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_public, "field 'llCkPublic' and method 'onViewClicked'");
    target.llCkPublic = Utils.castView(view, R.id.ll_ck_public, "field 'llCkPublic'", LinearLayout.class);
    llCkPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_share, "field 'llCkShare' and method 'onViewClicked'");
    target.llCkShare = Utils.castView(view, R.id.ll_ck_share, "field 'llCkShare'", LinearLayout.class);
    llCkShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFolderName = Utils.findRequiredViewAsType(source, R.id.et_folder_name, "field 'etFolderName'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreateNewFolderActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvDone = null;
    target.rvPerson = null;
    target.isEditable1 = null;
    target.isEditable2 = null;
    target.isEditable3 = null;
    target.addUsers = null;
    target.llCkPrivate = null;
    target.llCkPublic = null;
    target.llCkShare = null;
    target.etFolderName = null;
    target.tvName = null;
    target.llTittle = null;

    // Listeners are removed so these views no longer refer to the anonymous handlers that hold the
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDownView.setOnClickListener(null);
    tvDownView = null;
    addUsersView.setOnClickListener(null);
    addUsersView = null;
    llCkPrivateView.setOnClickListener(null);
    llCkPrivateView = null;
    llCkPublicView.setOnClickListener(null);
    llCkPublicView = null;
    llCkShareView.setOnClickListener(null);
    llCkShareView = null;

    super.unbind();
  }
}
