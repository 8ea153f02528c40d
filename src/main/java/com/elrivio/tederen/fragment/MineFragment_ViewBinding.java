/*
 * Connects MineFragment's four clickable rows to onViewClicked through debouncing listeners. It
 * also looks up headPic, name, type and flTittle, which get no listeners. unbind nulls all eight
 * fragment fields and detaches the four listeners. It throws if called a second time.
 */
package com.elrivio.tederen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.widget.PortraitView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MineFragment target;

  /**
   * Holds the clickable rows, so unbind can still reach them after the fragment fields are gone.
   */
  private View llHeadClickView;
  private View llSettingClickView;
  private View llStoreClickView;
  private View llNoteClickView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Throws if ll_head is missing from the layout, naming the field and handler in the message.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'mllHead' and method 'onViewClicked'");
    target.mllHead = Utils.castView(view, R.id.ll_head, "field 'mllHead'", LinearLayout.class);
    llHeadClickView = view;
    // Forwards each debounced tap with its view, so onViewClicked can tell the four rows apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'mllSetting' and method 'onViewClicked'");
    target.mllSetting = Utils.castView(view, R.id.ll_setting, "field 'mllSetting'", LinearLayout.class);
    llSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'mllStore' and method 'onViewClicked'");
    target.mllStore = Utils.castView(view, R.id.ll_store, "field 'mllStore'", LinearLayout.class);
    llStoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_note, "field 'mllNote' and method 'onViewClicked'");
    target.mllNote = Utils.castView(view, R.id.ll_note, "field 'mllNote'", LinearLayout.class);
    llNoteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Checks that head_pic is a PortraitView, because the network callback calls its setup method.
    target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", PortraitView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.flTittle = Utils.findRequiredViewAsType(source, R.id.fl_tittle, "field 'flTittle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A repeated call fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mllHead = null;
    target.mllSetting = null;
    target.mllStore = null;
    target.mllNote = null;
    target.headPic = null;
    target.name = null;
    target.type = null;
    target.flTittle = null;

    // Clears the listeners that capture target, so the views stop referencing the fragment.
    llHeadClickView.setOnClickListener(null);
    llHeadClickView = null;
    llSettingClickView.setOnClickListener(null);
    llSettingClickView = null;
    llStoreClickView.setOnClickListener(null);
    llStoreClickView = null;
    llNoteClickView.setOnClickListener(null);
    llNoteClickView = null;
  }
}
