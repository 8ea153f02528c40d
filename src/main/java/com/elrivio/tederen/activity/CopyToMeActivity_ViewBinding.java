/*
 * Binds the views of a CopyToMeActivity layout into the activity's fields, and sends taps on the
 * back and menu icons to its onViewClicked method. The constructor finds each required view under
 * a root view (the window's decor view by default). It keeps the two clickable views so that
 * unbind can later detach their listeners. Unbind then clears the activity's fields and listeners,
 * and it may run only once per binding.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CopyToMeActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * The activity that receives the views. It is set to null by unbind, which is how a second
   * unbind call is caught.
   */
  private CopyToMeActivity target;

  /**
   * Kept only so that unbind can remove the click listener put on the back icon.
   */
  private View view7f0901d6;

  /**
   * Kept only so that unbind can remove the click listener put on the menu icon.
   */
  private View view7f0901ff;

  @UiThread
  public CopyToMeActivity_ViewBinding(CopyToMeActivity target) {
    // Searches from the whole window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyToMeActivity_ViewBinding(final CopyToMeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ttTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'ttTitle'", TextView.class);
    // findRequiredView fails with the quoted description if the id is not in the layout, and
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901d6 = view;
    // The debouncing listener drops rapid repeat taps, and both icons share onViewClicked, which
    // must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vievpergar = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vievpergar'", ViewPager.class);
    target.flTittle = Utils.findRequiredViewAsType(source, R.id.fl_tittle, "field 'flTittle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CopyToMeActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttTitle = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.magicIndicator = null;
    target.vievpergar = null;
    target.flTittle = null;

    // The listeners are removed because each anonymous listener captures target and would
    // otherwise keep the activity reachable from its views.
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;

    // The parent's unbind runs last, after this class has released its own references.
    super.unbind();
  }
}
