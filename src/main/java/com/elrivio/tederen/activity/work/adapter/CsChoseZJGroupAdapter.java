/*
 * Binds address-book group rows, each showing the group name and a selection circle from the
 * item's check flag. Taps on the check area are reported through the adapter's child-click
 * listener.
 */
package com.elrivio.tederen.activity.work.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.ChoseSpPersionGroupModle;

import java.util.List;

public class CsChoseZJGroupAdapter extends BaseQuickAdapter<ChoseSpPersionGroupModle.AddressBookGroupsBean, BaseViewHolder> {
    public CsChoseZJGroupAdapter(@Nullable List<ChoseSpPersionGroupModle.AddressBookGroupsBean> data) {
        super(R.layout.item_cs_chose_persion_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseSpPersionGroupModle.AddressBookGroupsBean item) {
        ImageView tylx = helper.getView(R.id.type);
        tylx.setImageResource(item.isIscheck() ? R.mipmap.circle_select : R.mipmap.circle_unselect);
        // The title comes from the group name, not from a generic name field as in the department
        // adapters that share this layout.
        helper.setText(R.id.title,item.getGroupName());
        helper.addOnClickListener(R.id.type_rl);
    }
}
