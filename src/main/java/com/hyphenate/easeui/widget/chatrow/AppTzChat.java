/*
 * Displays a chat message as a card row, putting the app_title and app_content string attributes
 * into two text views. The layout follows message direction, and onFindViewById has to run before
 * onSetUpView, which writes into the bound fields.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.exceptions.HyphenateException;

public class AppTzChat extends EaseChatRow {
    protected TextView tvName;
    protected TextView tvMiaoshu;


    public AppTzChat(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Received messages inflate app_wz_received_file and everything else inflates
        // app_wz_sent_cards. Both layouts need tv_name and tv_miaoshu.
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
        // Refreshes the whole list via the adapter instead of this single row.
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onSetUpView() {

        // Both values are fetched before any text is set, so a failed lookup changes neither view.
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
