/*
 * Fills the item_mail_group row layout with one department per row and writes only its name into
 * the title view. No child views are registered for clicks here, so the owner can only react to a
 * whole-row click.
 */
package com.elrivio.tederen.activity.maillist.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.maillist.modle.MailGroupModle;

import java.util.List;

public class MailGroupAdapter  extends BaseQuickAdapter<MailGroupModle.DepartmentsBean, BaseViewHolder> {

    public MailGroupAdapter(@Nullable List<MailGroupModle.DepartmentsBean> data) {
        super(R.layout.item_mail_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MailGroupModle.DepartmentsBean item) {
        helper.setText(R.id.title,item.getName());
    }
}
