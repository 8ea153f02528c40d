/*
 * Shows each label item as one row of the item_biaoqian layout. The row displays the item's title
 * and a selected or unselected circle chosen from its ischeck flag. Taps on the row's parts are
 * sent to the adapter's child-click listener.
 */
package com.elrivio.tederen.activity.schedule.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.schedule.bean.DaibanBiaoqianModle;

import java.util.List;

public class BiaoqianAdapter extends BaseQuickAdapter<DaibanBiaoqianModle.ItemsBean, BaseViewHolder> {


    /**
     * The given list becomes the adapter's data. Later changes to it must be followed by a notify
     * call to show on screen.
     */
    public BiaoqianAdapter(List<DaibanBiaoqianModle.ItemsBean> data) {
        super(R.layout.item_biaoqian, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaibanBiaoqianModle.ItemsBean item) {
        // With Id 0, which is also the default for an unset int, both xiugai and shanchu are
        // hidden; any other Id shows them. Clicks on xiugai, first_lay and shanchu all go to the
        // same child-click listener, so the host tells them apart by view id.
        helper.setText(R.id.name, item.getTitle())
                .setImageResource(R.id.chose_pic, item.isIscheck() ? R.mipmap.circle_select : R.mipmap.circle_unselect)
                .setGone(R.id.xiugai, item.getId() != 0) //修改不给动
                .setGone(R.id.shanchu, item.getId() != 0) //修改不给动
                .addOnClickListener(R.id.xiugai)
                .addOnClickListener(R.id.first_lay)
                .addOnClickListener(R.id.shanchu);
    }
}
