/*
 * Wires ChatPersionDetailsNewActivity's layout to its fields when it is constructed and undoes
 * that in unbind. The constructor looks up each view by id through Utils, which throws when a
 * required view is missing or of another type. The six clickable views get a
 * DebouncingOnClickListener that calls onViewClicked, and they are kept in fields so unbind can
 * take those listeners off again. unbind clears the target reference first, then nulls the fields,
 * detaches the listeners and finally lets MyActivity_ViewBinding release its own bindings.
 */
package com.elrivio.tederen.fragment.message;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

/**
 * Butter Knife binding for ChatPersionDetailsNewActivity: fills its view fields and sends the
 * clicks of six views to onViewClicked. unbind releases both.
 */
public class ChatPersionDetailsNewActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private ChatPersionDetailsNewActivity target;

  /**
   * The six click views are kept only so unbind can remove their listeners.
   */
  private View ivBackView;
  private View ivMenuView;
  private View headPicView;
  private View ivAddView;
  private View llChazhaoliaotianjiluView;
  private View clearHistoryView;

  @UiThread
  public ChatPersionDetailsNewActivity_ViewBinding(ChatPersionDetailsNewActivity target) {
    // Binds against the activity's whole window, so it needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatPersionDetailsNewActivity_ViewBinding(final ChatPersionDetailsNewActivity target, View source) {
    // MyActivity_ViewBinding binds the base class's views before the ones below.
    super(target, source);

    this.target = target;

    // Reused for each clickable view, which needs both the typed field and the plain View for its
    // listener.
    View view;
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    // findRequiredView followed by castView fails in the same cases as findRequiredViewAsType, but
    // keeps the View for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each anonymous listener captures target, so it holds the activity until unbind removes it;
    // the debouncing parent lets one of quick repeated taps reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_pic, "field 'headPic' and method 'onViewClicked'");
    target.headPic = Utils.castView(view, R.id.head_pic, "field 'headPic'", SimpleDraweeView.class);
    headPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.clear_history, "field 'clearHistory' and method 'onViewClicked'");
    target.clearHistory = Utils.castView(view, R.id.clear_history, "field 'clearHistory'", TextView.class);
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    ChatPersionDetailsNewActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTittle = null;
    target.ivBack = null;
    target.title = null;
    target.ivMenu = null;
    target.headPic = null;
    target.tvName = null;
    target.ivAdd = null;
    target.swCodeZdlt = null;
    target.llChazhaoliaotianjilu = null;
    target.clearHistory = null;
    target.navigationView = null;

    // Removing the listeners drops their reference to the activity held through the captured
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    headPicView.setOnClickListener(null);
    headPicView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    llChazhaoliaotianjiluView.setOnClickListener(null);
    llChazhaoliaotianjiluView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
