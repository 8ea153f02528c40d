/*
 * Connects GroupMessageDetailsNewActivity to its layout. The constructor looks up each view by id
 * and casts it into the activity's field. For ten of these views it also keeps the view in a
 * private field and installs a listener that forwards to target.onViewClicked. The base binding
 * runs first, so the inherited views are bound before these. unbind undoes the work in groups
 * (activity fields, then listeners, then the base class) and may run only once per binding.
 */
package com.elrivio.tederen.activity.group;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

/**
 * Butter Knife binding for GroupMessageDetailsNewActivity: fills its view fields and sends the
 * clicks of ten views to onViewClicked, which switches on the view id. unbind releases both.
 */
public class GroupMessageDetailsNewActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * The bound activity, set in the constructor and nulled by unbind, which uses that null as its
   * "already unbound" marker.
   */
  private GroupMessageDetailsNewActivity target;

  /**
   * Each of these ten fields keeps one clickable view, so unbind can still remove its listener
   * after the activity's own field has been nulled.
   */
  private View clearHistoryView;
  private View cancelView;
  private View llLishiwenjianView;
  private View ivBackView;
  private View ivMenuView;
  private View llQunguanliView;
  private View llChazhaoliaotianjiluView;
  private View zhuanfaEwmView;
  private View llXiugaiqunliaoView;
  private View llEnterMoreView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole window content.
   */
  @UiThread
  public GroupMessageDetailsNewActivity_ViewBinding(GroupMessageDetailsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMessageDetailsNewActivity_ViewBinding(final GroupMessageDetailsNewActivity target, View source) {
    // The parent binding fills the base activity's fields from the same source before this class
    // fills its own.
    super(target, source);

    this.target = target;

    // `view` is reused for each clickable view: it is found with findRequiredView, then cast,
    // stored and given its listener. The quoted descriptions appear only in the exception Butter
    // Knife throws when the id is missing or the view has another class.
    View view;
    view = Utils.findRequiredView(source, R.id.clear_history, "field 'clearHistory' and method 'onViewClicked'");
    target.clearHistory = Utils.castView(view, R.id.clear_history, "field 'clearHistory'", TextView.class);
    clearHistoryView = view;
    // Butter Knife's debouncing shares one enabled flag among all such listeners and turns it back
    // on with a post to the main thread. A second tap that arrives before that post runs is
    // dropped, whether on this view or any other bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method, so onViewClicked must tell them apart by
        // p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step. They get no private field
    // because unbind has no listener to remove from them.
    target.rvGroupMembers = Utils.findRequiredViewAsType(source, R.id.rvGroupMembers, "field 'rvGroupMembers'", RecyclerView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.ll_lishiwenjian, "field 'llLishiwenjian' and method 'onViewClicked'");
    target.llLishiwenjian = Utils.castView(view, R.id.ll_lishiwenjian, "field 'llLishiwenjian'", LinearLayout.class);
    llLishiwenjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", FrameLayout.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qunguanli, "field 'llQunguanli' and method 'onViewClicked'");
    target.llQunguanli = Utils.castView(view, R.id.ll_qunguanli, "field 'llQunguanli'", LinearLayout.class);
    llQunguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three switches are only bound here; no listener is attached to them in this class.
    target.swCodeQlewm = Utils.findRequiredViewAsType(source, R.id.sw_code_qlewm, "field 'swCodeQlewm'", Switch.class);
    target.swCodeXxmdr = Utils.findRequiredViewAsType(source, R.id.sw_code_xxmdr, "field 'swCodeXxmdr'", Switch.class);
    target.swCodeZdlt = Utils.findRequiredViewAsType(source, R.id.sw_code_zdlt, "field 'swCodeZdlt'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ll_chazhaoliaotianjilu, "field 'llChazhaoliaotianjilu' and method 'onViewClicked'");
    target.llChazhaoliaotianjilu = Utils.castView(view, R.id.ll_chazhaoliaotianjilu, "field 'llChazhaoliaotianjilu'", LinearLayout.class);
    llChazhaoliaotianjiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupChatHeadIntrocal = Utils.findRequiredViewAsType(source, R.id.group_chat_head_introcal, "field 'groupChatHeadIntrocal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhuanfa_ewm, "field 'zhuanfaEwm' and method 'onViewClicked'");
    target.zhuanfaEwm = Utils.castView(view, R.id.zhuanfa_ewm, "field 'zhuanfaEwm'", ImageView.class);
    zhuanfaEwmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShowQrCode = Utils.findRequiredViewAsType(source, R.id.ll_show_qr_code, "field 'llShowQrCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_xiugaiqunliao, "field 'llXiugaiqunliao' and method 'onViewClicked'");
    target.llXiugaiqunliao = Utils.castView(view, R.id.ll_xiugaiqunliao, "field 'llXiugaiqunliao'", LinearLayout.class);
    llXiugaiqunliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.youjt = Utils.findRequiredViewAsType(source, R.id.youjt, "field 'youjt'", ImageView.class);
    target.llQrCodeMain = Utils.findRequiredViewAsType(source, R.id.ll_qr_code_main, "field 'llQrCodeMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_enter_more, "field 'llEnterMore' and method 'onViewClicked'");
    target.llEnterMore = Utils.castView(view, R.id.ll_enter_more, "field 'llEnterMore'", LinearLayout.class);
    llEnterMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupMessageDetailsNewActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call hit the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree while the activity
    // object lives on.
    target.clearHistory = null;
    target.cancel = null;
    target.rvGroupMembers = null;
    target.ivQrCode = null;
    target.llLishiwenjian = null;
    target.titleLay = null;
    target.llTittle = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.txt1 = null;
    target.llQunguanli = null;
    target.swCodeQlewm = null;
    target.swCodeXxmdr = null;
    target.swCodeZdlt = null;
    target.llChazhaoliaotianjilu = null;
    target.groupChatHeadIntrocal = null;
    target.zhuanfaEwm = null;
    target.llShowQrCode = null;
    target.llXiugaiqunliao = null;
    target.youjt = null;
    target.llQrCodeMain = null;
    target.llEnterMore = null;

    // Each listener holds the final target captured in the constructor; removing it stops a later
    // click from reaching an activity that is no longer bound.
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    llLishiwenjianView.setOnClickListener(null);
    llLishiwenjianView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    llQunguanliView.setOnClickListener(null);
    llQunguanliView = null;
    llChazhaoliaotianjiluView.setOnClickListener(null);
    llChazhaoliaotianjiluView = null;
    zhuanfaEwmView.setOnClickListener(null);
    zhuanfaEwmView = null;
    llXiugaiqunliaoView.setOnClickListener(null);
    llXiugaiqunliaoView = null;
    llEnterMoreView.setOnClickListener(null);
    llEnterMoreView = null;

    // The base binding releases its own fields last, in reverse of the constructor, where it bound
    // first.
    super.unbind();
  }
}
