/*
 * Lists each AddhuiyiMysjrModle as one item_add_person row, with the item's source name shown in
 * tv_name.
 */
package com.elrivio.tederen.activity.note.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huiyi.modle.AddhuiyiMysjrModle;

public class AddPersonNewAdapter extends BaseQuickAdapter<AddhuiyiMysjrModle,BaseViewHolder> {
    /**
     * Takes no data here; the list is supplied to the adapter later.
     */
    public AddPersonNewAdapter() {
        super(R.layout.item_add_person);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddhuiyiMysjrModle item) {

       helper.setText(R.id.tv_name,item.getSourceName());

    }
}
