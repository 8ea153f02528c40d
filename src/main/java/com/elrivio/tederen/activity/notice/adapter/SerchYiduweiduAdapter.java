package com.elrivio.tederen.activity.notice.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.notice.modle.YiduWeiduModle;
import com.elrivio.tederen.utils.ChangeTextColor;

import java.util.List;

/**
 * Search results in the read and unread list, with the name coloured where it matches the search
 * key.
 */
public class SerchYiduweiduAdapter extends BaseQuickAdapter< YiduWeiduModle, BaseViewHolder> {

    public SerchYiduweiduAdapter(@Nullable List<YiduWeiduModle> data) {
        super(R.layout.item_yiduweidu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YiduWeiduModle item) {
        SimpleDraweeView image3 = helper.itemView.findViewById(R.id.image3);
        image3.setImageURI(item.getAvatarUrl());
        helper.setText(R.id.name, ChangeTextColor.matcherSearchTitle(Color.rgb(234, 55, 41),item.getName(),item.getKey()))
                .setText(R.id.zhiwei,item.getDepartmentName())
                .setText(R.id.time,item.getLastModifiedDate().length() > 5 ? item.getLastModifiedDate().substring(5, 16):item.getLastModifiedDate());
        // The time shows only when read equals 1.
        helper.setGone(R.id.time, item.getRead()==1);
    }
}
