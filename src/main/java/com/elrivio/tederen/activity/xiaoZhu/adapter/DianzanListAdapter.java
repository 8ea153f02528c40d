/*
 * Fills each row of a like list with the user's avatar, name, department, and a creation time
 * converted by DateFormat.switchTime; no child clicks are registered, so rows only offer the
 * adapter's default item click.
 */
package com.elrivio.tederen.activity.xiaoZhu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.xiaoZhu.modle.DianzanListModle;
import com.elrivio.tederen.utils.DateFormat;

import java.util.List;

public class DianzanListAdapter extends BaseQuickAdapter<DianzanListModle.ItemsBean,BaseViewHolder> {

    public DianzanListAdapter(@Nullable List<DianzanListModle.ItemsBean> data) {
        super(R.layout.item_love, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DianzanListModle.ItemsBean item) {
       // The avatar view is looked up through itemView rather than the holder's view cache, so
       // findViewById runs on every bind.
       SimpleDraweeView draweeView =   helper.itemView.findViewById(R.id.iv_comment_head);
       draweeView.setImageURI(item.getAvatarUrl());
       helper.setText(R.id.tv_name,item.getUserName())
             .setText(R.id.tv_source,item.getDepartmentName())
             .setText(R.id.tv_time, DateFormat.switchTime(item.getCreatedDate()));
    }
}
