/*
 * Shows address-book groups in the same row layout as ChoseGroupZJAdapter. It leaves the unread
 * and delete buttons as the layout defines them and routes their clicks, plus the row container's,
 * to the owner.
 */
package com.elrivio.tederen.activity.maillist.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.maillist.modle.MailGroupModle;

import java.util.List;

public class MailGroupZJAdapter  extends BaseQuickAdapter<MailGroupModle.AddressBookGroupsBean, BaseViewHolder> {

    public MailGroupZJAdapter(@Nullable List<MailGroupModle.AddressBookGroupsBean> data) {
        super(R.layout.item_mail_group_zj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MailGroupModle.AddressBookGroupsBean item) {
        helper.setText(R.id.title,item.getGroupName());
        // Registering these three child ids lets the library's item-child click listener tell the
        // two buttons and the row container apart by view id.
        helper.addOnClickListener(R.id.btnUnRead);
        helper.addOnClickListener(R.id.btnDelete);
        helper.addOnClickListener(R.id.ll_line4);
    }
}
