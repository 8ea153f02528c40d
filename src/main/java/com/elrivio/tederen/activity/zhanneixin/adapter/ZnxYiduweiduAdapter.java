package com.elrivio.tederen.activity.zhanneixin.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.zhanneixin.modle.ZnxTudyWeuduModle;

import java.util.List;

/**
 * Read and unread recipients of a letter (item_yiduweidu), the same row as
 * SerchznxYiduweiduAdapter without the search colouring. The avatar and the name are child
 * click views; ZhanneixinWeiduActivity opens the person's page from either.
 */
public class ZnxYiduweiduAdapter extends BaseQuickAdapter<ZnxTudyWeuduModle, BaseViewHolder> {

    public ZnxYiduweiduAdapter(@Nullable List<ZnxTudyWeuduModle> data) {
        super(R.layout.item_yiduweidu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZnxTudyWeuduModle item) {
        SimpleDraweeView imageView = helper.itemView.findViewById(R.id.image3);
        imageView.setImageURI(item.getAvatarUrl());
        String date = item.getLastModifiedDate() == null ? "" : item.getLastModifiedDate();
        // "yyyy-MM-ddTHH:mm:ss" is cut to "MM-ddTHH:mm"; a shorter string is shown whole.
        helper.setText(R.id.name, item.getName())
                .setText(R.id.zhiwei, item.getDepartmentName())
                .setText(R.id.time, date.length() >= 16 ? date.substring(5, 16).replace('T', ' ') : date)
                .addOnClickListener(R.id.image3)
                .addOnClickListener(R.id.name);
        // The reading time shows only in the read tab (read 1).
        helper.setGone(R.id.time, item.getRead() == 1);
    }
}
