/*
 * Binds UpdataXiaozuNameActivity's layout views to its fields and routes clicks on five of them to
 * onViewClicked, then undoes both in unbind. The constructor looks up each view under the source
 * view and casts it to the field's type. It keeps the clickable views in private fields so that
 * unbind can detach their listeners. unbind clears the activity's fields, removes those listeners
 * and releases the parent binding; it can run only once for each binding.
 */
package com.elrivio.tederen.activity.xiaoZhu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class UpdataXiaozuNameActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private UpdataXiaozuNameActivity target;

  /**
   * Clickable views kept only so unbind can remove the listeners set on them.
   */
  private View view2131296726;

  private View view2131296767;

  private View view2131296658;

  private View view2131297299;

  private View view2131296650;

  /**
   * Uses the activity window's decor view as the lookup root, so the content view must already be
   * set when this runs.
   */
  @UiThread
  public UpdataXiaozuNameActivity_ViewBinding(UpdataXiaozuNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataXiaozuNameActivity_ViewBinding(final UpdataXiaozuNameActivity target,
      View source) {
    // The parent binding runs first, so MyActivity's own views are bound before this class's
    // views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296726 = view;
    // The debouncing wrapper drops rapid repeat clicks and forwards the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_number, "field 'sureNumber' and method 'onViewClicked'");
    target.sureNumber = Utils.castView(view, R.id.sure_number, "field 'sureNumber'", TextView.class);
    view2131297299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_pic, "field 'headPic' and method 'onViewClicked'");
    target.headPic = Utils.castView(view, R.id.head_pic, "field 'headPic'", SimpleDraweeView.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text fields have no click binding, so they are fetched and cast in one call and not
    // kept for unbind.
    target.groupChatName = Utils.findRequiredViewAsType(source, R.id.group_chat_name, "field 'groupChatName'", EditText.class);
    target.groupChatIntroduce = Utils.findRequiredViewAsType(source, R.id.group_chat_introduce, "field 'groupChatIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.group_chat_head_introcal, "field 'groupChatHeadIntrocal' and method 'onViewClicked'");
    target.groupChatHeadIntrocal = Utils.castView(view, R.id.group_chat_head_introcal, "field 'groupChatHeadIntrocal'", TextView.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdataXiaozuNameActivity target = this.target;
    // A second unbind throws here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMenu = null;
    target.sureNumber = null;
    target.headPic = null;
    target.groupChatName = null;
    target.groupChatIntroduce = null;
    target.groupChatHeadIntrocal = null;

    // Detaching each listener stops a late click from calling onViewClicked on the released
    // activity.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;

    // The parent binding is released last, in the reverse of the constructor's order.
    super.unbind();
  }
}
