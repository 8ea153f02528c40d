/*
 * Renders a chat conversation as rows of incoming text, outgoing text and timestamps. Each
 * MessageBean's item type picks the row layout registered in the constructor, and convert fills
 * that row by switching on the same type constant. A row kind is only drawn and filled when it has
 * both a layout mapping here and a case in convert.
 */
package com.elrivio.tederen.fragment.message.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elrivio.tederen.R;
import com.elrivio.tederen.fragment.message.bean.MessageBean;

import java.util.List;

public class ChatMessageAdapter extends BaseMultiItemQuickAdapter<MessageBean, BaseViewHolder>{
    public static final int TYPE_MESSAGE_LEFT = 1;
    public static final int TYPE_MESSAGE_RIGHT = 2;
    public static final int TYPE_IMAGE = 3;
    public static final int TYPE_AUDIO = 4;
    public static final int TYPE_MESSAGE_TIME = 5;
    public static final int TYPE_MESSAGE_FILE = 6;
    /**
     * The list is handed to the base adapter, which displays it directly; only the left, right and
     * time types get a layout.
     */
    public ChatMessageAdapter(List<MessageBean> data) {
        super(data);
        addItemType(TYPE_MESSAGE_LEFT,R.layout.item_chat_left);
        addItemType(TYPE_MESSAGE_RIGHT,R.layout.item_chat_right);
        addItemType(TYPE_MESSAGE_TIME,R.layout.item_chat_time);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageBean item) {
        // The view type comes from the bean's item type, which the base adapter resolved when it
        // inflated the row, so the layout and the case match.
        switch (holder.getItemViewType())
        {
            case TYPE_MESSAGE_LEFT:
                SimpleDraweeView simpleDraweeView = holder.itemView.findViewById(R.id.iv_chat_left);
                // The avatar is loaded by Fresco from the head image URI string carried on the
                // bean.
                simpleDraweeView.setImageURI(item.getHeadImage());
                // Text rows need a non-null message body, because getMessage is called on it
                // without a check.
                holder.setText(R.id.tv_chat_message_left,item.getEmMessageBody().getMessage());
                break;
            case TYPE_MESSAGE_RIGHT:
                SimpleDraweeView simpleDraweeView1 = holder.itemView.findViewById(R.id.iv_chat_right);
                simpleDraweeView1.setImageURI(item.getHeadImage());
                holder.setText(R.id.tv_chat_message_right,item.getEmMessageBody().getMessage());
                break;
            case TYPE_MESSAGE_TIME:
                // Time rows use only the message time string.
                holder.setText(R.id.tv_chat_time,item.getMsgtime());
                break;
        }
    }
}
