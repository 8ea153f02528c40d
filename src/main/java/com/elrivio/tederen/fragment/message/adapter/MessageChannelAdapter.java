/*
 * Lists message channels with a name, an icon and an unread badge. The channels field and the
 * adapter's data are replaced together in updateChannel, so both refer to the same list.
 */
package com.elrivio.tederen.fragment.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.tederen.R;
import com.elrivio.tederen.fragment.choseapplication.ChoseApplicationChannel;

import java.util.List;

public class MessageChannelAdapter extends BaseQuickAdapter<ChoseApplicationChannel, BaseViewHolder>{

    public MessageChannelAdapter(List<ChoseApplicationChannel> channels){
        super(R.layout.item_msg_channal, channels);
        this.channels = channels;
    }

    List<ChoseApplicationChannel> channels;

    @Override
    protected void convert(BaseViewHolder helper, ChoseApplicationChannel item) {
        // The count is turned into a string because an int passed to setText would be taken as a
        // string resource id. getImageUrl is passed to setImageResource, so it must return a
        // drawable resource id.
        helper.setText(R.id.tv_name,item.getChannelName())
                .setText(R.id.tv_msg_count,item.getUnReadCount() + "")
                .setImageResource(R.id.iv_img,item.getImageUrl());

        // The badge shows only for a positive count, so 0 hides it and 4 shows "4".
        helper.setGone(R.id.tv_msg_count,item.getUnReadCount()>0);
    }

    public void updateChannel(List<ChoseApplicationChannel> list){
        this.channels = list;
        // setNewData swaps the adapter's list and refreshes every row.
        setNewData(list);
    }
}
