package com.elrivio.tederen.activity.store.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.store.bean.PersonBean;

/**
 * People a folder is shared with (CreateNewFolderActivity), one name per row in item_add_person.
 * The screen fills it with replaceData and removes a person on a row tap.
 */
public class AddPersonAdapter extends BaseQuickAdapter<PersonBean, BaseViewHolder> {

    public AddPersonAdapter() {
        super(R.layout.item_add_person);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
