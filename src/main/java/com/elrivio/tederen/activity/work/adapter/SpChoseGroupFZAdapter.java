/*
 * Binds each department entry of ChoseSpPersionGroupMRFZModle to a row by writing its name into
 * the title view, using the same row layout as SpChoseGroupAdapter. Any tap handling must be set
 * on the adapter from outside.
 */
package com.elrivio.tederen.activity.work.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.ChoseSpPersionGroupMRFZModle;

import java.util.List;

public class SpChoseGroupFZAdapter extends BaseQuickAdapter<ChoseSpPersionGroupMRFZModle.DepartmentsBean, BaseViewHolder> {
    public SpChoseGroupFZAdapter(@Nullable List<ChoseSpPersionGroupMRFZModle.DepartmentsBean> data) {
        super(R.layout.item_sp_chose_persion_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseSpPersionGroupMRFZModle.DepartmentsBean item) {
        helper.setText(R.id.title,item.getName());
    }
}
