/*
 * Connects the collapse icon in a ChoseApplicationDialogFragment view to the fragment's onClick
 * method, and removes that link on unbind.
 */
package com.elrivio.tederen.fragment.choseapplication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;

public class ChoseApplicationDialogFragment_ViewBinding implements Unbinder {
  private ChoseApplicationDialogFragment target;

  private View view2131296679;

  @UiThread
  public ChoseApplicationDialogFragment_ViewBinding(final ChoseApplicationDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks icon_collapse. The view is kept so that unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.icon_collapse, "method 'onClick'");
    view2131296679 = view;
    // The debouncing wrapper drops extra clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296679.setOnClickListener(null);
    view2131296679 = null;
  }
}
