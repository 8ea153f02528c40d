// Generated code from Butter Knife. Do not modify!
package com.elrivio.tederen.fragment.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elrivio.tederen.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up PendingWorkFragment's recyclerView and its nodataLay TextView in the source view when
 * constructed and stores them in the fragment's fields; unbind() drops the target reference first,
 * then nulls both fields, and may be called only once.
 */
public class PendingWorkFragment_ViewBinding implements Unbinder {
  private PendingWorkFragment target;

  @UiThread
  public PendingWorkFragment_ViewBinding(PendingWorkFragment target, View source) {
    this.target = target;

    // The required lookup fails when the id is missing or the view has another type, so the layout
    // must contain both views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodataLay = null;
  }
}
