/*
 * Shows a chat message as a card whose two text views hold the app_title and app_content string
 * attributes. onFindViewById must bind the views before onSetUpView writes to them, and the
 * inflated layout depends on message direction.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.exceptions.HyphenateException;

public class AppHyjyChat extends EaseChatRow {
    protected TextView tvName;
    protected TextView tvMiaoshu;


    public AppHyjyChat(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Only received messages use app_wz_received_file; sent and any other direction use
        // app_wz_sent_cards. Each needs tv_name and tv_miaoshu.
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
        // Any update notifies the whole adapter, so every visible row is rebound.
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onSetUpView() {

        // A HyphenateException from either lookup skips both setText calls, since both values are
        // read first.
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
