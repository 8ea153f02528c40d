/*
 * Binds each update item to a row with a read marker, up to three summary lines, a title, a short
 * time, a coloured status label and an avatar.
 */
package com.elrivio.tederen.activity.work.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.MyUpdateModle;
import com.elrivio.tederen.widget.PortraitView;

import java.util.List;

public class MyUpdateAdapter extends BaseQuickAdapter<MyUpdateModle.ItemsBean, BaseViewHolder> {
    public MyUpdateAdapter(@Nullable List<MyUpdateModle.ItemsBean> data) {
        super(R.layout.item_myupdate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyUpdateModle.ItemsBean item) {
        // The marker view is gone once the item is read and visible while it is unread.
        helper.setGone(R.id.isrd,!item.isRead());
        // All three lines are cleared first, because a recycled row would otherwise keep text from
        // an earlier item that had more summaries. Summaries beyond the third are not shown, and a
        // null summary list throws.
        helper.setText(R.id.content_lin1,"");
        helper.setText(R.id.content_lin2,"");
        helper.setText(R.id.content_lin3,"");
        PortraitView imageView = helper.getView(R.id.head_pic);
        if (item.getSummaries().size()>0){
            helper.setText(R.id.content_lin1,item.getSummaries().get(0));
        }

        if (item.getSummaries().size()>1){
            helper.setText(R.id.content_lin2,item.getSummaries().get(1));
        }

        if (item.getSummaries().size()>2){
            helper.setText(R.id.content_lin3,item.getSummaries().get(2));
        }

        helper.setText(R.id.title,item.getTitle());
        // Keeps characters 5 to 15 of the date, so yyyy-MM-dd HH:mm:ss gives MM-dd HH:mm. The date
        // must be at least 16 characters long.
        helper.setText(R.id.time,item.getCreatedDate().substring(5,16));

        TextView type = helper.getView(R.id.type);
        if ("Meeting".equals(item.getState())){
            type.setTextColor(Color.parseColor("#3395F6"));
            type.setText("上会");
        }else if ("Checked".equals(item.getState())){
            type.setTextColor(Color.parseColor("#60BE36"));
            type.setText("审批通过");
        }else if ("Denied".equals(item.getState())){
            type.setTextColor(Color.parseColor("#FF0000"));
            type.setText("已拒绝");
        }else {
            type.setTextColor(Color.parseColor("#FFB20C"));
            type.setText("待审核");
        }

        imageView.setup(Glide.with(mContext),item.getAvatarUrl());

    }
}
