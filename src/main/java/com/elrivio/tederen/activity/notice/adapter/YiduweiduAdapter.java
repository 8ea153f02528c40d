package com.elrivio.tederen.activity.notice.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.notice.modle.YiduWeiduModle;

import java.util.List;

/**
 * Read and unread list of people, the same row as the search variant but without colouring.
 */
public class YiduweiduAdapter extends BaseQuickAdapter<YiduWeiduModle, BaseViewHolder> {

    public YiduweiduAdapter(@Nullable List<YiduWeiduModle> data) {
        super(R.layout.item_yiduweidu, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, YiduWeiduModle item) {
        SimpleDraweeView image3 = helper.itemView.findViewById(R.id.image3);
        image3.setImageURI(item.getAvatarUrl());
         helper.setText(R.id.name,item.getName())
                              .setText(R.id.zhiwei,item.getDepartmentName())
                              .setText(R.id.time,item.getLastModifiedDate().length() > 5 ? item.getLastModifiedDate().substring(5, 16):item.getLastModifiedDate());
        // The time shows only when read equals 1.
        helper.setGone(R.id.time, item.getRead()==1);
    }
}
