/*
 * Binds each approval-flow node to a row showing the person, node type, action, message, time and
 * avatar, and colours the action text by its value. Some action values rewrite text that was bound
 * earlier in the same call, so the order of the set calls matters.
 */
package com.elrivio.tederen.activity.work.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.MyLauchDetailsModle;
import com.elrivio.tederen.widget.PortraitView;

import java.util.List;

public class MyLauchSPRAdapter extends BaseQuickAdapter<MyLauchDetailsModle.NodesBean, BaseViewHolder> {
    public MyLauchSPRAdapter(@Nullable List<MyLauchDetailsModle.NodesBean> data) {
        super(R.layout.item_work_splc, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLauchDetailsModle.NodesBean item) {
        PortraitView imageView = helper.getView(R.id.head_pic);
        helper.setText(R.id.name,item.getName());
        // Time is shown only when the action is not the empty string, as the first 16 characters
        // of the created date (yyyy-MM-dd HH:mm:ss gives yyyy-MM-dd HH:mm). A null action still
        // takes the substring, and a date shorter than 16 characters throws.
        helper.setText(R.id.time,"".equals(item.getAction())?"":item.getCreatedDate().substring(0,16));
        helper.setText(R.id.type,item.getType());
        helper.setText(R.id.action,item.getAction());
        helper.setText(R.id.content,item.getMessage());
        // Both visibility states are set because recycled rows would otherwise keep the state of
        // an earlier node.
        if (item.getMessage()==null||"".equals(item.getMessage())){
            helper.getView(R.id.content).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.content).setVisibility(View.VISIBLE);
        }

        TextView action = helper.getView(R.id.action);
        if ("同意".equals(item.getAction())){
            // Overwrites the action text bound above, so the raw action value is not shown in this
            // case.
            helper.setText(R.id.action,"审批意见");
            action.setTextColor(Color.parseColor("#17BA0B"));
        }else if ("已转审".equals(item.getAction())){
            action.setTextColor(Color.parseColor("#17BA0B"));
        }else if ("驳回".equals(item.getAction())){
            action.setTextColor(Color.parseColor("#FF2121"));
        }else if ("上会".equals(item.getAction())){
            action.setTextColor(Color.parseColor("#E9B436"));
        }else if ("审批中".equals(item.getAction())){
            action.setTextColor(Color.parseColor("#E9B436"));
            // Clears the time bound above, so this state shows no time even when a created date
            // exists.
            helper.setText(R.id.time,"");
        }else {
            action.setTextColor(Color.parseColor("#999999"));
        }
        imageView.setup(Glide.with(mContext),item.getAvatarUrl());
        // The last node hides the last_v view, and every other node shows it.
        if (item.isIslast()){
            helper.getView(R.id.last_v).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.last_v).setVisibility(View.VISIBLE);
        }
    }
}
