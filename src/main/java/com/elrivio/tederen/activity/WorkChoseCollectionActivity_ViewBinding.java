/*
 * Connects a WorkChoseCollectionActivity to its layout. Each id is looked up under a root view,
 * cast to its widget type and stored in the activity's field. Six of the views also get a click
 * listener that forwards to the activity's onViewClicked. The constructor can only succeed once
 * every id exists in the inflated layout. unbind() reverses the work and can run only once.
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

/**
 * Binds the collection selection views and wires the six clickable ids to onViewClicked. A missing
 * view id throws during binding.
 */
public class WorkChoseCollectionActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Held so unbind() can clear the activity's fields; null after unbinding.
   */
  private WorkChoseCollectionActivity target;

  /**
   * The six clickable views are kept apart from the typed fields so unbind() can still detach
   * their listeners after the activity's fields are nulled.
   */
  private View ivBackView;

  private View allChoseView;

  private View seachLayView;

  private View llLine1View;

  private View llLine2View;

  private View llLineItemView;

  @UiThread
  public WorkChoseCollectionActivity_ViewBinding(WorkChoseCollectionActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkChoseCollectionActivity_ViewBinding(final WorkChoseCollectionActivity target, View source) {
    // The base binding runs first, so the base class's views are bound before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // The description string goes into the exception message when the id is absent, naming both
    // the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView, so a layout that uses another widget for
    // iv_back fails here instead of at first use.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing drops a further click that arrives before the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded as is, so onViewClicked can tell the six sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_chose, "field 'allChose' and method 'onViewClicked'");
    target.allChose = Utils.castView(view, R.id.all_chose, "field 'allChose'", TextView.class);
    allChoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sure_number, name, time, file_image, file_title, file_time and ll_item_search are bound as
    // fields only, with no click listener.
    target.sureNumber = Utils.findRequiredViewAsType(source, R.id.sure_number, "field 'sureNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    seachLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_line1, "field 'llLine1' and method 'onViewClicked'");
    target.llLine1 = Utils.castView(view, R.id.ll_line1, "field 'llLine1'", LinearLayout.class);
    llLine1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_line2, "field 'llLine2' and method 'onViewClicked'");
    target.llLine2 = Utils.castView(view, R.id.ll_line2, "field 'llLine2'", LinearLayout.class);
    llLine2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // name and time are looked up and cast in one call, since they need no listener and no kept
    // reference.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_line_item, "field 'llLineItem' and method 'onViewClicked'");
    target.llLineItem = Utils.castView(view, R.id.ll_line_item, "field 'llLineItem'", LinearLayout.class);
    llLineItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fileImage = Utils.findRequiredViewAsType(source, R.id.file_image, "field 'fileImage'", ImageView.class);
    target.fileTitle = Utils.findRequiredViewAsType(source, R.id.file_title, "field 'fileTitle'", TextView.class);
    target.fileTime = Utils.findRequiredViewAsType(source, R.id.file_time, "field 'fileTime'", TextView.class);
    target.llItemSearch = Utils.findRequiredViewAsType(source, R.id.ll_item_search, "field 'llItemSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the field be nulled first while the fields of the same activity are still
    // cleared below.
    WorkChoseCollectionActivity target = this.target;
    // A second unbind() throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on the view hierarchy.
    target.ivBack = null;
    target.allChose = null;
    target.sureNumber = null;
    target.seachLay = null;
    target.llLine1 = null;
    target.llLine2 = null;
    target.name = null;
    target.time = null;
    target.llLineItem = null;
    target.fileImage = null;
    target.fileTitle = null;
    target.fileTime = null;
    target.llItemSearch = null;

    // Listeners are removed so the views no longer reference the activity once it is unbound.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    allChoseView.setOnClickListener(null);
    allChoseView = null;
    seachLayView.setOnClickListener(null);
    seachLayView = null;
    llLine1View.setOnClickListener(null);
    llLine1View = null;
    llLine2View.setOnClickListener(null);
    llLine2View = null;
    llLineItemView.setOnClickListener(null);
    llLineItemView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
