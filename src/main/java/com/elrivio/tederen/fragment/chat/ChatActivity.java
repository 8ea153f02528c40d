package com.elrivio.tederen.fragment.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.article.QQTipView;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.fragment.ChatFragment;

/**
 * Chat screen: hosts ChatFragment in R.id.container and hands it every extra of the starting
 * intent as its arguments. Extras: userId (IM id of the peer or group), chatType (2 = group chat;
 * absent for a one-to-one chat), id (one-to-one: the peer's user id as a String; group: the
 * group's id as an int), MID (own user id as a String), istop, token, myPic, yourPic, username
 * (one-to-one title) or groupname (group title), ltid (often-contact id as a String), and for a
 * forward iszf, zfid, zftype, zftitle, zfmiaoshu, zfminurl, zffile, zfuserid, isxxhzimage,
 * messageType, content. token, MID and myPic default to the signed-in session when a caller
 * leaves them out.
 * The file picker of the chat (LFilePicker, request 10008) is started with this Activity, so its
 * result is passed on to the fragment here.
 */
public class ChatActivity extends MyActivity {

    private static final String FRAGMENT_TAG = "chat";
    /** The file picker's request code (ChatFragment, extend menu item 5). */
    private static final int REQUEST_FILE = 10008;

    ChatFragment chatFragment;
    /** The IM id this screen chats with. */
    String toChatUsername;

    /**
     * Opens a one-to-one chat with the peer whose IM id is imId and whose user id is id.
     */
    public static void tothis(Context context, String imId, String id, String username, String yourPic) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", imId);
        intent.putExtra("id", id);
        intent.putExtra("username", username);
        intent.putExtra("yourPic", yourPic);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toChatUsername = getIntent().getStringExtra("userId");
        Fragment existing = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (existing instanceof ChatFragment) {
            // recreated (e.g. after a configuration change): the fragment manager kept it
            chatFragment = (ChatFragment) existing;
            return;
        }
        chatFragment = new ChatFragment();
        chatFragment.setArguments(argumentsOf(getIntent()));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, chatFragment, FRAGMENT_TAG)
                .commit();
    }

    /** The intent's extras, with the session's token, own user id and picture where missing. */
    private Bundle argumentsOf(Intent intent) {
        Bundle args = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
        if (args.get("token") == null) {
            args.putString("token", token);
        }
        if (args.get("MID") == null) {
            args.putString("MID", userId + "");
        }
        if (args.get("myPic") == null) {
            args.putString("myPic", myPic);
        }
        return args;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // the same chat stays as it is; another chat gets a fresh screen
        String username = intent.getStringExtra("userId");
        if (toChatUsername != null && toChatUsername.equals(username)) {
            return;
        }
        finish();
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // an open message menu closes first
        if (getWindow().getDecorView() instanceof ViewGroup
                && QQTipView.dismissIn((ViewGroup) getWindow().getDecorView())) {
            return;
        }
        if (chatFragment != null && chatFragment.isAdded()) {
            // closes the extend menu first, otherwise leaves the chat
            chatFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LFilePicker is started with this Activity, so its result arrives here and not in the
        // fragment; a null result (picker closed) carries no paths.
        if (requestCode == REQUEST_FILE && chatFragment != null && data != null) {
            chatFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public String getToChatUsername() {
        return toChatUsername;
    }
}
