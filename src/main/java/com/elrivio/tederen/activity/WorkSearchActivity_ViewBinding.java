/*
 * Binds WorkSearchActivity's views from its layout into the activity's fields and sends clicks on
 * the back icon and the cancel text to one handler. The constructor first lets the base binding
 * run, then looks each view up by id under the source view. unbind clears those fields and both
 * click listeners before handing over to the base unbind.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;
import com.elrivio.tederen.widget.CleanEditText;

public class WorkSearchActivity_ViewBinding extends MyActivity_ViewBinding {
  private WorkSearchActivity target;

  private View ivBackViewRef;
  private View cancalViewRef;

  @UiThread
  public WorkSearchActivity_ViewBinding(WorkSearchActivity target) {
    // With only the activity given, the window's decor view becomes the root that every id is
    // searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkSearchActivity_ViewBinding(final WorkSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, naming the field in the
    // message; castView also fails if the view is not of the declared type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackViewRef = view;
    // The debouncing listener drops clicks that arrive in quick succession; both listeners call
    // onViewClicked, so the activity has to tell back and cancel apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.cancal, "field 'cancal' and method 'onViewClicked'");
    target.cancal = Utils.castView(view, R.id.cancal, "field 'cancal'", TextView.class);
    cancalViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSearchType = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'llSearchType'", LinearLayout.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodataLay'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkSearchActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.cancal = null;
    target.llSearchType = null;
    target.llSearchResult = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.nodataLay = null;

    // The saved view references exist so that these listeners can be removed, and the views stop
    // holding the activity through them.
    ivBackViewRef.setOnClickListener(null);
    ivBackViewRef = null;
    cancalViewRef.setOnClickListener(null);
    cancalViewRef = null;

    super.unbind();
  }
}
