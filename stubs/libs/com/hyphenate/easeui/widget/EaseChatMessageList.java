/* Stand-in for the EaseUI kit's EaseChatMessageList (com.hyphenate.easeui.widget), not served on Maven
   Central: the chat screen's message list, a ListView over one conversation's messages, oldest first.
   Each message gets its row from a presenter: the app's custom row provider first, then app cards
   (TXT messages with the "app" attribute) through the kit's card presenter EyeChatCardPresenter (it
   lives in the app's source tree, so it is looked up by name), then the kit's own row. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatDefaultPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends FrameLayout {

    /** What the chat screen does with taps in the list. */
    public interface MessageListItemClickListener {
        /** True when the tap was handled; otherwise the row's presenter handles it. */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message, View view);

        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);
    }

    /** The picture URL to show beside a message (null for none). */
    public interface AvatarProvider {
        String getAvatarUrl(EMMessage message);
    }

    private static final String CARD_PRESENTER = "com.hyphenate.easeui.widget.presenter.EyeChatCardPresenter";

    private final ListView listView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MessageAdapter messageAdapter;
    private MessageListItemClickListener itemClickListener;
    private AvatarProvider avatarProvider;

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list sits directly in this frame, with no pull-down loading of older messages; the
        // kit's message list wraps its ListView in a SwipeRefreshLayout for that.
        listView = new ListView(context);
        listView.setId(R.id.ease_list);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The conversation type for the chat screen's chatType (1 one-to-one, 2 group, 3 room). */
    public static EMConversation.EMConversationType conversationType(int chatType) {
        if (chatType == 2) {
            return EMConversation.EMConversationType.GroupChat;
        } else if (chatType == 3) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    /** Shows the conversation with toChatUsername, making it when there is none yet. */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(toChatUsername, conversationType(chatType), true);
        messageAdapter = new MessageAdapter(getContext(), conversation, customChatRowProvider);
        messageAdapter.itemClickListener = itemClickListener;
        messageAdapter.avatarProvider = avatarProvider;
        listView.setAdapter(messageAdapter);
        messageAdapter.reload();
        listView.setSelection(Math.max(0, messageAdapter.getCount() - 1));
    }

    /** Reloads the messages on the main thread (callable from any thread). */
    public void refresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (messageAdapter != null) {
                    messageAdapter.reload();
                }
            }
        });
    }

    /** Reloads the messages and scrolls to the newest one. */
    public void refreshSelectLast() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (messageAdapter != null) {
                    messageAdapter.reload();
                    listView.setSelection(Math.max(0, messageAdapter.getCount() - 1));
                }
            }
        });
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        itemClickListener = listener;
        if (messageAdapter != null) {
            messageAdapter.itemClickListener = listener;
        }
    }

    public void setAvatarProvider(AvatarProvider avatarProvider) {
        this.avatarProvider = avatarProvider;
        if (messageAdapter != null) {
            messageAdapter.avatarProvider = avatarProvider;
        }
    }

    public ListView getListView() {
        return listView;
    }

    public EMMessage getItem(int position) {
        return messageAdapter == null ? null : messageAdapter.getItem(position);
    }

    /** The list's adapter: one row per message, made by the message's presenter. */
    public static class MessageAdapter extends BaseAdapter {

        private static final int TYPE_SENT = 0;
        private static final int TYPE_RECEIVED = 1;
        private static final int TYPE_CARD_SENT = 2;
        private static final int TYPE_CARD_RECEIVED = 3;
        private static final int KIT_TYPE_COUNT = 4;

        private final Context context;
        private final EMConversation conversation;
        private final EaseCustomChatRowProvider customRowProvider;
        private final Class<?> cardPresenterClass;
        private List<EMMessage> messages = new ArrayList<>();
        MessageListItemClickListener itemClickListener;
        AvatarProvider avatarProvider;

        MessageAdapter(Context context, EMConversation conversation, EaseCustomChatRowProvider customRowProvider) {
            this.context = context;
            this.conversation = conversation;
            this.customRowProvider = customRowProvider;
            Class<?> card = null;
            try {
                card = Class.forName(CARD_PRESENTER);
            } catch (ClassNotFoundException e) {
                Log.w("EaseChatMessageList", CARD_PRESENTER + " not found: app cards use the plain row");
            }
            this.cardPresenterClass = card;
        }

        void reload() {
            messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
            notifyDataSetChanged();
        }

        /** The picture URL to show beside a message, as the chat screen supplies it. */
        public String avatarOf(EMMessage message) {
            return avatarProvider == null ? null : avatarProvider.getAvatarUrl(message);
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return position >= 0 && position < messages.size() ? messages.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            int custom = customRowProvider == null ? 0 : Math.max(0, customRowProvider.getCustomChatRowTypeCount());
            return KIT_TYPE_COUNT + custom;
        }

        private int customType(EMMessage message) {
            if (customRowProvider == null) {
                return 0;
            }
            int type = customRowProvider.getCustomChatRowType(message);
            return type > 0 && type <= customRowProvider.getCustomChatRowTypeCount() ? type : 0;
        }

        private boolean isCard(EMMessage message) {
            return cardPresenterClass != null && message.getType() == EMMessage.Type.TXT
                    && message.getBooleanAttribute("app", false);
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage message = getItem(position);
            int custom = customType(message);
            if (custom > 0) {
                return KIT_TYPE_COUNT - 1 + custom;
            }
            boolean sent = message.direct() == EMMessage.Direct.SEND;
            if (isCard(message)) {
                return sent ? TYPE_CARD_SENT : TYPE_CARD_RECEIVED;
            }
            return sent ? TYPE_SENT : TYPE_RECEIVED;
        }

        private EaseChatRowPresenter createPresenter(EMMessage message, int position) {
            if (customType(message) > 0) {
                EaseChatRowPresenter presenter = customRowProvider.getCustomChatRow(message, position, this);
                if (presenter != null) {
                    return presenter;
                }
            }
            if (isCard(message)) {
                try {
                    return (EaseChatRowPresenter) cardPresenterClass.getConstructor().newInstance();
                } catch (ReflectiveOperationException | ClassCastException e) {
                    Log.w("EaseChatMessageList", "can't make " + CARD_PRESENTER + ": " + e);
                }
            }
            return new EaseChatDefaultPresenter();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseChatRowPresenter presenter;
            if (convertView != null && convertView.getTag() instanceof EaseChatRowPresenter) {
                presenter = (EaseChatRowPresenter) convertView.getTag();
            } else {
                presenter = createPresenter(message, position);
                View row = presenter.createChatRow(context, message, position, this);
                row.setTag(presenter);
            }
            presenter.setup(message, position, itemClickListener);
            return presenter.getChatRow();
        }
    }
}
