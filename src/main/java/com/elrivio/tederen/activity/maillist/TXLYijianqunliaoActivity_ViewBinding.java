/*
 * Attaches the activity's views to its fields and sends clicks on six views to onViewClicked
 * through ButterKnife's DebouncingOnClickListener. The constructors look every view up in the
 * given source, and unbind later clears the fields and listeners and then calls the base unbind.
 */
package com.elrivio.tederen.activity.maillist;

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

public class TXLYijianqunliaoActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Set to null by unbind; a second call to unbind sees the null and throws.
   */
  private TXLYijianqunliaoActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener; groupChatHeadIntrocal has no
   * activity field and is held only here.
   */
  private View ivBackView;
  private View ivMenuView;
  private View sureNumberView;
  private View headPicView;
  private View addView;
  private View groupChatHeadIntrocalView;

  @UiThread
  public TXLYijianqunliaoActivity_ViewBinding(TXLYijianqunliaoActivity target) {
    // Uses the window's decor view as the root to search, so views anywhere in the activity layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TXLYijianqunliaoActivity_ViewBinding(final TXLYijianqunliaoActivity target, View source) {
    // The base class binds its own views before this class binds the activity's.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the given description in its message;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener calls doClick, which forwards the tapped view so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_number, "field 'sureNumber' and method 'onViewClicked'");
    target.sureNumber = Utils.castView(view, R.id.sure_number, "field 'sureNumber'", TextView.class);
    sureNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_pic, "field 'headPic' and method 'onViewClicked'");
    target.headPic = Utils.castView(view, R.id.head_pic, "field 'headPic'", SimpleDraweeView.class);
    headPicView = view;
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
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalMember = Utils.findRequiredViewAsType(source, R.id.tv_total_member, "field 'tvTotalMember'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    // Bound only for its click; the view goes to onViewClicked, where it shares the picture-dialog
    // branch with the header picture.
    view = Utils.findRequiredView(source, R.id.group_chat_head_introcal, "method 'onViewClicked'");
    groupChatHeadIntrocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TXLYijianqunliaoActivity target = this.target;
    // Guards against a second unbind, which would otherwise meet views already cleared.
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

    // Listeners are removed so the retained views no longer call into the activity after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    sureNumberView.setOnClickListener(null);
    sureNumberView = null;
    headPicView.setOnClickListener(null);
    headPicView = null;
    addView.setOnClickListener(null);
    addView = null;
    groupChatHeadIntrocalView.setOnClickListener(null);
    groupChatHeadIntrocalView = null;

    // Base bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
