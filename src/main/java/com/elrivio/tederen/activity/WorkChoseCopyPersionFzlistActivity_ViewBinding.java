/*
 * Connects six views in an activity's layout to its fields and sends their clicks to one handler.
 * The constructor finds each view by id, casts it into the target's field and attaches a
 * debouncing click listener that calls the target's onViewClicked with the clicked view. The view
 * references are also kept here so that unbind can detach those listeners and clear the target's
 * fields after the superclass binding is set up. Binding must happen on the UI thread, and unbind
 * may run only once.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class WorkChoseCopyPersionFzlistActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind; a null value is how a second unbind call
   * is detected.
   */
  private WorkChoseCopyPersionFzlistActivity target;

  /**
   * The bound views are stored a second time here only so that unbind can remove their click
   * listeners.
   */
  private View view1359;

  private View view1070;

  private View view1102;

  private View view1062;

  private View view1088;

  private View view1077;

  @UiThread
  public WorkChoseCopyPersionFzlistActivity_ViewBinding(WorkChoseCopyPersionFzlistActivity target) {
    // Convenience form that uses the window's decor view as the root to search, so every id is
    // looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkChoseCopyPersionFzlistActivity_ViewBinding(final WorkChoseCopyPersionFzlistActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and the description string is used
    // in that error, so a layout missing any of the six ids fails here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view1359 = view;
    // All six listeners call the same onViewClicked, which has to tell them apart by view id; the
    // debouncing base class drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_chose, "field 'allChose' and method 'onViewClicked'");
    target.allChose = Utils.castView(view, R.id.all_chose, "field 'allChose'", TextView.class);
    view1070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_number, "field 'sureNumber' and method 'onViewClicked'");
    target.sureNumber = Utils.castView(view, R.id.sure_number, "field 'sureNumber'", TextView.class);
    view1102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    view1062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_line1, "field 'llLine1' and method 'onViewClicked'");
    target.llLine1 = Utils.castView(view, R.id.ll_line1, "field 'llLine1'", LinearLayout.class);
    view1088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_line2, "field 'llLine2' and method 'onViewClicked'");
    target.llLine2 = Utils.castView(view, R.id.ll_line2, "field 'llLine2'", LinearLayout.class);
    view1077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkChoseCopyPersionFzlistActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.allChose = null;
    target.sureNumber = null;
    target.seachLay = null;
    target.llLine1 = null;
    target.llLine2 = null;

    // Removing the listeners drops each anonymous listener's reference to the target activity, so
    // the views no longer keep it alive.
    view1359.setOnClickListener(null);
    view1359 = null;
    view1070.setOnClickListener(null);
    view1070 = null;
    view1102.setOnClickListener(null);
    view1102 = null;
    view1062.setOnClickListener(null);
    view1062 = null;
    view1088.setOnClickListener(null);
    view1088 = null;
    view1077.setOnClickListener(null);
    view1077 = null;

    // The superclass clears its own bindings only after this class has released everything it set
    // up.
    super.unbind();
  }
}
