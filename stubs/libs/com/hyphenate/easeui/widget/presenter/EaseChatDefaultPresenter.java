/* Part of the EaseUI kit stand-in (not served on Maven Central): the presenter of the kit's own row
   (EaseChatRowDefault); tapping a voice message plays it, tapping it again while it plays stops it. */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowDefault;

import java.io.IOException;

public class EaseChatDefaultPresenter extends EaseChatRowPresenter {

    private static MediaPlayer player;
    private static String playingMsgId;

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowDefault(cxt, message, position, adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        if (message.getType() != EMMessage.Type.VOICE) {
            return;
        }
        boolean sameClip = message.getMsgId().equals(playingMsgId);
        stopPlaying();
        if (sameClip) {
            return;
        }
        String path = ((EMVoiceMessageBody) message.getBody()).getLocalUrl();
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer done) {
                    stopPlaying();
                }
            });
            mp.prepare();
            mp.start();
            player = mp;
            playingMsgId = message.getMsgId();
        } catch (IOException | RuntimeException e) {
            Log.w("EaseChatDefaultPresenter", "can't play " + path + ": " + e);
            mp.release();
            Toast.makeText(getContext(), "无法播放该语音", Toast.LENGTH_SHORT).show();
        }
    }

    private static void stopPlaying() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            player.release();
            player = null;
        }
        playingMsgId = null;
    }
}
