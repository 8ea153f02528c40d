/*
 * Connects MyhyHistoryActivity to its layout. The constructor finds the list and empty-state views
 * by id, stores them in the activity's fields, and routes taps on the back, menu and search views
 * to onViewClicked. unbind undoes this and may run only once: it clears the fields and listeners
 * so the activity no longer holds these views.
 */
package com.elrivio.tederen.activity.huiyi;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class MyhyHistoryActivity_ViewBinding extends MyActivity_ViewBinding {
  private MyhyHistoryActivity target;

  /**
   * Kept so unbind can remove the back button's listener; the two fields below do the same for the
   * menu and search views.
   */
  private View view2131296726;

  private View view2131296767;

  private View view2131297190;

  @UiThread
  public MyhyHistoryActivity_ViewBinding(MyhyHistoryActivity target) {
    // When no root view is passed, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyhyHistoryActivity_ViewBinding(final MyhyHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerViewPersion = Utils.findRequiredViewAsType(source, R.id.recyclerView_persion, "field 'recyclerViewPersion'", RecyclerView.class);
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296726 = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so
    // rapid taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach_lay, "method 'onViewClicked'");
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyhyHistoryActivity target = this.target;
    // A second unbind fails at once instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPersion = null;
    target.nodataLay = null;

    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;

    // The base class releases its own bindings after this class's fields and listeners are
    // cleared.
    super.unbind();
  }
}
