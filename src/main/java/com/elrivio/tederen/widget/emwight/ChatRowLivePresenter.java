package com.elrivio.tederen.widget.emwight;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hjq.toast.ToastUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * Presenter of live invitations (em_conference_op "invite"): shows them as ChatRowLive. The app
 * has no live screen, so a tap only says so.
 */
public class ChatRowLivePresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowLive(cxt, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        ToastUtils.show("暂不支持观看直播");
    }
}
