/*
 * Connects the activity's view fields and click handling to layout ids. The constructor looks up
 * each required view, casts it into the matching activity field, and routes clicks on back,
 * select-all, confirm and search to onViewClicked through debouncing listeners. unbind nulls those
 * fields, removes the listeners, and may run only once; a second call throws.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class WorkChoseCopyPersionZJFZlistActivity_ViewBinding extends MyActivity_ViewBinding {
  private WorkChoseCopyPersionZJFZlistActivity target;

  private View boundIvBack;

  private View boundAllChose;

  private View boundSureNumber;

  private View boundSeachLay;

  @UiThread
  public WorkChoseCopyPersionZJFZlistActivity_ViewBinding(
      WorkChoseCopyPersionZJFZlistActivity target) {
    // This form binds against the window's decor view, so the activity's content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkChoseCopyPersionZJFZlistActivity_ViewBinding(
      final WorkChoseCopyPersionZJFZlistActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept separately so unbind can still remove its listener after the target field
    // is nulled.
    boundIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_chose, "field 'allChose' and method 'onViewClicked'");
    target.allChose = Utils.castView(view, R.id.all_chose, "field 'allChose'", TextView.class);
    boundAllChose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_number, "field 'sureNumber' and method 'onViewClicked'");
    target.sureNumber = Utils.castView(view, R.id.sure_number, "field 'sureNumber'", TextView.class);
    boundSureNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    boundSeachLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views take no click handler, so they are only looked up and type-checked.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    WorkChoseCopyPersionZJFZlistActivity target = this.target;
    // target is cleared right after this check, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.allChose = null;
    target.sureNumber = null;
    target.seachLay = null;
    target.recyclerView = null;
    target.navigationView = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    boundIvBack.setOnClickListener(null);
    boundIvBack = null;
    boundAllChose.setOnClickListener(null);
    boundAllChose = null;
    boundSureNumber.setOnClickListener(null);
    boundSureNumber = null;
    boundSeachLay.setOnClickListener(null);
    boundSeachLay = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
