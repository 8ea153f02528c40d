/*
 * Binds a list of users from LoveListsBean items, showing avatar, user name, signature and
 * creation time formatted by DateFormat.switchTime. The caller supplies the layout, which must
 * hold iv_comment_head, tv_name, tv_source and tv_time.
 */
package com.elrivio.tederen.activity.note.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.note.bean.LoveListsBean;
import com.elrivio.tederen.utils.DateFormat;

import java.util.List;

public class ListOfPointAdapter extends BaseQuickAdapter<LoveListsBean.ItemsBean, BaseViewHolder> {

    public ListOfPointAdapter(int layoutResId, @Nullable List<LoveListsBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoveListsBean.ItemsBean item) {
        // The avatar is looked up on itemView directly and cast, so that view must be a
        // SimpleDraweeView.
        SimpleDraweeView human_head = (SimpleDraweeView) helper.itemView.findViewById(R.id.iv_comment_head);
        human_head.setImageURI(item.getAvatarUrl());
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_source, item.getSignature())
                .setText(R.id.tv_time, DateFormat.switchTime(item.getCreatedDate()));
    }
}
