/*
 * Binds department rows of a selectable list, each showing the department name and a filled or
 * empty circle from the item's check flag. Only the check area reports taps, through the
 * child-click listener.
 */
package com.elrivio.tederen.activity.work.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.ChoseSpPersionGroupModle;

import java.util.List;

public class CsChoseMRGroupAdapter extends BaseQuickAdapter<ChoseSpPersionGroupModle.DepartmentsBean, BaseViewHolder> {
    public CsChoseMRGroupAdapter(@Nullable List<ChoseSpPersionGroupModle.DepartmentsBean> data) {
        super(R.layout.item_cs_chose_persion_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseSpPersionGroupModle.DepartmentsBean item) {
        ImageView tylx = helper.getView(R.id.type);
        // The flag is read here but never changed; whatever handles the click has to update it and
        // refresh the row before the circle changes.
        tylx.setImageResource(item.isIscheck() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
        helper.setText(R.id.title,item.getName());
        helper.addOnClickListener(R.id.type_rl);
    }
}
