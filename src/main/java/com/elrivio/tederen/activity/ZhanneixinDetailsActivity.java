/*
 * Detail screen on the activity_zlx layout. The close icon finishes it, and the menu icon opens a
 * drawer. Two other views lead to the new-notice screen and to NoticeWeiduActivity, and each
 * passes this activity as the launching Context.
 */
package com.elrivio.tederen.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;

public class ZhanneixinDetailsActivity extends MyActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.huifu)
    TextView huifu;

    /**
     * No new-task flag is added here, so callers should pass an Activity Context.
     */
    public static void tothis(Context context){
        Intent intent = new Intent(context, ZhanneixinDetailsActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_zlx;
    }




    /**
     * A single ButterKnife handler receives clicks from every listed view, and the switch below
     * routes each click by the clicked view's id.
     */
    @OnClick({R.id.iv_close, R.id.iv_menu, R.id.huifu, R.id.yidu, 2131296529})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close://关闭
                finish();
                break;
            case R.id.iv_menu://菜单
                OpenDrawerLayout();
                break;
            case R.id.huifu:
                // The huifu view leads to the screen for writing a new notice.
                AddNewNoticeActivity.tothis(this);
                break;
            case R.id.yidu:
                NoticeWeiduActivity.tothis(this);
                break;
        }
    }
}
