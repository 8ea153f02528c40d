/*
 * Binds each address-book group entry of ChoseSpPersionGroupModle to a row by writing its group
 * name into the title view. It uses its own row layout, item_sp_chose_persion_group_zj, instead of
 * the layout the department adapters share.
 */
package com.elrivio.tederen.activity.work.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.ChoseSpPersionGroupModle;

import java.util.List;

public class SpChoseGroupZJAdapter extends BaseQuickAdapter<ChoseSpPersionGroupModle.AddressBookGroupsBean, BaseViewHolder> {
    public SpChoseGroupZJAdapter(@Nullable List<ChoseSpPersionGroupModle.AddressBookGroupsBean> data) {
        super(R.layout.item_sp_chose_persion_group_zj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseSpPersionGroupModle.AddressBookGroupsBean item) {
        helper.setText(R.id.title,item.getGroupName());
    }
}
