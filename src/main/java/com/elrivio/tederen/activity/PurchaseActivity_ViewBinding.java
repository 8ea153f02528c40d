// Generated code from Butter Knife. Do not modify!
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires PurchaseActivity's purchase-form views into its fields and routes seven clickable views
 * (back, menu, the time text, the approver, copy and enclosure images and the submit button) to
 * the one onViewClicked method, which has to tell them apart by view id; unbind reverses all of
 * it.
 */
public class PurchaseActivity_ViewBinding extends MyActivity_ViewBinding {
  private PurchaseActivity target;

  /**
   * Each of the seven view fields below holds one clickable view found in the constructor, kept
   * only so unbind can remove its listener.
   */
  private View view2131296726;

  private View view2131296767;

  private View view2131298089;

  private View view2131298090;

  private View view2131298091;

  private View view2131298092;

  private View view2131298045;

  @UiThread
  public PurchaseActivity_ViewBinding(PurchaseActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout,
    // including those the superclass binds, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
    // The superclass binds its own views first from the same source; this class then sets target,
    // which unbind later uses as its bound-or-not flag.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if iv_back is missing from the layout, so a layout change that drops
    // any of these ids fails when the screen opens instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296726 = view;
    // The debouncing listener drops a click that comes right after another, so a double tap on,
    // say, the submit button leads to one onViewClicked call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four inputs, like the remarks and name inputs further down, are only bound as fields,
    // so they get a typed lookup and no listener or kept view.
    target.evPurchaseStyle = Utils.findRequiredViewAsType(source, R.id.ev_purchase_style, "field 'evPurchaseStyle'", EditText.class);
    target.evPurchaseThing = Utils.findRequiredViewAsType(source, R.id.ev_purchase_thing, "field 'evPurchaseThing'", EditText.class);
    target.evPurchaseNumber = Utils.findRequiredViewAsType(source, R.id.ev_purchase_number, "field 'evPurchaseNumber'", EditText.class);
    target.evPurchaseMoney = Utils.findRequiredViewAsType(source, R.id.ev_purchase_money, "field 'evPurchaseMoney'", EditText.class);
    // The time text is both a field, so the activity can set its text, and a click target.
    view = Utils.findRequiredView(source, R.id.tv_purchase_chose_time, "field 'tvPurchaseChoseTime' and method 'onViewClicked'");
    target.tvPurchaseChoseTime = Utils.castView(view, R.id.tv_purchase_chose_time, "field 'tvPurchaseChoseTime'", TextView.class);
    view2131298089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_purchase_approver, "field 'ivPurchaseApprover' and method 'onViewClicked'");
    target.ivPurchaseApprover = Utils.castView(view, R.id.iv_purchase_approver, "field 'ivPurchaseApprover'", ImageView.class);
    view2131298090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_purchase_copy, "field 'ivPurchaseCopy' and method 'onViewClicked'");
    target.ivPurchaseCopy = Utils.castView(view, R.id.iv_purchase_copy, "field 'ivPurchaseCopy'", ImageView.class);
    view2131298091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_purchase_enclosure, "field 'ivPurchaseEnclosure' and method 'onViewClicked'");
    target.ivPurchaseEnclosure = Utils.castView(view, R.id.iv_purchase_enclosure, "field 'ivPurchaseEnclosure'", ImageView.class);
    view2131298092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evPurchaseRemarks = Utils.findRequiredViewAsType(source, R.id.ev_purchase_remarks, "field 'evPurchaseRemarks'", EditText.class);
    // btSubmit is bound like the images, and its click reaches the same onViewClicked as every
    // other clickable view here.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131298045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evPurchaseName = Utils.findRequiredViewAsType(source, R.id.ev_purchase_name, "field 'evPurchaseName'", EditText.class);
  }

  @Override
  public void unbind() {
    PurchaseActivity target = this.target;
    // unbind may run only once: the first call nulls target, and a second one fails here rather
    // than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a newly bound field has to be
    // added in both places.
    target.ivBack = null;
    target.ivMenu = null;
    target.evPurchaseStyle = null;
    target.evPurchaseThing = null;
    target.evPurchaseNumber = null;
    target.evPurchaseMoney = null;
    target.tvPurchaseChoseTime = null;
    target.ivPurchaseApprover = null;
    target.ivPurchaseCopy = null;
    target.ivPurchaseEnclosure = null;
    target.evPurchaseRemarks = null;
    target.btSubmit = null;
    target.evPurchaseName = null;

    // Removing each listener drops the anonymous listener and with it its reference to the
    // activity; the kept view is then released from this binding.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131298089.setOnClickListener(null);
    view2131298089 = null;
    view2131298090.setOnClickListener(null);
    view2131298090 = null;
    view2131298091.setOnClickListener(null);
    view2131298091 = null;
    view2131298092.setOnClickListener(null);
    view2131298092 = null;
    view2131298045.setOnClickListener(null);
    view2131298045 = null;

    // The superclass is unbound last, the reverse of the constructor, which bound it first.
    super.unbind();
  }
}
