// Generated code from Butter Knife. Do not modify!
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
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
 * Fills DocumentActivity's view fields from its layout when constructed and releases them in
 * unbind. Every clickable view here forwards its clicks to the activity's single onViewClicked.
 */
public class DocumentActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Set to null by unbind; a null here means unbinding has already happened.
   */
  private DocumentActivity target;

  /**
   * Each of these fields keeps one view that was given a click listener, so unbind can detach
   * exactly those listeners. Views bound without a listener are not kept.
   */
  private View view2131296767;

  private View view2131296726;

  private View view2131298038;

  private View view2131298039;

  private View view2131298040;

  private View view2131298042;

  private View view2131298043;

  private View view2131298044;

  private View view2131298045;

  private View view2131298047;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  @UiThread
  public DocumentActivity_ViewBinding(DocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentActivity_ViewBinding(final DocumentActivity target, View source) {
    // The parent binding runs before any field of this class is set.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field and method in that error. castView then checks that the view has the expected
    // type.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivmenu' and method 'onViewClicked'");
    target.ivmenu = Utils.castView(view, R.id.iv_menu, "field 'ivmenu'", ImageView.class);
    view2131296767 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners call the same onViewClicked, which must tell the views apart by their id.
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
    // The drawer gets no listener, so it is found directly as a typed view and not stored for
    // unbind.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'layoutMain'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_document_chose_type, "field 'tvDocumentChoseType' and method 'onViewClicked'");
    target.tvDocumentChoseType = Utils.castView(view, R.id.tv_document_chose_type, "field 'tvDocumentChoseType'", TextView.class);
    view2131298038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_document_chose_time, "field 'tvDocumentChoseTime' and method 'onViewClicked'");
    target.tvDocumentChoseTime = Utils.castView(view, R.id.tv_document_chose_time, "field 'tvDocumentChoseTime'", TextView.class);
    view2131298039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_document_chose_degree, "field 'tvDocumentChoseDegree' and method 'onViewClicked'");
    target.tvDocumentChoseDegree = Utils.castView(view, R.id.tv_document_chose_degree, "field 'tvDocumentChoseDegree'", TextView.class);
    view2131298040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This edit field is only read or written by the activity; it needs no listener and no stored
    // view.
    target.evDocumentDetails = Utils.findRequiredViewAsType(source, R.id.ev_document_details, "field 'evDocumentDetails'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_document_approver, "field 'ivDocumentApprover' and method 'onViewClicked'");
    target.ivDocumentApprover = Utils.castView(view, R.id.iv_document_approver, "field 'ivDocumentApprover'", ImageView.class);
    view2131298042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_document_copy, "field 'ivDocumentCopy' and method 'onViewClicked'");
    target.ivDocumentCopy = Utils.castView(view, R.id.iv_document_copy, "field 'ivDocumentCopy'", ImageView.class);
    view2131298043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_document_enclosure, "field 'ivDocumentEnclosure' and method 'onViewClicked'");
    target.ivDocumentEnclosure = Utils.castView(view, R.id.iv_document_enclosure, "field 'ivDocumentEnclosure'", ImageView.class);
    view2131298044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is wired like the other clickable views, so submitting also goes through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131298045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the details field, this edit field is bound without a click listener.
    target.evDocumentCompany = Utils.findRequiredViewAsType(source, R.id.ev_document_company, "field 'evDocumentCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_document_chose_end_time, "field 'tvDocumentChoseEndTime' and method 'onViewClicked'");
    target.tvDocumentChoseEndTime = Utils.castView(view, R.id.tv_document_chose_end_time, "field 'tvDocumentChoseEndTime'", TextView.class);
    view2131298047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DocumentActivity target = this.target;
    // A second unbind call throws here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding no views after unbinding.
    target.ivmenu = null;
    target.ivBack = null;
    target.layoutMain = null;
    target.tvDocumentChoseType = null;
    target.tvDocumentChoseTime = null;
    target.tvDocumentChoseDegree = null;
    target.evDocumentDetails = null;
    target.ivDocumentApprover = null;
    target.ivDocumentCopy = null;
    target.ivDocumentEnclosure = null;
    target.btSubmit = null;
    target.evDocumentCompany = null;
    target.tvDocumentChoseEndTime = null;

    // Each stored view loses its listener, which refers to the target, before the view reference
    // itself is dropped.
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131298038.setOnClickListener(null);
    view2131298038 = null;
    view2131298039.setOnClickListener(null);
    view2131298039 = null;
    view2131298040.setOnClickListener(null);
    view2131298040 = null;
    view2131298042.setOnClickListener(null);
    view2131298042 = null;
    view2131298043.setOnClickListener(null);
    view2131298043 = null;
    view2131298044.setOnClickListener(null);
    view2131298044 = null;
    view2131298045.setOnClickListener(null);
    view2131298045 = null;
    view2131298047.setOnClickListener(null);
    view2131298047 = null;

    // The parent's unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
