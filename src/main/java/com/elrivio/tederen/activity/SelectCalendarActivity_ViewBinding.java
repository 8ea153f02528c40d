/*
 * Connects SelectCalendarActivity's fields to the views found under a root view, casting each one
 * to its declared type. Clicks on the back arrow and both month arrows go to the activity's
 * onViewClicked. The constructor must run after the activity's layout is in place, because each
 * lookup throws when a required id is missing or the view has another type. A binding is used
 * once: after unbind it cannot be bound or unbound again.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;
import com.ldf.calendar.view.MonthPager;

/**
 * Binds the views and click handlers declared in SelectCalendarActivity.
 * It also clears them again on unbind.
 */
public class SelectCalendarActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Held until unbind; a null here marks the bindings as already cleared.
   */
  private SelectCalendarActivity target;

  /**
   * The clickable views are kept apart from the activity fields, so unbind can still detach their
   * listeners after those fields are set to null.
   */
  private View ivBackView;

  private View lastMonthView;

  private View nextMonthView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole window
   * content.
   */
  @UiThread
  public SelectCalendarActivity_ViewBinding(SelectCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCalendarActivity_ViewBinding(final SelectCalendarActivity target, View source) {
    // The parent binding runs first, with the same target and root.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive in quick succession.
    // All three clickable views pass the clicked View on, so onViewClicked has to tell them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_month, "field 'lastMonth' and method 'onViewClicked'");
    target.lastMonth = Utils.castView(view, R.id.last_month, "field 'lastMonth'", TextView.class);
    lastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // yearAndmonth and the views below have no click handler, so only the field is set.
    target.yearAndmonth = Utils.findRequiredViewAsType(source, R.id.yearAndmonth, "field 'yearAndmonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_month, "field 'nextMonth' and method 'onViewClicked'");
    target.nextMonth = Utils.castView(view, R.id.next_month, "field 'nextMonth'", TextView.class);
    nextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.monthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPager'", MonthPager.class);
    target.tvChoseDay = Utils.findRequiredViewAsType(source, R.id.tv_chose_day, "field 'tvChoseDay'", TextView.class);
    target.rvDayHistory = Utils.findRequiredViewAsType(source, R.id.rv_day_history, "field 'rvDayHistory'", RecyclerView.class);
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCalendarActivity target = this.target;
    // A second unbind fails here instead of dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.lastMonth = null;
    target.yearAndmonth = null;
    target.nextMonth = null;
    target.monthPager = null;
    target.tvChoseDay = null;
    target.rvDayHistory = null;
    target.nodataLay = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    lastMonthView.setOnClickListener(null);
    lastMonthView = null;
    nextMonthView.setOnClickListener(null);
    nextMonthView = null;

    // The parent's bindings are released last, after this class's own.
    super.unbind();
  }
}
