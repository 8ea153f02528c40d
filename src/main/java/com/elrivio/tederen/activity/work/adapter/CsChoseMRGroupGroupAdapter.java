/*
 * Binds department rows from the group-picker model, each with its name and a circle drawn from
 * the item's check flag. Taps on the check area go to the adapter's child-click listener.
 */
package com.elrivio.tederen.activity.work.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.ChoseSpPersionGroupMRFZModle;

import java.util.List;

public class CsChoseMRGroupGroupAdapter extends BaseQuickAdapter<ChoseSpPersionGroupMRFZModle.DepartmentsBean, BaseViewHolder> {
    public CsChoseMRGroupGroupAdapter(@Nullable List<ChoseSpPersionGroupMRFZModle.DepartmentsBean> data) {
        super(R.layout.item_cs_chose_persion_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseSpPersionGroupMRFZModle.DepartmentsBean item) {
        ImageView tylx = helper.getView(R.id.type);
        // The circle follows the item's flag only, so a click handler must set the flag and
        // refresh the row for the change to show.
        tylx.setImageResource(item.isIscheck() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
        helper.setText(R.id.title,item.getName());
        helper.addOnClickListener(R.id.type_rl);
    }
}
