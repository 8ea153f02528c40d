/* Stand-in for the EaseUI kit's EaseCustomChatRowProvider (com.hyphenate.easeui.widget.chatrow), not
   served on Maven Central: the app's own row kinds for the message list. A message whose type is 0 gets
   the kit's row; types 1..getCustomChatRowTypeCount() get the presenter that getCustomChatRow returns. */
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public interface EaseCustomChatRowProvider {

    int getCustomChatRowTypeCount();

    int getCustomChatRowType(EMMessage message);

    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
