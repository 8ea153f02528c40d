// Generated code from Butter Knife. Do not modify!
package com.elrivio.tederen.activity.zhanneixin;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class HuifuzhanneixingActivity_ViewBinding extends MyActivity_ViewBinding {
  private HuifuzhanneixingActivity target;

  private View view2131297357;

  private View view2131296726;

  private View view2131296767;

  private View view2131297210;

  private View view2131296693;

  private View view2131297638;

  private View view2131297030;

  private View view2131296440;

  private View view2131297724;

  private View view2131297725;

  private View view2131296579;

  private View view2131297056;

  private View view2131297326;

  private View view2131296805;

  @UiThread
  public HuifuzhanneixingActivity_ViewBinding(HuifuzhanneixingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuifuzhanneixingActivity_ViewBinding(final HuifuzhanneixingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view2131297357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lastV = Utils.findRequiredViewAsType(source, R.id.last_v, "field 'lastV'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296726 = view;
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
    target.etBiaoti = Utils.findRequiredViewAsType(source, R.id.et_biaoti, "field 'etBiaoti'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.mainLay, "field 'mainLay'", LinearLayout.class);
    target.recyclerViewSjr = Utils.findRequiredViewAsType(source, R.id.recyclerView_sjr, "field 'recyclerViewSjr'", RecyclerView.class);
    target.recyclerViewCsr = Utils.findRequiredViewAsType(source, R.id.recyclerView_csr, "field 'recyclerViewCsr'", RecyclerView.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_add, "field 'imageAdd' and method 'onViewClicked'");
    target.imageAdd = Utils.castView(view, R.id.image_add, "field 'imageAdd'", ImageView.class);
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ziti, "field 'ziti' and method 'onViewClicked'");
    target.ziti = Utils.castView(view, R.id.ziti, "field 'ziti'", ImageView.class);
    view2131297638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.llZt = Utils.findRequiredViewAsType(source, R.id.ll_zt, "field 'llZt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.note, "method 'onViewClicked'");
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection, "method 'onViewClicked'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_sjr, "method 'onViewClicked'");
    view2131297724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_cs, "method 'onViewClicked'");
    view2131297725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file, "method 'onViewClicked'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic, "method 'onViewClicked'");
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_phone, "method 'onViewClicked'");
    view2131297326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jianpan, "method 'onViewClicked'");
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuifuzhanneixingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lastV = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.etBiaoti = null;
    target.send = null;
    target.mainLay = null;
    target.recyclerViewSjr = null;
    target.recyclerViewCsr = null;
    target.etContext = null;
    target.imageAdd = null;
    target.ziti = null;
    target.recyclerView = null;
    target.llAdd = null;
    target.llZt = null;

    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131297638.setOnClickListener(null);
    view2131297638 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
    view2131297725.setOnClickListener(null);
    view2131297725 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;

    super.unbind();
  }
}
