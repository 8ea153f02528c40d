// Generated code from Butter Knife. Do not modify!
package com.elrivio.tederen.activity;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Holds the per-view state that unbind needs in order to reverse the constructor's work.
 */
public class WorkChoseCopyPersionMRFZPersionlistActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * The activity whose fields this binding fills. unbind nulls it first, so a null value also
   * shows that the bindings are gone.
   */
  private WorkChoseCopyPersionMRFZPersionlistActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other three View
   * fields below do the same for their own views.
   */
  private View view2131296726;

  private View view2131297779;

  private View view2131297780;

  private View view2131297745;

  @UiThread
  public WorkChoseCopyPersionMRFZPersionlistActivity_ViewBinding(WorkChoseCopyPersionMRFZPersionlistActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // has to be set before this runs or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkChoseCopyPersionMRFZPersionlistActivity_ViewBinding(final WorkChoseCopyPersionMRFZPersionlistActivity target,
      View source) {
    // The base binding runs first, on the same root, before this class fills its own fields.
    super(target, source);

    this.target = target;

    View view;
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    // findRequiredView throws IllegalStateException quoting this description when the id is not
    // found under source, and castView throws it too if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296726 = view;
    // Every listener here forwards to the one onViewClicked, so the activity must tell the four
    // views apart by the view it is handed; the debouncing drops a quick repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_chose, "field 'allChose' and method 'onViewClicked'");
    target.allChose = Utils.castView(view, R.id.all_chose, "field 'allChose'", TextView.class);
    view2131297779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_number, "field 'sureNumber' and method 'onViewClicked'");
    target.sureNumber = Utils.castView(view, R.id.sure_number, "field 'sureNumber'", TextView.class);
    view2131297780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    view2131297745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two lists get no listener, so they are only stored in the activity and are not kept in
    // this class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewuser = Utils.findRequiredViewAsType(source, R.id.recyclerViewuser, "field 'recyclerViewuser'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkChoseCopyPersionMRFZPersionlistActivity target = this.target;
    // A second unbind hits this check, because the line below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.ivBack = null;
    target.title = null;
    target.allChose = null;
    target.sureNumber = null;
    target.seachLay = null;
    target.recyclerView = null;
    target.recyclerViewuser = null;

    // Removing each listener drops the anonymous class that holds the activity, and then the
    // stored view itself is forgotten.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131297779.setOnClickListener(null);
    view2131297779 = null;
    view2131297780.setOnClickListener(null);
    view2131297780 = null;
    view2131297745.setOnClickListener(null);
    view2131297745 = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
