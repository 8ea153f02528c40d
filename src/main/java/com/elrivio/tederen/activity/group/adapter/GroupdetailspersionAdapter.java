/*
 * Shows group members as rows of avatar and user name, and reports a tap on an avatar as a child
 * click.
 */
package com.elrivio.tederen.activity.group.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.fragment.home.bean.AccessToGroupBean;

import java.util.List;

public class GroupdetailspersionAdapter extends BaseQuickAdapter<AccessToGroupBean.ItemBean, BaseViewHolder> {
    public GroupdetailspersionAdapter(List<AccessToGroupBean.ItemBean> data) {
        super(R.layout.item_group_member, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AccessToGroupBean.ItemBean item) {
        SimpleDraweeView imageView=helper.getView(R.id.iv_head);
        if(item.getImgRes()!=0){
            imageView.setImageURI("res://mipmap/" + item.getImgRes());
        }else{
            imageView.setImageURI(item.getAvatarUrl());
        }
        helper.setText(R.id.tv_name,item.getUserName())
                .addOnClickListener(R.id.iv_head);
    }
}
