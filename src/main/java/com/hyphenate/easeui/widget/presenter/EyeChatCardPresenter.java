/*
 * Supplies a chat row type: for each message it builds an AppBjChat row from the given context,
 * message, position and adapter, and taps on those rows' bubbles are ignored.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.AppBjChat;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EyeChatCardPresenter extends EaseChatRowPresenter{

	public EyeChatCardPresenter() {
		super();
	}

	@Override
	protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
		return new AppBjChat(cxt, message, position, adapter);
	}

	@Override
	public void onBubbleClick(EMMessage message) {

	}
}
