/*
 * Binds the views of a FabufanweiActivity layout to the activity's fields and wires their click
 * listeners, then undoes all of it on unbind. The constructor looks up each view by id under a
 * root view, casts it to the field's declared type and stores it on the target; seven of the views
 * also get a listener that forwards clicks to one of two handler methods on the activity. Those
 * seven views are kept in fields of their own so that unbind can detach the listeners. The parent
 * binding is set up before these views and torn down after them.
 */
package com.elrivio.tederen.activity.huati;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class FabufanweiActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses null here to detect a second call.
   */
  private FabufanweiActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View ivBackClickTarget;

  private View ivMenuClickTarget;

  private View ivScanClickTarget;

  private View bianjiTitelIvBackClickTarget;

  private View bianjiTitelTvQuanxuanClickTarget;

  private View bianjiFootLayScClickTarget;

  private View nodataImageClickTarget;

  @UiThread
  public FabufanweiActivity_ViewBinding(FabufanweiActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must be somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FabufanweiActivity_ViewBinding(final FabufanweiActivity target, View source) {
    // Runs first so that the views bound by the parent binding are set before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // If the id is missing, the lookup throws and names the field and method in its message;
    // castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickTarget = view;
    // The anonymous listener captures the activity, so it must be removed in unbind; the
    // debouncing base drops repeat clicks that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only stored on the target and get no listener, so they need no cleanup
    // beyond nulling the field.
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", FrameLayout.class);
    target.choseType = Utils.findRequiredViewAsType(source, R.id.chose_type, "field 'choseType'", TextView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.recyclerViewPersion = Utils.findRequiredViewAsType(source, R.id.recyclerView_persion, "field 'recyclerViewPersion'", RecyclerView.class);
    target.titelRl = Utils.findRequiredViewAsType(source, R.id.titel_rl, "field 'titelRl'", RelativeLayout.class);
    // The title-bar back button, the quanxuan text and the sc footer text all route to
    // onViewClickedBJ, not onViewClicked, so the activity tells the two groups apart by handler as
    // well as by view id.
    view = Utils.findRequiredView(source, R.id.bianji_titel_iv_back, "field 'bianjiTitelIvBack' and method 'onViewClickedBJ'");
    target.bianjiTitelIvBack = Utils.castView(view, R.id.bianji_titel_iv_back, "field 'bianjiTitelIvBack'", ImageView.class);
    bianjiTitelIvBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedBJ(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji_titel_tv_quanxuan, "field 'bianjiTitelTvQuanxuan' and method 'onViewClickedBJ'");
    target.bianjiTitelTvQuanxuan = Utils.castView(view, R.id.bianji_titel_tv_quanxuan, "field 'bianjiTitelTvQuanxuan'", TextView.class);
    bianjiTitelTvQuanxuanClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedBJ(v);
      }
    });
    target.bianjiTitelRl = Utils.findRequiredViewAsType(source, R.id.bianji_titel_rl, "field 'bianjiTitelRl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc' and method 'onViewClickedBJ'");
    target.bianjiFootLaySc = Utils.castView(view, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc'", TextView.class);
    bianjiFootLayScClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedBJ(v);
      }
    });
    target.bianjiFootLay = Utils.findRequiredViewAsType(source, R.id.bianji_foot_lay, "field 'bianjiFootLay'", LinearLayout.class);
    // The no-data image shares onViewClicked with the top-bar icons, so that handler must also
    // accept this view's id.
    view = Utils.findRequiredView(source, R.id.nodata_image, "field 'nodataImage' and method 'onViewClicked'");
    target.nodataImage = Utils.castView(view, R.id.nodata_image, "field 'nodataImage'", ImageView.class);
    nodataImageClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FabufanweiActivity target = this.target;
    // A second unbind fails here instead of hitting null listener fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMenu = null;
    target.ivScan = null;
    target.titleLay = null;
    target.choseType = null;
    target.navigationView = null;
    target.recyclerViewPersion = null;
    target.titelRl = null;
    target.bianjiTitelIvBack = null;
    target.bianjiTitelTvQuanxuan = null;
    target.bianjiTitelRl = null;
    target.bianjiFootLaySc = null;
    target.bianjiFootLay = null;
    target.nodataImage = null;

    // Removing each listener breaks the link from the view to the activity held by the anonymous
    // listener; the field is then nulled so the view is not kept either.
    ivBackClickTarget.setOnClickListener(null);
    ivBackClickTarget = null;
    ivMenuClickTarget.setOnClickListener(null);
    ivMenuClickTarget = null;
    ivScanClickTarget.setOnClickListener(null);
    ivScanClickTarget = null;
    bianjiTitelIvBackClickTarget.setOnClickListener(null);
    bianjiTitelIvBackClickTarget = null;
    bianjiTitelTvQuanxuanClickTarget.setOnClickListener(null);
    bianjiTitelTvQuanxuanClickTarget = null;
    bianjiFootLayScClickTarget.setOnClickListener(null);
    bianjiFootLayScClickTarget = null;
    nodataImageClickTarget.setOnClickListener(null);
    nodataImageClickTarget = null;

    // Runs last, so this class clears its own fields before the parent clears its bindings.
    super.unbind();
  }
}
