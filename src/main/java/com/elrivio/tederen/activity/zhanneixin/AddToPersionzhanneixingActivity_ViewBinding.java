/*
 * Connects the activity to its layout. The constructor looks up fourteen clickable views and seven
 * other views by resource id, stores thirteen of them in the activity's fields, and routes every
 * click to the activity's single onViewClicked method through debounced listeners. Each clickable
 * view is also kept here so that unbind can detach its listener. Calls must come in order:
 * construct after the content view is set, then unbind once when the views are no longer needed,
 * because a second unbind throws.
 */
package com.elrivio.tederen.activity.zhanneixin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;

public class AddToPersionzhanneixingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and relies on that to detect a
   * repeated call.
   */
  private AddToPersionzhanneixingActivity target;

  /**
   * Each of these holds a view only so unbind can remove its click listener; eight of them have no
   * matching field on the activity.
   */
  private View titleClickView;
  private View ivBackClickView;
  private View ivMenuClickView;
  private View sendClickView;
  private View imageAddClickView;
  private View zitiClickView;
  private View addSjrClickView;
  private View addCsClickView;
  private View fileClickView;
  private View picClickView;
  private View takePhoneClickView;
  private View noteClickView;
  private View collectionClickView;
  private View jianpanClickView;

  @UiThread
  public AddToPersionzhanneixingActivity_ViewBinding(AddToPersionzhanneixingActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole window; the content
    // view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread, because it reads views and sets listeners on them.
   */
  @UiThread
  public AddToPersionzhanneixingActivity_ViewBinding(final AddToPersionzhanneixingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent, and
    // castView throws when the view has the wrong type, so a layout change fails here rather than
    // as a later null.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleClickView = view;
    // The listener drops a click that arrives before the previous one is released on the main
    // thread. Its flag is shared by all debounced listeners, so quick taps on two different views
    // here yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view to the same method, so the activity must tell the
        // fourteen sources apart from that view, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_add, "field 'imageAdd' and method 'onViewClicked'");
    target.imageAdd = Utils.castView(view, R.id.image_add, "field 'imageAdd'", ImageView.class);
    imageAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ziti, "field 'ziti' and method 'onViewClicked'");
    target.ziti = Utils.castView(view, R.id.ziti, "field 'ziti'", ImageView.class);
    zitiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get fields but no listener, so unbind only nulls them.
    target.etBiaoti = Utils.findRequiredViewAsType(source, R.id.et_biaoti, "field 'etBiaoti'", EditText.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.llZt = Utils.findRequiredViewAsType(source, R.id.ll_zt, "field 'llZt'", LinearLayout.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.mainLay, "field 'mainLay'", LinearLayout.class);
    target.recyclerViewSjr = Utils.findRequiredViewAsType(source, R.id.recyclerView_sjr, "field 'recyclerViewSjr'", RecyclerView.class);
    target.recyclerViewCsr = Utils.findRequiredViewAsType(source, R.id.recyclerView_csr, "field 'recyclerViewCsr'", RecyclerView.class);
    // Bound for clicks only; the description names just the method because the activity has no
    // field for this view.
    view = Utils.findRequiredView(source, R.id.add_sjr, "method 'onViewClicked'");
    addSjrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_cs, "method 'onViewClicked'");
    addCsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.file, "method 'onViewClicked'");
    fileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic, "method 'onViewClicked'");
    picClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_phone, "method 'onViewClicked'");
    takePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.note, "method 'onViewClicked'");
    noteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection, "method 'onViewClicked'");
    collectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jianpan, "method 'onViewClicked'");
    jianpanClickView = view;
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
    AddToPersionzhanneixingActivity target = this.target;
    // A repeated call throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.title = null;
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
    target.recyclerViewSjr = null;
    target.recyclerViewCsr = null;

    // Removing each listener releases the anonymous listener, which holds the activity through the
    // captured target, so the views no longer keep the activity reachable.
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivMenuClickView.setOnClickListener(null);
    ivMenuClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
    imageAddClickView.setOnClickListener(null);
    imageAddClickView = null;
    zitiClickView.setOnClickListener(null);
    zitiClickView = null;
    addSjrClickView.setOnClickListener(null);
    addSjrClickView = null;
    addCsClickView.setOnClickListener(null);
    addCsClickView = null;
    fileClickView.setOnClickListener(null);
    fileClickView = null;
    picClickView.setOnClickListener(null);
    picClickView = null;
    takePhoneClickView.setOnClickListener(null);
    takePhoneClickView = null;
    noteClickView.setOnClickListener(null);
    noteClickView = null;
    collectionClickView.setOnClickListener(null);
    collectionClickView = null;
    jianpanClickView.setOnClickListener(null);
    jianpanClickView = null;
  }
}
