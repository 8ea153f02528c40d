/*
 * Binds each to-do item to one list row: up to three summary lines, a title, a shortened creation
 * time, a coloured state label and an avatar. Rows are reused, so convert blanks the summary lines
 * before filling them. The year string is worked out once, when the adapter is built, and decides
 * whether a date is shown without its year.
 */
package com.elrivio.tederen.activity.daiban.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.daiban.modle.DaibanModle;
import com.elrivio.tederen.widget.PortraitView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DaibanAdapter extends BaseQuickAdapter<DaibanModle.ItemsBean,BaseViewHolder> {

    Date date = new Date(System.currentTimeMillis());
    /**
     * Four-digit year, fixed when the adapter instance is created rather than on each bind.
     */
    String currentYear = new SimpleDateFormat("yyyy").format(date);

    public DaibanAdapter( @Nullable List<DaibanModle.ItemsBean> data) {
        super(R.layout.item_work,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaibanModle.ItemsBean item) {
        // Recycled rows would otherwise keep summary text from an earlier item that had more lines
        // than this one.
        helper.setText(R.id.content_lin1,"");
        helper.setText(R.id.content_lin2,"");
        helper.setText(R.id.content_lin3,"");
        PortraitView headImg = helper.getView(R.id.head_pic);
        // Only the first three summaries are shown; getSummaries() is read with no null check.
        if(item.getSummaries().size()>0){
            helper.setText(R.id.content_lin1,item.getSummaries().get(0));
        }
        if(item.getSummaries().size()>1){
            helper.setText(R.id.content_lin2,item.getSummaries().get(1));
        }
        if(item.getSummaries().size()>2){
            helper.setText(R.id.content_lin3,item.getSummaries().get(2));
        }

        helper.setText(R.id.title,item.getTitle());

        // Dates of the current year are shown without the year; seconds are always cut off
        helper.setText(R.id.time,item.getCreatedDate().contains(currentYear)?item.getCreatedDate().substring(5,item.getCreatedDate().length()-3):item.getCreatedDate().substring(0,item.getCreatedDate().length()-3));
        TextView setstate = helper.getView(R.id.type);
        // States are compared with the literal on the left, so a null state does not throw and,
        // like any other unknown value, falls to the amber pending label.
        if("Meeting".equals(item.getState())){
            setstate.setTextColor(Color.parseColor("#3395F6"));
            setstate.setText("上会");
        }else if("Checked".equals(item.getState())){
            setstate.setTextColor(Color.parseColor("#60BE36"));
            setstate.setText("审批通过");
        }else if("Denied".equals(item.getState())){
            setstate.setTextColor(Color.parseColor("#FF0000"));
            setstate.setText("已拒绝");
        }else {
            setstate.setTextColor(Color.parseColor("#FFB20C"));
            setstate.setText("待审核");
        }
        // The Glide request is tied to the adapter's context.
        headImg.setup(Glide.with(mContext),item.getAvatarUrl());
    }
}
