/*
 * Builds the same search-result row as MailSearchAdapter, with the same layout and avatar loading,
 * and adds the person's department name in the bumen view.
 */
package com.elrivio.tederen.activity.maillist.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.maillist.modle.SearchMailModle;

import java.util.List;

public class MailSearchNewAdapter extends BaseQuickAdapter<SearchMailModle, BaseViewHolder> {
    String key;
    public MailSearchNewAdapter(@Nullable List<SearchMailModle> data, String key) {
        super(R.layout.item_search_maillist, data);
        this.key = key;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMailModle item) {
        SimpleDraweeView userHeadPic;
        // setText returns the holder, so both texts are set in one chained call; a null department
        // name leaves that text view empty.
        helper.setText(R.id.name, item.getName()).setText(R.id.bumen, item.getDepartmentName());
        userHeadPic = helper.getView(R.id.head_pic);
        userHeadPic.setImageURI(item.getAvatarUrl());
    }
}
