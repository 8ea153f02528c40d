/* Stand-in for the EaseUI kit's EaseChatRowPresenter (com.hyphenate.easeui.widget.presenter), not
   served on Maven Central: makes one kind of row for the message list (onCreateChatRow), shows a
   message in it (setup) and handles a tap on the message (onBubbleClick) once the chat screen's helper
   has declined it. */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public abstract class EaseChatRowPresenter implements EaseChatRow.EaseChatRowActionCallback {

    private EaseChatRow chatRow;
    private Context context;
    private BaseAdapter adapter;
    private EMMessage message;
    private int position;

    public EaseChatRowPresenter() {
    }

    /** Makes this presenter's row for a first message. */
    public EaseChatRow createChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        this.context = cxt;
        this.adapter = adapter;
        this.message = message;
        this.position = position;
        chatRow = onCreateChatRow(cxt, message, position, adapter);
        return chatRow;
    }

    /** Shows a message in this presenter's row. */
    public void setup(EMMessage msg, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.message = msg;
        this.position = position;
        chatRow.setUpView(msg, position, itemClickListener, this);
    }

    protected abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);

    @Override
    public void onBubbleClick(EMMessage message) {
    }

    public EaseChatRow getChatRow() {
        return chatRow;
    }

    protected Context getContext() {
        return context;
    }

    protected BaseAdapter getAdapter() {
        return adapter;
    }

    protected EMMessage getMessage() {
        return message;
    }

    protected int getPosition() {
        return position;
    }
}
