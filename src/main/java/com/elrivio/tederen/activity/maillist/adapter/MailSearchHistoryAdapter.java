/*
 * Lists past search strings one per row, writing each string unchanged into the text view of
 * item_search_history; no child views are registered for clicks.
 */
package com.elrivio.tederen.activity.maillist.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;

import java.util.List;

public class MailSearchHistoryAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public MailSearchHistoryAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text,item);
    }
}
