// Generated code from Butter Knife. Do not modify!
package com.elrivio.tederen.activity.xiaoZhu;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects AddNewXiaozuActivity's fields to the views of its window and sends taps on six of them
 * to onViewClicked. unbind undoes both.
 */
public class AddNewXiaozuActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AddNewXiaozuActivity target;

  /**
   * Each of the six view fields keeps one tapped view, so unbind can remove its listener. Each is
   * set only once, in the constructor.
   */
  private View view2131296726;

  private View view2131296767;

  private View view2131296375;

  private View view2131297770;

  private View view2131297780;

  private View view2131297820;

  @UiThread
  public AddNewXiaozuActivity_ViewBinding(AddNewXiaozuActivity target) {
    // Uses the decor view, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewXiaozuActivity_ViewBinding(final AddNewXiaozuActivity target, View source) {
    // The superclass binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and castView fails when the view has another
    // type. The same view then goes to both the activity field and the view field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296726 = view;
    // The listener captures the final target. Every tapped view calls the same onViewClicked,
    // which must branch on p0's id.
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
    // recyclerView is bound as a field only and has no tap handler.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_pic, "field 'headPic' and method 'onViewClicked'");
    // headPic must be a SimpleDraweeView, or the cast fails.
    target.headPic = Utils.castView(view, R.id.head_pic, "field 'headPic'", SimpleDraweeView.class);
    view2131297770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.tvTotalMember = Utils.findRequiredViewAsType(source, R.id.tv_total_member, "field 'tvTotalMember'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_number, "field 'sureNumber' and method 'onViewClicked'");
    target.sureNumber = Utils.castView(view, R.id.sure_number, "field 'sureNumber'", TextView.class);
    view2131297780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_chat_head_introcal, "field 'groupChatHeadIntrocal' and method 'onViewClicked'");
    target.groupChatHeadIntrocal = Utils.castView(view, R.id.group_chat_head_introcal, "field 'groupChatHeadIntrocal'", TextView.class);
    view2131297820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two EditTexts are bound for reading input only, with no tap handler.
    target.groupChatIntroduce = Utils.findRequiredViewAsType(source, R.id.group_chat_introduce, "field 'groupChatIntroduce'", EditText.class);
    target.groupChatName = Utils.findRequiredViewAsType(source, R.id.group_chat_name, "field 'groupChatName'", EditText.class);
  }

  @Override
  public void unbind() {
    AddNewXiaozuActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields the constructor set on the activity are cleared.
    target.ivBack = null;
    target.ivMenu = null;
    target.recyclerView = null;
    target.add = null;
    target.headPic = null;
    target.headText = null;
    target.tvTotalMember = null;
    target.sureNumber = null;
    target.groupChatHeadIntrocal = null;
    target.groupChatIntroduce = null;
    target.groupChatName = null;

    // Each listener is detached while its view is still referenced, and only then is the field
    // cleared. Otherwise the views would keep the captured activity reachable.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131297770.setOnClickListener(null);
    view2131297770 = null;
    view2131297780.setOnClickListener(null);
    view2131297780 = null;
    view2131297820.setOnClickListener(null);
    view2131297820 = null;

    // The superclass clears its own bindings last, the reverse of the constructor's order.
    super.unbind();
  }
}
