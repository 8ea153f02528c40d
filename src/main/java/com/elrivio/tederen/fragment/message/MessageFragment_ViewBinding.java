/*
 * Looks up the fragment's RecyclerView in the given view on construction, throwing when
 * rv_msg_group is missing or of another type; unbind clears that field and may run only once.
 */
package com.elrivio.tederen.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrivio.tederen.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the list of MessageFragment.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.rvMsgGroup = Utils.findRequiredViewAsType(source, R.id.rv_msg_group, "field 'rvMsgGroup'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMsgGroup = null;
  }
}
