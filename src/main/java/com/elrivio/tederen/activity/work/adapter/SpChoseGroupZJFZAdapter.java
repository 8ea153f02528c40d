/*
 * Binds each address-book group entry of ChoseSpPersionGroupZJFZModle to a row by writing its
 * group name into the title view, using the same row layout as the department adapters. Tap
 * handling is left to whoever uses the adapter.
 */
package com.elrivio.tederen.activity.work.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.ChoseSpPersionGroupZJFZModle;

import java.util.List;

public class SpChoseGroupZJFZAdapter extends BaseQuickAdapter<ChoseSpPersionGroupZJFZModle.AddressBookGroupsBean, BaseViewHolder> {
    public SpChoseGroupZJFZAdapter(@Nullable List<ChoseSpPersionGroupZJFZModle.AddressBookGroupsBean> data) {
        super(R.layout.item_sp_chose_persion_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseSpPersionGroupZJFZModle.AddressBookGroupsBean item) {
        helper.setText(R.id.title,item.getGroupName());
    }
}
