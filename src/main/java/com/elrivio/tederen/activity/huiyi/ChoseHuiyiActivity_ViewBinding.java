/*
 * Connects the views of a ChoseHuiyiActivity layout to that activity's fields and sends clicks
 * from five of them to its one onViewClicked handler. The constructor finds each view by resource
 * id inside a source view, casts it to the field's declared type and assigns it on the target.
 * Views that get a click listener are also kept in private fields, so that unbind can detach their
 * listeners later. The lookups are required ones, so a missing id or a mismatched view type makes
 * binding fail. unbind may run only once: it clears every target field and listener and then calls
 * the parent's unbind.
 */
package com.elrivio.tederen.activity.huiyi;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class ChoseHuiyiActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity; it becomes null after unbind, and that is how a second
   * unbind is detected.
   */
  private ChoseHuiyiActivity target;

  /**
   * Holds the back icon so its listener can be removed in unbind; the other View fields below do
   * the same for their own clickable views.
   */
  private View view7f0901d6;

  private View view7f0901ff;

  private View view7f0900a9;

  private View view7f0900ab;

  private View view7f090060;

  @UiThread
  public ChoseHuiyiActivity_ViewBinding(ChoseHuiyiActivity target) {
    // Uses the window's decor view as the source, so each id is looked up across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseHuiyiActivity_ViewBinding(final ChoseHuiyiActivity target, View source) {
    // The parent binding gets the same target and source before any of this class's fields are
    // bound.
    super(target, source);

    this.target = target;

    target.flTittle = Utils.findRequiredViewAsType(source, R.id.fl_tittle, "field 'flTittle'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Reused for each clickable view: it is found once as a plain View and then cast for the
    // field, so the same instance also receives the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901d6 = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same handler with the clicked view, so the handler must tell
        // them apart by id.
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
    // Views without click handling are looked up with the cast in one step, and no extra reference
    // is kept because nothing needs detaching.
    target.huiyizhuti = Utils.findRequiredViewAsType(source, R.id.huiyizhuti, "field 'huiyizhuti'", EditText.class);
    target.huiyimiaoshu = Utils.findRequiredViewAsType(source, R.id.huiyimiaoshu, "field 'huiyimiaoshu'", EditText.class);
    target.isgone = Utils.findRequiredViewAsType(source, R.id.isgone, "field 'isgone'", TextView.class);
    target.recyclerViewfj = Utils.findRequiredViewAsType(source, R.id.recyclerViewfj, "field 'recyclerViewfj'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chose_fj, "field 'choseFj' and method 'onViewClicked'");
    target.choseFj = Utils.castView(view, R.id.chose_fj, "field 'choseFj'", ImageView.class);
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerViewry = Utils.findRequiredViewAsType(source, R.id.recyclerViewry, "field 'recyclerViewry'", RecyclerView.class);
    target.recyclerViewtime = Utils.findRequiredViewAsType(source, R.id.recyclerViewtime, "field 'recyclerViewtime'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chose_sp, "field 'choseSp' and method 'onViewClicked'");
    target.choseSp = Utils.castView(view, R.id.chose_sp, "field 'choseSp'", ImageView.class);
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    ChoseHuiyiActivity target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references; any use of these fields after unbind throws a
    // NullPointerException.
    target.flTittle = null;
    target.title = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.huiyizhuti = null;
    target.huiyimiaoshu = null;
    target.isgone = null;
    target.recyclerViewfj = null;
    target.choseFj = null;
    target.recyclerViewry = null;
    target.recyclerViewtime = null;
    target.recyclerView = null;
    target.choseSp = null;
    target.btSubmit = null;
    target.navigationView = null;

    // Each anonymous listener captures the target, so clearing the listeners stops these views
    // from keeping the activity reachable.
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;

    // The parent unbinds last, after this class's own references are released.
    super.unbind();
  }
}
