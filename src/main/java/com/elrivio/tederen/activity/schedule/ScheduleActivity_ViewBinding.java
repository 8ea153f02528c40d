/*
 * Connects a ScheduleActivity to its layout through ButterKnife. Three clickable views all forward
 * to the activity's OnclickView: the back image, the add image and the type text. Two recycler
 * views and the remaining layout and label views are bound as plain fields. unbind clears every
 * field, then removes the three listeners, then lets the superclass clear its own bindings. The
 * constructor and unbind must run on the UI thread, and unbind may run only once per binding.
 */
package com.elrivio.tederen.activity.schedule;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class ScheduleActivity_ViewBinding extends MyActivity_ViewBinding {
  private ScheduleActivity target;

  /**
   * The three View fields are kept only so unbind can remove the click listeners, which capture
   * the activity.
   */
  private View view2131624342;

  private View view2131624364;

  private View view2131624363;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be in
    // place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string names both the field and the handler, so a missing iv_back id
    // produces an error that points at both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnclickView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131624342 = view;
    // Debounced so a rapid second tap is not delivered as a second call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view ends up in OnclickView, which has to branch on the passed view to
        // act differently.
        target.OnclickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'OnclickView'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131624364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickView(p0);
      }
    });
    // The type text view is clickable too and feeds the same handler as the two images. It is cast
    // to TextView, so the layout must use a TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.type, "field 'types' and method 'OnclickView'");
    target.types = Utils.castView(view, R.id.type, "field 'types'", TextView.class);
    view2131624363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickView(p0);
      }
    });
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", FrameLayout.class);
    // rv_schedule and rv_schedule_over are two separate RecyclerViews, and each needs its own
    // adapter and layout manager set by the activity.
    target.rvSchedule = Utils.findRequiredViewAsType(source, R.id.rv_schedule, "field 'rvSchedule'", RecyclerView.class);
    target.labYwc = Utils.findRequiredViewAsType(source, R.id.lab_ywc, "field 'labYwc'", TextView.class);
    target.rvScheduleOver = Utils.findRequiredViewAsType(source, R.id.rv_schedule_over, "field 'rvScheduleOver'", RecyclerView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScheduleActivity target = this.target;
    // Fails on a repeated unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivAdd = null;
    target.types = null;
    target.titleLay = null;
    target.rvSchedule = null;
    target.labYwc = null;
    target.rvScheduleOver = null;
    target.llTittle = null;

    // Listeners are cleared after the fields, using the views kept during construction, because
    // the activity's fields are already null at this point.
    view2131624342.setOnClickListener(null);
    view2131624342 = null;
    view2131624364.setOnClickListener(null);
    view2131624364 = null;
    view2131624363.setOnClickListener(null);
    view2131624363 = null;

    // The superclass unbinds last, the reverse of construction.
    super.unbind();
  }
}
