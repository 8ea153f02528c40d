/*
 * Binds the views of an AddBijiActivity layout to that activity's fields and wires their clicks,
 * following ButterKnife's Unbinder contract. The two-argument constructor looks up each required
 * view under a source view, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps a private reference and attaches a DebouncingOnClickListener that
 * forwards to target.onViewClicked. unbind() is meant to run once after construction; it clears
 * the target's fields and detaches every listener it set.
 */
package com.elrivio.tederen.activity.note;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;

public class AddBijiActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(). A null value marks the bindings as cleared, which makes a second unbind()
   * throw.
   */
  private AddBijiActivity target;

  /**
   * Each view field keeps one clicked view so unbind() can remove its listener. The twelve fields
   * match the twelve setOnClickListener calls in the constructor.
   */
  private View view2131297000;

  private View view2131296865;

  private View view2131297097;

  private View view2131296687;

  private View view2131296519;

  private View view2131297487;

  private View view2131296746;

  private View view2131296603;

  private View view2131296642;

  private View view2131296508;

  private View view2131296612;

  private View view2131296562;

  @UiThread
  public AddBijiActivity_ViewBinding(AddBijiActivity target) {
    // Searches from the window's decor view, so every id looked up must be somewhere in the
    // activity's window hierarchy. The content view must therefore already be set, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBijiActivity_ViewBinding(final AddBijiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // description string goes into that message. Here the same view becomes both a field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view2131297000 = view;
    // The debouncing listener ignores a click that follows another before its posted re-enable
    // runs on the main thread, so a rapid double tap reaches onViewClicked once. All clicks share
    // this one handler, so the activity must branch on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is bound by type with no listener, so it gets no private view field and nothing to
    // detach in unbind().
    target.titleUpdata = Utils.findRequiredViewAsType(source, R.id.title_updata, "field 'titleUpdata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_add, "field 'imageAdd' and method 'onViewClicked'");
    target.imageAdd = Utils.castView(view, R.id.image_add, "field 'imageAdd'", ImageView.class);
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ziti, "field 'ziti' and method 'onViewClicked'");
    target.ziti = Utils.castView(view, R.id.ziti, "field 'ziti'", ImageView.class);
    view2131297487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views are bound only as fields. A view whose class does not match the requested
    // type makes the lookup throw IllegalStateException instead of a raw ClassCastException.
    target.etBiaoti = Utils.findRequiredViewAsType(source, R.id.et_biaoti, "field 'etBiaoti'", EditText.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.llZt = Utils.findRequiredViewAsType(source, R.id.ll_zt, "field 'llZt'", LinearLayout.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.mainLay, "field 'mainLay'", LinearLayout.class);
    // From here on the views have no target field; they are kept only in the private view fields
    // so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.file, "method 'onViewClicked'");
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic, "method 'onViewClicked'");
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_phone, "method 'onViewClicked'");
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.note, "method 'onViewClicked'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection, "method 'onViewClicked'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jianpan, "method 'onViewClicked'");
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBijiActivity target = this.target;
    // The first call nulls target, so a repeated call fails here instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this binding stops holding the activity even if a later
    // step throws.
    this.target = null;

    target.title = null;
    target.titleUpdata = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.send = null;
    target.imageAdd = null;
    target.ziti = null;
    target.etBiaoti = null;
    target.etContext = null;
    target.llAdd = null;
    target.llZt = null;
    target.mainLay = null;

    // Removing each listener drops the anonymous class's captured reference to target. Nulling the
    // field then releases the view from this binding.
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131297487.setOnClickListener(null);
    view2131297487 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
  }
}
