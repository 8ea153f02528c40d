/*
 * Connects the member-removal screen's fields to views found by id under a root view, and routes
 * clicks to its handlers. The constructor fills each field with its typed view and attaches
 * debounced click listeners. The back icon goes to onViewClicked2, and the select-all, confirm and
 * search views go to onViewClicked. unbind later clears the fields and listeners, and it can run
 * only once per binding.
 */
package com.elrivio.tederen.activity.group;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

/**
 * Holds the target and the four clickable views so that unbind can detach their listeners.
 */
public class GroupMessageDetailsNewdeletepersionActivity_ViewBinding extends MyActivity_ViewBinding {
  private GroupMessageDetailsNewdeletepersionActivity target;

  private View ivBackView;
  private View allChoseView;
  private View sureNumberView;
  private View seachLayView;

  @UiThread
  public GroupMessageDetailsNewdeletepersionActivity_ViewBinding(GroupMessageDetailsNewdeletepersionActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMessageDetailsNewdeletepersionActivity_ViewBinding(final GroupMessageDetailsNewdeletepersionActivity target,
      View source) {
    // The superclass binds first, so its own fields are set before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the description string names the field and
    // handler for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked2'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_chose, "field 'allChose' and method 'onViewClicked'");
    target.allChose = Utils.castView(view, R.id.all_chose, "field 'allChose'", TextView.class);
    allChoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_number, "field 'sureNumber' and method 'onViewClicked'");
    target.sureNumber = Utils.castView(view, R.id.sure_number, "field 'sureNumber'", TextView.class);
    sureNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    seachLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.recyclerViewuser = Utils.findRequiredViewAsType(source, R.id.recyclerViewuser, "field 'recyclerViewuser'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    GroupMessageDetailsNewdeletepersionActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llTittle = null;
    target.title = null;
    target.allChose = null;
    target.sureNumber = null;
    target.seachLay = null;
    target.recyclerViewuser = null;
    target.navigationView = null;

    // Removing the listeners stops the views from keeping callbacks into the finished activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    allChoseView.setOnClickListener(null);
    allChoseView = null;
    sureNumberView.setOnClickListener(null);
    sureNumberView = null;
    seachLayView.setOnClickListener(null);
    seachLayView = null;

    // Superclass bindings are released last, after this class's own.
    super.unbind();
  }
}
