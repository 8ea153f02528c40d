// Generated code from Butter Knife. Do not modify!
package com.elrivio.tederen.activity.note;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MyNoteActivity's 14 view fields and sends the clicks of six views, all to onViewClicked.
 * unbind clears the fields and then the listeners, and throws if run twice.
 */
public class MyNoteActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Non-null from construction until the first unbind.
   */
  private MyNoteActivity target;

  /**
   * Holds the iv_back view; the next five hold iv_edit, iv_add, tv_none, tv_move and tv_del in
   * that order, each kept so unbind can detach its listener.
   */
  private View view2131296726;

  private View view2131297743;

  private View view2131297771;

  private View view2131297894;

  private View view2131297895;

  private View view2131297896;

  @UiThread
  public MyNoteActivity_ViewBinding(MyNoteActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNoteActivity_ViewBinding(final MyNoteActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // iv_menu is bound as a field only; this binding attaches no click listener to it.
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    // Field names differ from ids here: iv_back fills ivClose, iv_add fills ivMore and title fills
    // tittle.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_back, "field 'ivClose'", ImageView.class);
    view2131296726 = view;
    // Debounced: a click arriving before the previous one has been handed off is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tittle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view2131297743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_add, "field 'ivMore'", ImageView.class);
    view2131297771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // searchLay, subRefresh and rvNote get no listener.
    target.searchLay = Utils.findRequiredViewAsType(source, R.id.search_lay, "field 'searchLay'", LinearLayout.class);
    target.subRefresh = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'subRefresh'", SmartRefreshLayout.class);
    target.rvNote = Utils.findRequiredViewAsType(source, R.id.rv_note, "field 'rvNote'", RecyclerView.class);
    // tv_none is clickable as well as bound to a field.
    view = Utils.findRequiredView(source, R.id.tv_none, "field 'tvNone' and method 'onViewClicked'");
    target.tvNone = Utils.castView(view, R.id.tv_none, "field 'tvNone'", TextView.class);
    view2131297894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvDone is bound without a listener, unlike tvMove and tvDel below.
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_move, "field 'tvMove' and method 'onViewClicked'");
    target.tvMove = Utils.castView(view, R.id.tv_move, "field 'tvMove'", TextView.class);
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    view2131297896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing or mistyped view throws from these lookups, which stops the constructor at that
    // point.
    target.llDelMove = Utils.findRequiredViewAsType(source, R.id.ll_del_move, "field 'llDelMove'", LinearLayout.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyNoteActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 14 fields go to null before the six listeners are removed.
    target.ivMenu = null;
    target.ivClose = null;
    target.tittle = null;
    target.ivEdit = null;
    target.ivMore = null;
    target.searchLay = null;
    target.subRefresh = null;
    target.rvNote = null;
    target.tvNone = null;
    target.tvDone = null;
    target.tvMove = null;
    target.tvDel = null;
    target.llDelMove = null;
    target.llTittle = null;

    // Each stored view is used without a null check, so unbind relies on a constructor that ran to
    // the end.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131297743.setOnClickListener(null);
    view2131297743 = null;
    view2131297771.setOnClickListener(null);
    view2131297771 = null;
    view2131297894.setOnClickListener(null);
    view2131297894 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131297896.setOnClickListener(null);
    view2131297896 = null;

    // Parent bindings are released last.
    super.unbind();
  }
}
