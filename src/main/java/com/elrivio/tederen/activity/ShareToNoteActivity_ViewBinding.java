/*
 * Looks up the share screen's views under the given root and stores them in the activity's fields.
 * Clicks on back, title and send go through debouncing listeners to the one onViewClicked handler.
 * unbind later drops every reference the constructor set. The constructor must run first, on the
 * UI thread. unbind may run only once, because a second call finds target null and throws.
 */
package com.elrivio.tederen.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity_ViewBinding;

/**
 * Binds ShareToNoteActivity. Back, the folder title and send all call onViewClicked.
 */
public class ShareToNoteActivity_ViewBinding extends MyActivity_ViewBinding {
  /**
   * Held until unbind. Nulling it there is how a repeated unbind is detected.
   */
  private ShareToNoteActivity target;

  /**
   * The clickable views are kept apart from the target's fields, so unbind can still detach their
   * listeners after it has nulled those fields.
   */
  private View ivBackView;

  private View titleView;

  private View sendView;

  @UiThread
  public ShareToNoteActivity_ViewBinding(ShareToNoteActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set, or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareToNoteActivity_ViewBinding(final ShareToNoteActivity target, View source) {
    // The base class binds its own views first, from the same root.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the error names the field and method given
    // in this description string.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only stored. They get no click listener, so unbind needs no extra
    // reference to them.
    target.etBiaoti = Utils.findRequiredViewAsType(source, R.id.et_biaoti, "field 'etBiaoti'", EditText.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    target.shareCardLay = Utils.findRequiredViewAsType(source, R.id.share_card_lay, "field 'shareCardLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareToNoteActivity target = this.target;
    // A repeated unbind fails here rather than touching the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.etBiaoti = null;
    target.etContext = null;
    target.shareCardLay = null;
    target.send = null;

    // Clearing the listeners stops the anonymous classes from keeping the old activity reachable
    // through the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    // The base class's bindings are released last, after this class's own.
    super.unbind();
  }
}
