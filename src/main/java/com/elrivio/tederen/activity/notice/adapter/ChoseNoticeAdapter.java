/*
 * Shows each ChoseFzModle as an item_chose_notice row with its name as the title. The jinru
 * control appears only for folders and nojinru only for disabled entries, and taps on both reach
 * the adapter's child-click listener.
 */
package com.elrivio.tederen.activity.notice.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.notice.modle.ChoseFzModle;

import java.util.List;

public class ChoseNoticeAdapter extends BaseItemDraggableAdapter<ChoseFzModle, BaseViewHolder> {


    public ChoseNoticeAdapter(@Nullable List<ChoseFzModle> data) {
        super(R.layout.item_chose_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseFzModle item) {
        helper.setText(R.id.title,item.getName());
        // The two flags are checked independently, so a disabled folder shows both jinru and
        // nojinru.
        helper.getView(R.id.jinru).setVisibility(item.isFolder()? View.VISIBLE:View.GONE);
        helper.getView(R.id.nojinru).setVisibility(item.isIsDisable()? View.VISIBLE:View.GONE);
        helper.addOnClickListener(R.id.jinru).addOnClickListener(R.id.nojinru);

    }
}
