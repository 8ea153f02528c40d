package com.elrivio.tederen.widget.emwight;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hjq.toast.ToastUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * Presenter of call records (voice and video, sent and received): shows them as ChatRowVoiceCall.
 * The app has no call screen, so a tap on the record only says so.
 */
public class EaseChatVoiceCallPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowVoiceCall(cxt, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        ToastUtils.show(ChatRowVoiceCall.isVideo(message) ? "暂不支持视频通话" : "暂不支持语音通话");
    }
}
