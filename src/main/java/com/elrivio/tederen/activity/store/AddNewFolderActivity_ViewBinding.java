/*
 * Connects the views of the new-folder screen to the AddNewFolderActivity fields and sends clicks
 * on six of them to its onViewClicked method. The constructor looks up every id in the given view
 * tree and throws if one is missing or has the wrong type, so it can only run after the activity's
 * layout is in place. The six clickable views are also kept here, because unbind nulls the
 * activity's fields and still has to reach those views to remove their listeners. A binding is
 * single-use: a second unbind call throws.
 */
package com.elrivio.tederen.activity.store;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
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

public class AddNewFolderActivity_ViewBinding extends MyActivity_ViewBinding {
  private AddNewFolderActivity target;

  /**
   * Holds the back view only so unbind can clear its click listener; the other five View fields
   * below play the same role for their views.
   */
  private View ivBackView;

  private View tvDoneView;

  private View addUsersView;

  private View llCkPrivateView;

  private View llCkPublicView;

  private View llCkShareView;

  @UiThread
  public AddNewFolderActivity_ViewBinding(AddNewFolderActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewFolderActivity_ViewBinding(final AddNewFolderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException whose message includes this field and
    // method text when the id is not in the tree; castView does the same when the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks before it forwards the click view to
    // onViewClicked, which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tv_down id fills the tvDone field; the two names differ, and the id must match the
    // layout while the field name must match the activity.
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_down, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that get no click handler are found and cast in one call, so no extra View reference
    // is kept for them.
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
    target.siyou = Utils.findRequiredViewAsType(source, R.id.siyou, "field 'siyou'", RelativeLayout.class);
    target.gongkai = Utils.findRequiredViewAsType(source, R.id.gongkai, "field 'gongkai'", RelativeLayout.class);
    target.gongxiang = Utils.findRequiredViewAsType(source, R.id.gongxiang, "field 'gongxiang'", RelativeLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    AddNewFolderActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch views that have already been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is released.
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
    target.siyou = null;
    target.gongkai = null;
    target.gongxiang = null;
    target.navigationView = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold a path
    // back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    addUsersView.setOnClickListener(null);
    addUsersView = null;
    llCkPrivateView.setOnClickListener(null);
    llCkPrivateView = null;
    llCkPublicView.setOnClickListener(null);
    llCkPublicView = null;
    llCkShareView.setOnClickListener(null);
    llCkShareView = null;

    // The base class is unbound last, after this class has released all of its own fields.
    super.unbind();
  }
}
