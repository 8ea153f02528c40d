/*
 * Shows each PersionModle's name in an item_notice_sjr row. Taps on its delete control go to the
 * child-click listener, which decides what removal means.
 */
package com.elrivio.tederen.activity.notice.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.PersionModle;

import java.util.List;

public class SjrListAdapter extends BaseQuickAdapter<PersionModle, BaseViewHolder> {

    public SjrListAdapter(@Nullable List< PersionModle> data) {
        super(R.layout.item_notice_sjr, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersionModle item) {
        helper.setText(R.id.text,item.getName())
                .addOnClickListener(R.id.delete);
    }
}
