/* Stand-in for the EaseUI kit's EaseChatFragment (com.hyphenate.easeui.ui), not served on Maven
   Central, in the customised form this app was built on: a support Fragment showing one chat (title
   bar, message list, voice recorder, input menu, all built in code) over the in-memory IM stand-in.
   Beyond the stock kit it reads the app's launch arguments into token, userId (the peer's user id,
   null in a group chat), MID (own user id), isTop and the avatars, keeps "map" (IM id -> avatar URL)
   for group rows, sends app cards (showCard), toasts (showToast), and its extend menu holds
   1 camera, 2 album, 3 note, 4 collection, 5 file; the helper's onMessageBubbleLongClick gets the
   pressed view.
   Arguments read: userId (the IM id to chat with), chatType (2 group, 3 room, else one-to-one), id,
   MID, token, istop, myPic, yourPic, username / groupname (title). */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.io.File;
import java.util.HashMap;

public class EaseChatFragment extends Fragment {

    /** What the app adds to the chat screen. */
    public interface EaseChatFragmentHelper {
        /** Called for every message before it is sent. */
        void onSetMessageAttributes(EMMessage message);

        /** The title bar's details button. */
        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** True when the tap was handled; otherwise the row's presenter handles it. */
        boolean onMessageBubbleClick(EMMessage message);

        /** A long press on a message; contextMenuMessage already holds it. */
        void onMessageBubbleLongClick(EMMessage message, View view);

        /** True when the item was handled; otherwise the kit handles camera (1) and album (2). */
        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    private static final String TAG = "EaseChatFragment";

    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;

    protected static final int ITEM_TAKE_PICTURE = 1;
    protected static final int ITEM_PICTURE = 2;
    protected static final int ITEM_NOTE = 3;
    protected static final int ITEM_COLLECTION = 4;
    protected static final int ITEM_FILE = 5;

    private static final int MSG_TYPING_BEGIN = 0;
    private static final int MSG_TYPING_END = 1;
    private static final int TYPING_SHOW_TIME = 5000;

    protected Bundle fragmentArgs;
    /** 1 one-to-one, 2 group, 3 chat room. */
    protected int chatType;
    /** The IM id of the peer or group. */
    protected String toChatUsername;
    /** The Authorization header value of the app's API. */
    protected String token;
    /** The peer's app user id in a one-to-one chat; null in a group chat. */
    protected String userId;
    /** Own app user id. */
    protected String MID;
    /** Whether the chat is pinned. */
    protected boolean isTop;
    /** Group members' IM id -> avatar URL, for the rows of a group chat. */
    protected HashMap<String, String> map = new HashMap<>();
    protected String myPic;
    protected String yourPic;
    /** Whether history should come from the server; every message is on this device, so all show. */
    protected boolean isRoaming;

    protected EaseTitleBar titleBar;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EaseVoiceRecorderView voiceRecorderView;
    protected EMConversation conversation;
    protected ClipboardManager clipboard;
    /** The message last long-pressed. */
    protected EMMessage contextMenuMessage;
    /** Message 0 reports that the user is typing (sent to the peer when turnOnTyping() allows). */
    protected Handler typingHandler;
    protected File cameraFile;
    protected EaseChatFragmentHelper chatFragmentHelper;
    protected boolean isMessageListInited;

