package com.elrivio.tederen.widget.emwight;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.BaseAdapter;

import com.hjq.toast.ToastUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * Presenter of conference invitations (conferenceId): shows them as ChatRowConferenceInvite. The
 * app has no conference screen, so a tap copies the conference number for use elsewhere.
 */
public class ChatRowConferenceInvitePresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new ChatRowConferenceInvite(cxt, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        String id = message.getStringAttribute("conferenceId", "");
        if (id.isEmpty() || getContext() == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("conferenceId", id));
            ToastUtils.show("会议号已复制");
        }
    }
}
