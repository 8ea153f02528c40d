/*
 * Binds the back icon, the menu icon, a sureNumber text view and an image view from a
 * CreateNewHuaTIActivity layout into that activity's fields. It also routes taps on both icons to
 * the activity's onViewClicked. The two clickable views are kept in fields so that unbind can
 * detach their listeners before it clears the activity's fields, and unbind may run only once.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

public class CreateNewHuaTIActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * The bound activity. It is nulled by unbind to mark the binding as cleared.
   */
  private CreateNewHuaTIActivity target;

  /**
   * Held only so that unbind can remove the back icon's click listener.
   */
  private View view7f0901d6;

  /**
   * Held only so that unbind can remove the menu icon's click listener.
   */
  private View view7f0901ff;

  @UiThread
  public CreateNewHuaTIActivity_ViewBinding(CreateNewHuaTIActivity target) {
    // Uses the window's decor view as the search root, which requires the activity's layout to be
    // in place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNewHuaTIActivity_ViewBinding(final CreateNewHuaTIActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string appears in the failure raised when iv_back is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901d6 = view;
    // Back and menu taps both reach the same onViewClicked, so that method must switch on the view
    // id.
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
    // Views without click handling are looked up and type-checked in a single call.
    target.sureNumber = Utils.findRequiredViewAsType(source, R.id.sure_number, "field 'sureNumber'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreateNewHuaTIActivity target = this.target;
    // Calling unbind twice throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMenu = null;
    target.sureNumber = null;
    target.image = null;

    // Detaching the listeners breaks the link from the views back to the activity held by the
    // anonymous listeners.
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;

    super.unbind();
  }
}
