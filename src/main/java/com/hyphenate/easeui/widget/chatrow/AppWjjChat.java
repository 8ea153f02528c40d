/*
 * Shows a chat message as a card whose two text views carry the app_title and app_content string
 * attributes. The layout is picked by direction, and onFindViewById must bind the views before
 * onSetUpView writes into them.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.exceptions.HyphenateException;

public class AppWjjChat extends EaseChatRow {
    protected TextView tvName;
    protected TextView tvMiaoshu;


    public AppWjjChat(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // app_wz_received_file is used for received messages only, and app_wz_sent_cards for every
        // other direction. Both must hold tv_name and tv_miaoshu.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.app_wz_received_file : R.layout.app_wz_sent_cards, this);

    }

    @Override
    protected void onFindViewById() {
        tvName = (TextView) findViewById(R.id.tv_name);
        tvMiaoshu = (TextView) findViewById(R.id.tv_miaoshu);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // The whole list is refreshed through the adapter on any update to this message.
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onSetUpView() {

        // Both attributes are read up front, so one failed lookup skips both setText calls.
        try {
            String title = message.getStringAttribute("app_title");
            String content = message.getStringAttribute("app_content");
            tvName.setText(title);
            tvMiaoshu.setText(content);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

    }
}
