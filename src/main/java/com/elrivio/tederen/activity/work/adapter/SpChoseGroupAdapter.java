/*
 * Binds each department entry of ChoseSpPersionGroupModle to a row by writing its name into the
 * title view. No click handling is added here, so any selection logic is left to listeners set on
 * the adapter from outside.
 */
package com.elrivio.tederen.activity.work.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.ChoseSpPersionGroupModle;

import java.util.List;

public class SpChoseGroupAdapter extends BaseQuickAdapter<ChoseSpPersionGroupModle.DepartmentsBean, BaseViewHolder> {
    public SpChoseGroupAdapter(@Nullable List<ChoseSpPersionGroupModle.DepartmentsBean> data) {
        super(R.layout.item_sp_chose_persion_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseSpPersionGroupModle.DepartmentsBean item) {
        helper.setText(R.id.title,item.getName());
    }
}
