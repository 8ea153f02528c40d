/*
 * Shows YanzhengxingxiListModle entries in item_yanzhenxingxi rows with avatar, name, shortened
 * time, source and remark. Depending on getDisposeType, a row shows either a finished-state label
 * or the pending choice row. Taps on tongyi, jujue and zuhuozhequn reach the child-click listener.
 */
package com.elrivio.tederen.activity.notice.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.notice.modle.YanzhengxingxiListModle;

import java.util.List;

public class YanzhengxingxiAdapter extends BaseQuickAdapter<YanzhengxingxiListModle, BaseViewHolder> {
    public YanzhengxingxiAdapter(@Nullable List<YanzhengxingxiListModle> data) {
        super(R.layout.item_yanzhenxingxi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YanzhengxingxiListModle item) {
        SimpleDraweeView head = helper.getView(R.id.head_pic);
        head.setImageURI(item.getAvatarUrl());
        helper.setText(R.id.name,item.getName());
        // Indexes 5 to 15 of getCreatedDate are shown, so that string must be non-null and at
        // least 16 characters long.
        helper.setText(R.id.time,item.getCreatedDate().substring(5,16)+"");
        // A source type of 1 selects 申请加入：, and the check at the end shows yzxx; any other value
        // selects 邀请加入： and hides yzxx.
        helper.setText(R.id.sqhuozhejr,item.getSourceType()==1?"申请加入：":"邀请加入：");
        helper.setText(R.id.zuhuozhequn,item.getSourceName());
        helper.setText(R.id.yzxx,"验证消息："+item.getRemark());
        // Dispose types 1 and 2 show the fixed label 已同意 or 已拒绝 and hide ll_weixuanzhe. Any other
        // value hides and clears the label and shows ll_weixuanzhe instead.
        if (item.getDisposeType()==1){
            helper.getView(R.id.state_text).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_weixuanzhe).setVisibility(View.GONE);
            helper.setText(R.id.state_text,"已同意");
        }else if (item.getDisposeType()==2){
            helper.getView(R.id.state_text).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_weixuanzhe).setVisibility(View.GONE);
            helper.setText(R.id.state_text,"已拒绝");
        }else {
            helper.getView(R.id.state_text).setVisibility(View.GONE);
            helper.getView(R.id.ll_weixuanzhe).setVisibility(View.VISIBLE);
            helper.setText(R.id.state_text,"");
        }
        helper.addOnClickListener(R.id.tongyi)
                .addOnClickListener(R.id.jujue)
                .addOnClickListener(R.id.zuhuozhequn);
        helper.getView(R.id.yzxx).setVisibility(item.getSourceType()==1? View.VISIBLE:View.GONE);
    }
}
