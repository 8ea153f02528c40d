/*
 * Binds the views of MailListPersionMRActivity by id and wires its click handling. The
 * two-argument constructor looks up each required view in the source view and stores it in the
 * matching activity field. It sets debounced click listeners on the back icon, the menu icon and
 * the search layout, and all three call onViewClicked. Those three clickable views are kept so
 * that unbind can detach their listeners. unbind clears the activity's fields and may run only
 * once.
 */
package com.elrivio.tederen.activity.maillist;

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

public class MailListPersionMRActivity_ViewBinding extends MyActivity_ViewBinding {
  private MailListPersionMRActivity target;

  private View view7f0901d6;

  private View view7f0901ff;

  private View view7f0903a6;

  @UiThread
  public MailListPersionMRActivity_ViewBinding(MailListPersionMRActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailListPersionMRActivity_ViewBinding(final MailListPersionMRActivity target,
      View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901d6 = view;
    // The debouncing listener keeps rapid repeat taps from all reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    view7f0903a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewMr = Utils.findRequiredViewAsType(source, R.id.recyclerView_mr, "field 'recyclerViewMr'", RecyclerView.class);
    target.recyclerViewZj = Utils.findRequiredViewAsType(source, R.id.recyclerView_zj, "field 'recyclerViewZj'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MailListPersionMRActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMenu = null;
    target.title = null;
    target.seachLay = null;
    target.recyclerViewMr = null;
    target.recyclerViewZj = null;
    target.navigationView = null;
    target.llTittle = null;

    // Removing the listeners drops the views' references to target held by the anonymous listener
    // classes.
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f0903a6.setOnClickListener(null);
    view7f0903a6 = null;

    // Base-class bindings are cleared last, after this class's own.
    super.unbind();
  }
}
