/*
 * Shows three fragments in one shared container, switched by a bottom bar of three tabs, with
 * back, menu and edit actions in a title bar. initWidget builds a NavHelper whose tabs are keyed
 * by the bar layouts' ids, and initData then selects the first tab, so initWidget must run first
 * or mNavHelper is still null. A tab click resets all three tab styles to unselected, highlights
 * the chosen tab, sets the title and shows the edit icon only for the third tab. The edit icon
 * opens AddHuiyijiyaoActivity for a result, and a successful return posts a TopEvent on the
 * default EventBus.
 */
package com.elrivio.tederen.activity.huiyi;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huiyi.fragment.HYSYDFragment;
import com.elrivio.tederen.activity.huiyi.fragment.HyjyDFragment;
import com.elrivio.tederen.activity.huiyi.fragment.MyhyDFragment;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.event.TopEvent;
import com.elrivio.tederen.utils.NavHelper;
import com.elrivio.tederen.utils.StatusBarUtils;

import org.simple.eventbus.EventBus;

public class HuiyiActivity extends MyActivity
        implements NavHelper.OnTabChangedListener<Integer> {
    @BindView(R.id.fl_tittle)
    LinearLayout flTittle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.main_container)
    FrameLayout mContainer;
    @BindView(R.id.ll_hys)
    LinearLayout mHome;
    @BindView(R.id.ll_wdhy)
    LinearLayout mWork;
    @BindView(R.id.ll_hyjy)
    LinearLayout mMessage;
    //消息数量
    @BindView(R.id.gz_number)
    TextView gzNumber;
    @BindView(R.id.xy_number)
    TextView xyNumber;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_hys)
    ImageView mIvHome;
    @BindView(R.id.iv_wdhy)
    ImageView mIvWork;
    @BindView(R.id.iv_hyjy)
    ImageView mIvMessage;
    @BindView(R.id.tv_hys)
    TextView mTvHome;
    @BindView(R.id.tv_wdhy)
    TextView mTvWork;
    @BindView(R.id.tv_hyjy)
    TextView mTvMessage;
    @BindView(R.id.dl_main)
    DrawerLayout drawerLayout;

    /**
     * Created in initWidget; every tab switch goes through it.
     */
    private NavHelper<Integer> mNavHelper;

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtils.setStatusBar(Color.parseColor("#5576ab"),this);
        //初始化底部导航栏
        mNavHelper = new NavHelper<>(this,R.id.main_container,getSupportFragmentManager(),this);
        // Each key is the id of a bottom-bar layout, the same id that onViewClicked passes to
        // performClickMenu, so the two sets of ids must match.
        mNavHelper.add(R.id.ll_hys,new NavHelper.Tab<>(HYSYDFragment.class,R.string.hysyy))
                .add(R.id.ll_wdhy,new NavHelper.Tab<>(MyhyDFragment.class,R.string.wdhy))
                .add(R.id.ll_hyjy,new NavHelper.Tab<>(HyjyDFragment.class,R.string.hyjy));
    }


    @Override
    protected void initData() {
        super.initData();
        // The first tab's highlight is applied here directly, because the tab-change callback does
        // no styling.
        mNavHelper.performClickMenu(R.id.ll_hys);
        mTvHome.setTextColor(getResources().getColor(R.color.text_color));
        mIvHome.setImageResource(R.mipmap.ll_yyd);
    }


    /**
     * Covers the three tabs and the back, edit and menu icons; the binding routes clicks from all
     * six here.
     */
    @OnClick({R.id.ll_wdhy,R.id.ll_hyjy,R.id.ll_hys,R.id.iv_back,R.id.iv_edit,R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hys:
                // The reset must come before the highlight; in the other order it would undo the
                // tab just styled.
                reSetBackGroud();
                ivEdit.setVisibility(View.GONE);
                title.setText("会议");
                mNavHelper.performClickMenu(R.id.ll_hys);
                mTvHome.setTextColor(getResources().getColor(R.color.text_color));
                mIvHome.setImageResource(R.mipmap.ll_yyd);
                break;
            case R.id.ll_wdhy:
                reSetBackGroud();
                ivEdit.setVisibility(View.GONE);
                title.setText("会议");
                mNavHelper.performClickMenu(R.id.ll_wdhy);
                mTvWork.setTextColor(getResources().getColor(R.color.text_color));
                mIvWork.setImageResource(R.mipmap.ll_wdhy);
                break;
            case R.id.ll_hyjy:
                reSetBackGroud();
                // Only this tab shows the edit icon; the other two tab cases hide it.
                ivEdit.setVisibility(View.VISIBLE);
                title.setText("会议纪要");
                mNavHelper.performClickMenu(R.id.ll_hyjy);
                mTvMessage.setTextColor(getResources().getColor(R.color.text_color));
                mIvMessage.setImageResource(R.mipmap.ll_hyjy);
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.iv_back:
                finish();
                break;
            // Request code 10003 must match the check in onActivityResult, or the refresh event is
            // never posted.
            case R.id.iv_edit:
                Intent intent = new Intent();
                intent.putExtra("type","add");
                intent.putExtra("edittype",400);
                intent.setClass(this, AddHuiyijiyaoActivity.class);
                startActivityForResult(intent,10003);
                break;
            default:
                break;
        }
    }

    /**
     * Puts all three tabs into the unselected colour and icons, so that callers restyle only the
     * chosen tab afterwards.
     */
    private void reSetBackGroud() {
        //未选中
        mTvHome.setTextColor(getResources().getColor(R.color.un_text_color));
        mIvHome.setImageResource(R.mipmap.yyd);
        mTvWork.setTextColor(getResources().getColor(R.color.un_text_color));
        mIvWork.setImageResource(R.mipmap.wdhy);
        mTvMessage.setTextColor(getResources().getColor(R.color.un_text_color));
        mIvMessage.setImageResource(R.mipmap.hyjy);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the edit request posts the event; a cancel or any other
        // request code is ignored.
        if (resultCode == RESULT_OK&& requestCode==10003){
            //刷新
            EventBus.getDefault().post(new TopEvent());
        }
    }


    @Override
    protected int getContentLayoutId() {
        // This layout must contain every id that the binding requires, or binding fails.
        return R.layout.activity_huiyi;
    }

    //底部tab切换的回调方法
    @Override
    public void onTabChanged(NavHelper.Tab<Integer> oldTab, NavHelper.Tab<Integer> newTab) {

    }
}
