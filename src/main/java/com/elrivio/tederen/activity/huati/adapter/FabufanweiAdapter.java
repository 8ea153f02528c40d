/*
 * Binds the rows of a group list that switch between a choose mode, with a selection circle, and a
 * manage mode with pin, rename and delete actions. Each flag on the item decides one view's
 * visibility, and every tap is forwarded as a child click for the host to handle.
 */
package com.elrivio.tederen.activity.huati.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.notice.modle.ChoseFzModle;

import java.util.List;

public class FabufanweiAdapter extends BaseQuickAdapter<ChoseFzModle, BaseViewHolder> {


    public FabufanweiAdapter(@Nullable List<ChoseFzModle> data) {
        super(R.layout.item_fabufanwei, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseFzModle item) {
        helper.getView(R.id.xuanzhong).setVisibility(item.isShowChose() ? View.VISIBLE : View.GONE);
        // The count shows only when isIsDisable is true; the choose-mode branch below runs after
        // this and hides it again, so choose mode wins.
        helper.setGone(R.id.number,item.isIsDisable());
        if(item.isShowChose()){
            helper.getView(R.id.fz_zd_tt).setVisibility(View.GONE);//置顶
            helper.getView(R.id.number).setVisibility(View.GONE);  //文章数量
        }else {
            helper.getView(R.id.fz_zd_tt).setVisibility(item.isTop() ? View.VISIBLE : View.GONE);
        }


        // Role 1 reads as public; any other role lists the shared users from getEnjoyUser.
        if (item.getRoleId() == 1) {
            helper.setText(R.id.fz_jieshao, "公开");
        } else {
            helper.setText(R.id.fz_jieshao, "共享范围：" + item.getEnjoyUser());
        }
        // The pin button toggles, so a pinned item offers to unpin.
        helper.setText(R.id.zhiding, item.isTop() ? "取消置顶" : "置顶");
        helper.getView(R.id.zhiding).setVisibility(item.isShowChose() ? View.GONE:View.VISIBLE );
        helper.getView(R.id.shanchu).setVisibility(item.isShowChose() ? View.GONE:View.VISIBLE );
        helper.getView(R.id.chongmingming).setVisibility(item.isShowChose() ? View.GONE:View.VISIBLE );
        ImageView imageView = helper.getView(R.id.xuanzhong_pic);
        imageView.setImageResource(item.isChose() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
        helper.setText(R.id.fz_title, item.getName());
        // Listeners are added even for views hidden above; a gone view takes no taps.
        helper.addOnClickListener(R.id.xuanzhong)
                .addOnClickListener(R.id.fz_content_lay)
                .addOnClickListener(R.id.number)
                .addOnClickListener(R.id.zhiding)
                .addOnClickListener(R.id.chongmingming)
                .addOnClickListener(R.id.shanchu);
    }


}
