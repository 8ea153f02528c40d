/*
 * Binds address-book groups into the item_mail_group_zj row layout for a choosing list. Each row
 * shows the group name and hides the row's two buttons. Of the child views, only ll_line4 is
 * registered for clicks.
 */
package com.elrivio.tederen.activity.maillist.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.maillist.modle.MailGroupModle;

import java.util.List;

public class ChoseGroupZJAdapter extends BaseQuickAdapter<MailGroupModle.AddressBookGroupsBean, BaseViewHolder> {
    public ChoseGroupZJAdapter(@Nullable List<MailGroupModle.AddressBookGroupsBean> data) {
        super(R.layout.item_mail_group_zj, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MailGroupModle.AddressBookGroupsBean item) {
        helper.setText(R.id.title, item.getGroupName());
        // Passing false makes the library set the view to GONE, so unlike MailGroupZJAdapter these
        // rows offer no unread or delete action.
        helper.setGone(R.id.btnUnRead,false);
        helper.setGone(R.id.btnDelete,false);
        helper.addOnClickListener(R.id.ll_line4);
    }
}