    private boolean extendMenuRegistered;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState, false);
    }

    /** Builds the chat screen; roaming asks for the history from the server (see isRoaming). */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, boolean roaming) {
        isRoaming = roaming;
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(0xEB, 0xEB, 0xEB));

        titleBar = new EaseTitleBar(context);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        FrameLayout middle = new FrameLayout(context);
        root.addView(middle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        messageList = new EaseChatMessageList(context);
        messageList.setId(R.id.ease_message_list);
        middle.addView(messageList, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        voiceRecorderView = new EaseVoiceRecorderView(context);
        middle.addView(voiceRecorderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        inputMenu = new EaseChatInputMenu(context);
        root.addView(inputMenu, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        chatType = fragmentArgs.getInt("chatType", 1);
        if (chatType != 2 && chatType != 3) {
            chatType = 1;
        }
        toChatUsername = stringArgument("userId");
        userId = chatType == 1 ? stringArgument("id") : null;
        MID = stringArgument("MID");
        token = stringArgument("token");
        isTop = fragmentArgs.getBoolean("istop", false);
        myPic = stringArgument("myPic");
        yourPic = stringArgument("yourPic");
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        typingHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_TYPING_BEGIN) {
                    beginTyping();
                } else if (msg.what == MSG_TYPING_END) {
                    sendTypingCommand("TypingEnd");
                }
            }
        };
        conversation = EMClient.getInstance().chatManager()
                .getConversation(toChatUsername, EaseChatMessageList.conversationType(chatType), true);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        setUpView();
    }

    private String stringArgument(String key) {
        Object value = fragmentArgs.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** Fills the screen: title, message list (with the helper's row provider), input and extend menu. */
    protected void setUpView() {
        String title = fragmentArgs.getString("username");
        if (title == null || title.isEmpty()) {
            title = fragmentArgs.getString("groupname");
        }
        if (title == null || title.isEmpty()) {
            title = toChatUsername;
        }
        titleBar.setTitle(title);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onEnterToChatDetails();
                }
            }
        });

        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message, View view) {
                contextMenuMessage = message;
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message, view);
                }
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(username);
                }
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarLongClick(username);
                }
            }
        });
        messageList.setAvatarProvider(new EaseChatMessageList.AvatarProvider() {
            @Override
            public String getAvatarUrl(EMMessage message) {
                if (message.direct() == EMMessage.Direct.SEND) {
                    return myPic;
                }
                if (chatType == 1) {
                    return yourPic;
                }
                return map == null ? null : map.get(message.getFrom());
            }
        });
        messageList.init(toChatUsername, chatType,
                chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null);
        isMessageListInited = true;

        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onTyping(CharSequence s, int start, int before, int count) {
                typingHandler.sendEmptyMessage(MSG_TYPING_BEGIN);
            }

            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        sendVoiceMessage(voiceFilePath, voiceTimeLength);
                    }
                });
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }
        });
        if (!extendMenuRegistered) {
            extendMenuRegistered = true;
            EaseChatInputMenu.EaseChatExtendMenuItemClickListener itemClick = new EaseChatInputMenu.EaseChatExtendMenuItemClickListener() {
                @Override
                public void onClick(int itemId, View view) {
                    if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
                        return;
                    }
                    if (itemId == ITEM_TAKE_PICTURE) {
                        selectPicFromCamera();
                    } else if (itemId == ITEM_PICTURE) {
                        selectPicFromLocal();
                    }
                }
            };
            inputMenu.registerExtendMenuItem("拍照", ITEM_TAKE_PICTURE, R.id.ease_extend_camera, itemClick);
            inputMenu.registerExtendMenuItem("相册", ITEM_PICTURE, R.id.ease_extend_album, itemClick);
            inputMenu.registerExtendMenuItem("笔记", ITEM_NOTE, R.id.ease_extend_note, itemClick);
            inputMenu.registerExtendMenuItem("收藏", ITEM_COLLECTION, R.id.ease_extend_collection, itemClick);
            inputMenu.registerExtendMenuItem("文件", ITEM_FILE, R.id.ease_extend_file, itemClick);
        }
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    /** Whether the peer is told that this user is typing; off unless a subclass turns it on. */
    protected boolean turnOnTyping() {
        return false;
    }

    private void beginTyping() {
        if (!turnOnTyping() || chatType != 1) {
            return;
        }
        if (!typingHandler.hasMessages(MSG_TYPING_END)) {
            sendTypingCommand("TypingBegin");
        }
        typingHandler.removeMessages(MSG_TYPING_END);
        typingHandler.sendEmptyMessageDelayed(MSG_TYPING_END, TYPING_SHOW_TIME);
    }

    private void sendTypingCommand(String action) {
        if (!turnOnTyping() || chatType != 1) {
            return;
        }
        EMMessage command = EMMessage.createSendMessage(EMMessage.Type.CMD);
        command.addBody(new EMCmdMessageBody(action));
        command.setTo(toChatUsername);
        EMClient.getInstance().chatManager().sendMessage(command);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        if (isMessageListInited) {
            messageList.refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (voiceRecorderView != null) {
            voiceRecorderView.discardRecording();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (typingHandler != null) {
            typingHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (cameraFile != null && cameraFile.exists()) {
                sendImageMessage(cameraFile.getAbsolutePath());
            }
        } else if (requestCode == REQUEST_CODE_LOCAL) {
            if (data != null && data.getData() != null) {
                sendPicByUri(data.getData());
            }
        }
    }

    /** Closes the extend menu if it is open, otherwise leaves the chat. */
    public void onBackPressed() {
        if (inputMenu == null || inputMenu.onBackPressed()) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    // ---- sending ----

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content == null ? "" : content, toChatUsername));
    }

    /** A sticker goes out as the text "[name]" marked as a big expression with its id. */
    protected void sendBigExpressionMessage(String name, String identityCode) {
        EMMessage message = EMMessage.createTxtSendMessage("[" + name + "]", toChatUsername);
        if (identityCode != null) {
            message.setAttribute("em_expression_id", identityCode);
        }
        message.setAttribute("em_is_big_expression", true);
        sendMessage(message);
    }

    protected void sendVoiceMessage(String filePath, int length) {
        sendMessage(EMMessage.createVoiceSendMessage(filePath, length, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        if (imagePath == null) {
            return;
        }
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    /** Sends the picture behind a file: or content: URI. */
    protected void sendPicByUri(Uri selectedImage) {
        if (selectedImage == null) {
            return;
        }
        String path = null;
        if ("file".equals(selectedImage.getScheme())) {
            path = selectedImage.getPath();
        } else if (getActivity() != null) {
            try (Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "can't read " + selectedImage + ": " + e);
            }
        }
        if (path == null || !new File(path).isFile()) {
            showToast("找不到图片");
            return;
        }
        sendImageMessage(path);
    }

    /**
     * Sends an app card: a text message (the title) whose attributes carry the card: app, app_type,
     * app_id, app_title, app_content, app_min_url, app_url, app_sourceUserId (missing texts as "").
     */
    public void showCard(int type, String title, String desc, String minUrl, String fileUrl, int id, int sourceUserId) {
        EMMessage message = EMMessage.createTxtSendMessage(title == null ? "" : title, toChatUsername);
        message.setAttribute("app", true);
        message.setAttribute("app_type", type);
        message.setAttribute("app_id", id);
        message.setAttribute("app_title", title == null ? "" : title);
        message.setAttribute("app_content", desc == null ? "" : desc);
        message.setAttribute("app_min_url", minUrl == null ? "" : minUrl);
        message.setAttribute("app_url", fileUrl == null ? "" : fileUrl);
        message.setAttribute("app_sourceUserId", sourceUserId);
        sendMessage(message);
    }

    public void showToast(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Lets the helper add attributes, sends the message and shows it at the end of the list. */
    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        if (isMessageListInited) {
            messageList.refreshSelectLast();
        }
    }

    // ---- pictures ----

    /** Opens the camera; the photo is sent when it comes back (REQUEST_CODE_CAMERA). */
    protected void selectPicFromCamera() {
        Context context = getActivity();
        if (context == null) {
            return;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "camera");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            showToast("无法保存照片");
            return;
        }
        cameraFile = new File(dir, "camera" + System.currentTimeMillis() + ".jpg");
        Uri output;
        try {
            output = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", cameraFile);
        } catch (RuntimeException noProvider) {
            output = Uri.fromFile(cameraFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } catch (RuntimeException e) {
            Log.w(TAG, "can't open the camera: " + e);
            showToast("无法打开相机");
        }
    }

    /** Opens the picture picker; the picture is sent when it comes back (REQUEST_CODE_LOCAL). */
    protected void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        try {
            startActivityForResult(intent, REQUEST_CODE_LOCAL);
        } catch (RuntimeException e) {
            Log.w(TAG, "can't open the picture picker: " + e);
            showToast("无法打开相册");
        }
    }
}
