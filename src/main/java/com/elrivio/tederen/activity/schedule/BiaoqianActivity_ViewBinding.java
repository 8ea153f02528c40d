/*
 * Connects a BiaoqianActivity to its layout through ButterKnife. The constructor looks up each
 * required view under a source view and stores it in the activity's fields. It also hooks the back
 * and add images to the activity's onViewClicked. unbind reverses all of this. The superclass
 * binding runs first on construction and last on unbind, so the base activity's views are bound
 * before this class's views and cleared after them. A lookup fails if the layout has not yet been
 * set when the binding is built.
 */
package com.elrivio.tederen.activity.schedule;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class BiaoqianActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Held only so unbind can reach the activity; unbind sets it to null so that a second call fails
   * fast.
   */
  private BiaoqianActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener, because that listener captures
   * the activity.
   */
  private View view2131624342;

  private View view2131624361;

  @UiThread
  public BiaoqianActivity_ViewBinding(BiaoqianActivity target) {
    // With no explicit source, the whole window decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiaoqianActivity_ViewBinding(final BiaoqianActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    target.choseType = Utils.findRequiredViewAsType(source, R.id.chose_type, "field 'choseType'", TextView.class);
    // If the id is missing from the layout, the lookup throws an exception whose message quotes
    // this description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131624342 = view;
    // The debounced listener keeps a quick double tap from being handled twice. Both buttons call
    // the same handler, which must tell them apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    view2131624361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", FrameLayout.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.vLay = Utils.findRequiredView(source, R.id.v_lay, "field 'vLay'");
    target.recyclerViewPersion = Utils.findRequiredViewAsType(source, R.id.recyclerView_persion, "field 'recyclerViewPersion'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    BiaoqianActivity target = this.target;
    // A second unbind lands here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTittle = null;
    target.choseType = null;
    target.ivBack = null;
    target.add = null;
    target.titleLay = null;
    target.vLay = null;
    target.recyclerViewPersion = null;
    target.navigationView = null;

    // Removing the listeners drops the anonymous classes' hold on the activity along with the
    // views.
    view2131624342.setOnClickListener(null);
    view2131624342 = null;
    view2131624361.setOnClickListener(null);
    view2131624361 = null;

    // The parent clears its own bindings last, mirroring the constructor, where it binds first.
    super.unbind();
  }
}
