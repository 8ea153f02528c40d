/*
 * Binds each message search result into one fixed layout. The avatar is loaded through Fresco, and
 * three text views get the content, the sender name and the created time formatted by
 * DateFormat.switchTime.
 */
package com.elrivio.tederen.activity.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.search.bean.SearchHistoryBean;
import com.elrivio.tederen.utils.DateFormat;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryBean.ItemsBean, BaseViewHolder> {
    public SearchHistoryAdapter(int layoutResId) {
        super(R.layout.item_message_serch);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean.ItemsBean item) {
        // Each bind loads the current item's avatar URL, so a recycled row shows the new item's
        // picture.
        SimpleDraweeView draweeView = (SimpleDraweeView) helper.getView(R.id.head_pic);
        draweeView.setImageURI(item.getAvatarUrl());
        helper.setText(R.id.tv_title, item.getContent())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.time, DateFormat.switchTime(item.getCreatedDate()));
    }
}
