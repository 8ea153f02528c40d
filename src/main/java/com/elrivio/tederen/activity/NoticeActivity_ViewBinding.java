// Generated code from Butter Knife. Do not modify!
package com.elrivio.tederen.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class NoticeActivity_ViewBinding extends MyActivity_ViewBinding {
  private NoticeActivity target;

  private View view2131296726;

  private View view2131297743;

  private View view2131297742;

  private View view2131296767;

  private View view2131296429;

  private View view2131297904;

  private View view2131297903;

  private View view2131297905;

  private View view2131297751;

  private View view2131297750;

  private View view2131297755;

  private View view2131297754;

  private View view2131297745;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerViewPersion = Utils.findRequiredViewAsType(source, R.id.recyclerView_persion, "field 'recyclerViewPersion'", RecyclerView.class);
    target.nodata_lay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodata_lay'", TextView.class);
    target.subRefresh = Utils.findRequiredViewAsType(source, R.id.subRefresh, "field 'subRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view2131297743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view2131297742 = view;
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
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.chose_type, "field 'choseType' and method 'onViewClicked'");
    target.choseType = Utils.castView(view, R.id.chose_type, "field 'choseType'", TextView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTittle'", LinearLayout.class);
    target.duoxuanfootlay = Utils.findRequiredViewAsType(source, R.id.duoxuan_foot_lay, "field 'duoxuanfootlay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.duoxuan, "field 'duoxuan' and method 'onViewClickedBJ'");
    target.duoxuan = Utils.castView(view, R.id.duoxuan, "field 'duoxuan'", TextView.class);
    view2131297904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duoxuan_foot_lay_sc, "field 'duoxuanfootsc' and method 'onViewClickedBJ'");
    target.duoxuanfootsc = Utils.castView(view, R.id.duoxuan_foot_lay_sc, "field 'duoxuanfootsc'", TextView.class);
    view2131297903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duoxuan_lay_huifu, "field 'duoxuanlayhuifu' and method 'onViewClickedBJ'");
    target.duoxuanlayhuifu = Utils.castView(view, R.id.duoxuan_lay_huifu, "field 'duoxuanlayhuifu'", TextView.class);
    view2131297905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji_titel_iv_back, "field 'bianjiTitelIvBack' and method 'onViewClickedBJ'");
    target.bianjiTitelIvBack = Utils.castView(view, R.id.bianji_titel_iv_back, "field 'bianjiTitelIvBack'", ImageView.class);
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji_titel_tv_quanxuan, "field 'bianjiTitelTvQuanxuan' and method 'onViewClickedBJ'");
    target.bianjiTitelTvQuanxuan = Utils.castView(view, R.id.bianji_titel_tv_quanxuan, "field 'bianjiTitelTvQuanxuan'", TextView.class);
    view2131297750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    target.bianjiTitelRl = Utils.findRequiredViewAsType(source, R.id.bianji_titel_rl, "field 'bianjiTitelRl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bianji_foot_lay_yd, "field 'bianjiFootLayYd' and method 'onViewClickedBJ'");
    target.bianjiFootLayYd = Utils.castView(view, R.id.bianji_foot_lay_yd, "field 'bianjiFootLayYd'", TextView.class);
    view2131297755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc' and method 'onViewClickedBJ'");
    target.bianjiFootLaySc = Utils.castView(view, R.id.bianji_foot_lay_sc, "field 'bianjiFootLaySc'", TextView.class);
    view2131297754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBJ(p0);
      }
    });
    target.bianjiFootLay = Utils.findRequiredViewAsType(source, R.id.bianji_foot_lay, "field 'bianjiFootLay'", LinearLayout.class);
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.seach_lay, "field 'seachLay' and method 'onViewClicked'");
    target.seachLay = Utils.castView(view, R.id.seach_lay, "field 'seachLay'", LinearLayout.class);
    view2131297745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titelRl = Utils.findRequiredViewAsType(source, R.id.titel_rl, "field 'titelRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.recyclerViewPersion = null;
    target.nodata_lay = null;
    target.subRefresh = null;
    target.ivEdit = null;
    target.ivScan = null;
    target.ivMenu = null;
    target.navigationView = null;
    target.choseType = null;
    target.llTittle = null;
    target.duoxuanfootlay = null;
    target.duoxuan = null;
    target.duoxuanfootsc = null;
    target.duoxuanlayhuifu = null;
    target.bianjiTitelIvBack = null;
    target.bianjiTitelTvQuanxuan = null;
    target.bianjiTitelRl = null;
    target.bianjiFootLayYd = null;
    target.bianjiFootLaySc = null;
    target.bianjiFootLay = null;
    target.titleLay = null;
    target.seachLay = null;
    target.titelRl = null;

    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131297743.setOnClickListener(null);
    view2131297743 = null;
    view2131297742.setOnClickListener(null);
    view2131297742 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131297904.setOnClickListener(null);
    view2131297904 = null;
    view2131297903.setOnClickListener(null);
    view2131297903 = null;
    view2131297905.setOnClickListener(null);
    view2131297905 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131297750.setOnClickListener(null);
    view2131297750 = null;
    view2131297755.setOnClickListener(null);
    view2131297755 = null;
    view2131297754.setOnClickListener(null);
    view2131297754 = null;
    view2131297745.setOnClickListener(null);
    view2131297745 = null;

    super.unbind();
  }
}
