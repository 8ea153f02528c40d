/*
 * Shows message-history search results as a multi-type list whose item type picks a layout. Time
 * and video rows bind nothing. File rows show the sender's avatar, name and a time formatted by
 * DateFormat.switchTime. The draweeView field is reassigned on every bind and only refers to the
 * last bound row's image view.
 */
package com.elrivio.tederen.activity.search.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.search.bean.SearchHistoryBean;
import com.elrivio.tederen.utils.DateFormat;

import java.util.List;

public class MessageHistoryAdapter extends BaseMultiItemQuickAdapter<SearchHistoryBean.ItemsBean, BaseViewHolder> {

    public static final int MESSAGE_HISTORY_TIME = 0;
    public static final int MESSAGE_HISTORY_CONTENT_PIC = 2;
    public static final int MESSAGE_HISTORY_CONTENT_FILE = 3;
    public static final int MESSAGE_HISTORY_CONTENT_VIDEO = 4;
    SimpleDraweeView draweeView;

    public MessageHistoryAdapter(List<SearchHistoryBean.ItemsBean> data) {
        super(data);
        addItemType(MESSAGE_HISTORY_TIME, R.layout.item_history_msg_time);
        // Picture and video types inflate the same layout. Only the picture case loads an image,
        // into iv_img from the item's file URL.
        addItemType(MESSAGE_HISTORY_CONTENT_PIC, R.layout.item_message_serch_video);
        addItemType(MESSAGE_HISTORY_CONTENT_VIDEO, R.layout.item_message_serch_video);
        addItemType(MESSAGE_HISTORY_CONTENT_FILE, R.layout.item_message_serch_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean.ItemsBean item) {
        switch (helper.getItemViewType()) {
            case MESSAGE_HISTORY_TIME:

                break;
            case MESSAGE_HISTORY_CONTENT_PIC:

                draweeView = (SimpleDraweeView) helper.itemView.findViewById(R.id.iv_img);
                draweeView.setImageURI(item.getFileUrl());
                break;
            case MESSAGE_HISTORY_CONTENT_VIDEO:

                break;
            case MESSAGE_HISTORY_CONTENT_FILE:
                draweeView = (SimpleDraweeView) helper.itemView.findViewById(R.id.iv_head);

                draweeView.setImageURI(item.getAvatarUrl());
                helper.setText(R.id.name, item.getName())
                        .setText(R.id.time, DateFormat.switchTime(item.getCreatedDate()));


                break;
        }
    }
}
