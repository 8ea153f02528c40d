/*
 * Binds the activity's views: the constructor finds each required view in the source view, the
 * window's decor view by default, and casts it into the target's field. It gives the back button a
 * debouncing listener that forwards to onViewClicked. unbind clears those fields and the listener,
 * then the parent's bindings, and throws if called a second time.
 */
package com.elrivio.tederen.activity.group;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class GroupMessageDetailsActivity_ViewBinding extends MyActivity_ViewBinding {
  private GroupMessageDetailsActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view7f0901d6;

  @UiThread
  public GroupMessageDetailsActivity_ViewBinding(GroupMessageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMessageDetailsActivity_ViewBinding(final GroupMessageDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with this description if the layout lacks the view, naming the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", FrameLayout.class);
    target.rvGroupMembers = Utils.findRequiredViewAsType(source, R.id.rvGroupMembers, "field 'rvGroupMembers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupMessageDetailsActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMenu = null;
    target.titleLay = null;
    target.rvGroupMembers = null;

    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;

    super.unbind();
  }
}
