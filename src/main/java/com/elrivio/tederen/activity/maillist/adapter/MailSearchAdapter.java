/*
 * Renders search results as a name plus an avatar that Fresco loads from the item's URL, using the
 * item_search_maillist layout.
 */
package com.elrivio.tederen.activity.maillist.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.maillist.modle.SearchMailModle;

import java.util.List;

public class MailSearchAdapter extends BaseQuickAdapter<SearchMailModle, BaseViewHolder> {
    String key;
    public MailSearchAdapter(@Nullable List<SearchMailModle> data, String key) {
        super(R.layout.item_search_maillist, data);
        this.key = key;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMailModle item) {
        SimpleDraweeView userHeadPic;
        helper.setText(R.id.name, item.getName());
        userHeadPic = helper.getView(R.id.head_pic);
        // Fresco loads the image asynchronously, and setting the URI on each bind keeps a recycled
        // row from showing the previous person's picture.
        userHeadPic.setImageURI(item.getAvatarUrl());
    }
}
