/*
 * Binds MyStoreActivity's layout views to its fields and sends clicks on six of them to its single
 * onViewClicked handler, then undoes all of it in unbind. The one-argument constructor searches
 * the window's decor view. The two-argument one accepts any root view, runs the parent binding
 * first, then looks up each view by id and fails if one is missing or of the wrong type. It keeps
 * the clickable views in private fields. unbind may run once, leaving the target's view fields
 * null and the clickable views without listeners.
 */
package com.elrivio.tederen.activity.store;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class MyStoreActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MyStoreActivity target;

  /**
   * Each of these six fields keeps a view that was given a click listener, so unbind can still
   * reach it after the target's own field is nulled.
   */
  private View view7f0b0060;

  private View view7f0b0061;

  private View view7f0b00bf;

  private View view7f0b011c;

  private View view7f0b0123;

  private View view7f0b00fa;

  @UiThread
  public MyStoreActivity_ViewBinding(MyStoreActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreActivity_ViewBinding(final MyStoreActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names both the field and the
    // handler that need the view. The found view is then stored twice: cast on the target, and
    // uncast here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0060 = view;
    // Each of the six listeners forwards to the same onViewClicked, so that method must tell the
    // buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_file, "field 'addFile' and method 'onViewClicked'");
    target.addFile = Utils.castView(view, R.id.add_file, "field 'addFile'", ImageView.class);
    view7f0b0061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_lay, "field 'searchLay' and method 'onViewClicked'");
    target.searchLay = Utils.castView(view, R.id.search_lay, "field 'searchLay'", LinearLayout.class);
    view7f0b00bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no click handler, so findRequiredViewAsType finds and casts in one call and
    // no copy is kept in this class.
    target.rvMyStore = Utils.findRequiredViewAsType(source, R.id.rv_my_store, "field 'rvMyStore'", RecyclerView.class);
    target.subRefresh = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'subRefresh'", SmartRefreshLayout.class);
    target.llDelMove = Utils.findRequiredViewAsType(source, R.id.ll_del_move, "field 'llDelMove'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    view7f0b0123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_move, "field 'tvMove' and method 'onViewClicked'");
    target.tvMove = Utils.castView(view, R.id.tv_move, "field 'tvMove'", TextView.class);
    view7f0b011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_chose, "field 'allChose' and method 'onViewClicked'");
    target.allChose = Utils.castView(view, R.id.all_chose, "field 'allChose'", TextView.class);
    view7f0b00fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyStoreActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.addFile = null;
    target.searchLay = null;
    target.rvMyStore = null;
    target.subRefresh = null;
    target.llDelMove = null;
    target.tvDel = null;
    target.tvMove = null;
    target.allChose = null;
    target.tvName = null;
    target.llTittle = null;

    // Listeners are removed through the stored views, because the target's fields were nulled
    // above; this drops the anonymous listeners' references to the activity.
    view7f0b0060.setOnClickListener(null);
    view7f0b0060 = null;
    view7f0b0061.setOnClickListener(null);
    view7f0b0061 = null;
    view7f0b00bf.setOnClickListener(null);
    view7f0b00bf = null;
    view7f0b0123.setOnClickListener(null);
    view7f0b0123 = null;
    view7f0b011c.setOnClickListener(null);
    view7f0b011c = null;
    view7f0b00fa.setOnClickListener(null);
    view7f0b00fa = null;

    // The parent binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
