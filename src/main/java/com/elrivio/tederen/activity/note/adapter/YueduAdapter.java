/*
 * Binds read-record rows into item_yiduweidu, showing avatar, name, department and a shortened
 * creation time, and registers the avatar and name for the base adapter's child-click callback.
 */
package com.elrivio.tederen.activity.note.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.note.bean.YueduListModel;

import java.util.List;

public class YueduAdapter extends BaseQuickAdapter<YueduListModel.ItemsBean, BaseViewHolder> {
    public YueduAdapter( @Nullable List<YueduListModel.ItemsBean> data) {
        super(R.layout.item_yiduweidu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YueduListModel.ItemsBean item) {
        SimpleDraweeView simpleDraweeView = helper.itemView.findViewById(R.id.image3);
        simpleDraweeView.setImageURI(item.getAvatarUrl());
        // A time longer than 5 characters keeps indexes 5 up to 15, capped at its length. A
        // 19-character value keeps 11 characters, a 10-character value keeps indexes 5 to 9, and
        // one of 5 or fewer is shown whole.
        helper.setText(R.id.name,item.getName())
                .setText(R.id.zhiwei,item.getDepartmentName())
                .setText(R.id.time,item.getCreatedDate().length()>5?item.getCreatedDate().substring(5,Math.min(16,item.getCreatedDate().length())):item.getCreatedDate())
                .addOnClickListener(R.id.image3)
                .addOnClickListener(R.id.name);
    }
}
