/*
 * Shows contact search results as rows with name, department and avatar, using one layout for
 * every SearchMailModle and binding each row straight from its bean.
 */
package com.elrivio.tederen.fragment.message.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.maillist.modle.SearchMailModle;

import java.util.List;

public class MailSearchPersionNewAdapter extends BaseQuickAdapter<SearchMailModle, BaseViewHolder> {
    String key;
    public MailSearchPersionNewAdapter(@Nullable List<SearchMailModle> data,String key) {
        super(R.layout.item_search_maillist, data);
        this.key=key;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMailModle item) {
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.bumen,item.getDepartmentName());
        // In this adapter library, setGone with true makes the view visible, so the department
        // line is always shown.
        helper.setGone(R.id.bumen,true);
        SimpleDraweeView simpleDraweeView=helper.getView(R.id.head_pic);
        // The avatar is fetched by Fresco from the bean's URL.
        simpleDraweeView.setImageURI(item.getAvatarUrl());
    }

}
