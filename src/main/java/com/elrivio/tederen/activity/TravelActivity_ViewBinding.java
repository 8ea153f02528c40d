// Generated code from Butter Knife. Do not modify!
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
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
import java.lang.IllegalStateException;
import java.lang.Override;

public class TravelActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind, which throws if it finds this already null.
   */
  private TravelActivity target;

  /**
   * Each of these seven View fields keeps one clickable view so unbind can remove its listener. In
   * order they hold menu, back, approver, start/end, enclosure, copy and submit.
   */
  private View view2131296767;

  private View view2131296726;

  private View view2131298105;

  private View view2131298106;

  private View view2131298110;

  private View view2131298111;

  private View view2131298045;

  @UiThread
  public TravelActivity_ViewBinding(TravelActivity target) {
    // The decor view is the root, so the content layout must be in place before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelActivity_ViewBinding(final TravelActivity target, View source) {
    // The base class binds its views first, using the same root.
    super(target, source);

    this.target = target;

    View view;
    // Every clickable view goes through the same steps: find it (throwing with the description if
    // it is missing), cast and store it, keep it in its View field, and attach a listener. All
    // seven listeners call the single onViewClicked, so that handler must tell them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener is a DebouncingOnClickListener, so rapid repeated taps do not each reach
        // onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar and the place, hour and details views are only stored and get no listener.
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_travel_approver, "field 'ivTravelApprover' and method 'onViewClicked'");
    target.ivTravelApprover = Utils.castView(view, R.id.iv_travel_approver, "field 'ivTravelApprover'", ImageView.class);
    view2131298105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_travel_end_start, "field 'tvTravelEndStart' and method 'onViewClicked'");
    target.tvTravelEndStart = Utils.castView(view, R.id.tv_travel_end_start, "field 'tvTravelEndStart'", TextView.class);
    view2131298106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evTravelPlace = Utils.findRequiredViewAsType(source, R.id.ev_travel_place, "field 'evTravelPlace'", EditText.class);
    // evTravelHour is cast to TextView, not EditText, so the activity's field must accept a
    // TextView.
    target.evTravelHour = Utils.findRequiredViewAsType(source, R.id.ev_travel_hour, "field 'evTravelHour'", TextView.class);
    target.evTravelDetails = Utils.findRequiredViewAsType(source, R.id.ev_travel_details, "field 'evTravelDetails'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_travel_enclosure, "field 'ivTravelEnclosure' and method 'onViewClicked'");
    target.ivTravelEnclosure = Utils.castView(view, R.id.iv_travel_enclosure, "field 'ivTravelEnclosure'", ImageView.class);
    view2131298110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_travel_copy, "field 'ivTravelCopy' and method 'onViewClicked'");
    target.ivTravelCopy = Utils.castView(view, R.id.iv_travel_copy, "field 'ivTravelCopy'", ImageView.class);
    view2131298111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131298045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TravelActivity target = this.target;
    // unbind is allowed once. target is nulled right after this check, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven bound fields are nulled, so the activity holds no views after unbind.
    target.ivMenu = null;
    target.ivBack = null;
    target.llTittle = null;
    target.ivTravelApprover = null;
    target.tvTravelEndStart = null;
    target.evTravelPlace = null;
    target.evTravelHour = null;
    target.evTravelDetails = null;
    target.ivTravelEnclosure = null;
    target.ivTravelCopy = null;
    target.btSubmit = null;

    // Listeners are removed through the stored views, because the target's fields are already null
    // by this point.
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131298105.setOnClickListener(null);
    view2131298105 = null;
    view2131298106.setOnClickListener(null);
    view2131298106 = null;
    view2131298110.setOnClickListener(null);
    view2131298110 = null;
    view2131298111.setOnClickListener(null);
    view2131298111 = null;
    view2131298045.setOnClickListener(null);
    view2131298045 = null;

    // The base class is unbound after this class has cleared its own state.
    super.unbind();
  }
}
