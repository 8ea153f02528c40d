/*
 * Connects AddNewGroupChatActivity's views to its fields and click handler. The constructor looks
 * up each required view by id and casts it into the activity's field. The five clickable views
 * (back, menu, confirm, avatar text and add) get a debouncing listener that forwards to
 * onViewClicked, and they are also kept in private fields so unbind can detach those listeners
 * later. unbind nulls the activity fields, removes the listeners and then calls the parent's
 * unbind; a second call throws IllegalStateException.
 */
package com.elrivio.tederen.activity.group;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class AddNewGroupChatActivity_ViewBinding extends MyActivity_ViewBinding {

  private AddNewGroupChatActivity target;

  private View view7f0901d6;

  private View view7f0901ff;

  private View view7f09018a;

  private View view7f09002a;

  private View view7f090413;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public AddNewGroupChatActivity_ViewBinding(AddNewGroupChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewGroupChatActivity_ViewBinding(final AddNewGroupChatActivity target, View source) {
    // The parent binding handles the base activity's views before this class binds its own.
    super(target, source);
    this.target = target;

    View view;
    // If the id is missing, findRequiredView fails, and the description string names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901d6 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled, then calls the same single handler for every bound view.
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
    // The two text inputs and the member count label have no click binding, so they are found and
    // cast in one step and are not kept for unbind.
    target.groupChatName = Utils.findRequiredViewAsType(source, R.id.group_chat_name, "field 'groupChatName'", EditText.class);
    target.groupChatIntroduce = Utils.findRequiredViewAsType(source, R.id.group_chat_introduce, "field 'groupChatIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.group_chat_head_introcal, "field 'groupChatHeadIntrocal' and method 'onViewClicked'");
    target.groupChatHeadIntrocal = Utils.castView(view, R.id.group_chat_head_introcal, "field 'groupChatHeadIntrocal'", TextView.class);
    view7f09018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  }

  @Override
  public void unbind() {
    AddNewGroupChatActivity target = this.target;
    // Guards against unbinding twice or after the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard above.
    this.target = null;

    target.ivBack = null;
    target.ivMenu = null;
    target.sureNumber = null;
    target.groupChatName = null;
    target.groupChatIntroduce = null;
    target.groupChatHeadIntrocal = null;
    target.add = null;
    target.tvTotalMember = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // their click handlers.
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f09002a.setOnClickListener(null);
    view7f09002a = null;
    view7f090413.setOnClickListener(null);
    view7f090413 = null;
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;

    // The parent's bindings are cleared last, after this class's own bindings.
    super.unbind();
  }
}
