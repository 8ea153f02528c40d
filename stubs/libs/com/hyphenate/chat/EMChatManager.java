/* Stand-in for the Easemob IM SDK's EMChatManager (com.hyphenate.chat), not served on Maven Central.
   The IM service is a cloud service; this stand-in keeps each signed-in user's conversations in
   memory on this device: a sent message is stored in its conversation (a one-to-one message also,
   unread, in the receiver's) and reported to the message's status callback on the main thread;
   recall removes a sent message within the recall time limit. Each message that is sent is also
   handed to the archive that the app's server keeps of what goes through the IM cloud. */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class EMChatManager {

    private static final String TAG = "EMChatManager";

    /** A sent message can be recalled for this long after it was sent. */
    static final long RECALL_TIME_LIMIT = 2 * 60 * 1000;

    /** Error code of a recall that is refused. */
    private static final int MESSAGE_RECALL_TIME_LIMIT = 504;

    /** The app's server archive of the messages that go through the IM cloud (the backend stand-in sets it), or null. */
    public static Consumer<EMMessage> archive;

    private final EMClient client;
    /** Conversations per signed-in user ("" before anyone signs in), in the order they were made. */
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private Map<String, EMConversation> conversations() {
        return conversationsOf(client.getCurrentUser() == null ? "" : client.getCurrentUser());
    }

    private Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> map = conversationsByUser.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversationsByUser.put(user, map);
        }
        return map;
    }

    /** A copy of the signed-in user's conversations by id. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations());
    }

    /** The conversation with this id, whatever its type, or null. */
    public synchronized EMConversation getConversation(String id) {
        return conversations().get(id);
    }

    /** The conversation with this id and type, or null when there is none of that type. */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    /**
     * The conversation with this id and type. When createIfNotExists is set a missing one is made
     * (and one that exists under another type is returned as it is, ids being unique).
     */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        if (id == null) {
            return null;
        }
        EMConversation conversation = conversations().get(id);
        if (conversation != null && (conversation.getType() == type || createIfNotExists)) {
            return conversation;
        }
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations().put(id, conversation);
            return conversation;
        }
        return null;
    }

    private EMConversation conversationOf(EMMessage message) {
        EMConversation.EMConversationType type;
        switch (message.getChatType()) {
            case GroupChat:
                type = EMConversation.EMConversationType.GroupChat;
                break;
            case ChatRoom:
                type = EMConversation.EMConversationType.ChatRoom;
                break;
            default:
                type = EMConversation.EMConversationType.Chat;
                break;
        }
        return getConversation(message.conversationId(), type, true);
    }

    /**
     * Sends a message: it is stored in its conversation (commands are delivered only) with status
     * INPROGRESS, then marked SUCCESS and reported to its status callback on the main thread.
     */
    public void sendMessage(final EMMessage message) {
        if (message.getFrom() == null) {
            message.setFrom(client.getCurrentUser());
        }
        message.setDirection(EMMessage.Direct.SEND);
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (message.getType() != EMMessage.Type.CMD) {
            EMConversation conversation = conversationOf(message);
            if (conversation == null) {
                fail(message, "message has no receiver");
                return;
            }
            conversation.insertMessage(message);
            deliver(message);
            if (archive != null) {
                archive.accept(message);
            }
        }
        Log.i(TAG, "send " + message);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                message.setStatus(EMMessage.Status.SUCCESS);
                EMCallBack callback = message.getMessageStatusCallback();
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * A one-to-one message reaches its receiver on this device: an unread copy goes into the
     * receiver's conversation with the sender (group members are not known to this stand-in).
     */
    private synchronized void deliver(EMMessage sent) {
        if (sent.getChatType() != EMMessage.ChatType.Chat || sent.getTo() == null || sent.getTo().equals(sent.getFrom())) {
            return;
        }
        EMMessage in = EMMessage.createReceiveMessage(sent.getType());
        in.addBody(sent.getBody());
        in.setFrom(sent.getFrom());
        in.setTo(sent.getTo());
        in.setMsgId(sent.getMsgId());
        in.setMsgTime(sent.getMsgTime());
        in.setStatus(EMMessage.Status.SUCCESS);
        for (Map.Entry<String, Object> e : sent.ext().entrySet()) {
            Object v = e.getValue();
            if (v instanceof Boolean) {
                in.setAttribute(e.getKey(), (Boolean) v);
            } else if (v instanceof Integer) {
                in.setAttribute(e.getKey(), (Integer) v);
            } else {
                in.setAttribute(e.getKey(), String.valueOf(v));
            }
        }
        EMConversation conversation = conversationsOf(sent.getTo()).get(sent.getFrom());
        if (conversation == null) {
            conversation = new EMConversation(sent.getFrom(), EMConversation.EMConversationType.Chat);
            conversationsOf(sent.getTo()).put(sent.getFrom(), conversation);
        }
        conversation.insertMessage(in);
    }

    private void fail(final EMMessage message, final String error) {
        Log.w(TAG, "send failed (" + error + "): " + message);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                message.setStatus(EMMessage.Status.FAIL);
                EMCallBack callback = message.getMessageStatusCallback();
                if (callback != null) {
                    callback.onError(-1, error);
                }
            }
        });
    }

    /** Stores a message in its conversation as it is, without sending it. */
    public void saveMessage(EMMessage message) {
        EMConversation conversation = conversationOf(message);
        if (conversation != null) {
            conversation.insertMessage(message);
        }
    }

    /**
     * Recalls a message this user sent: it leaves its conversation. Only sent messages that are
     * stored and not older than the recall time limit can be recalled.
     */
    public void recallMessage(EMMessage message) throws HyphenateException {
        if (message == null || message.direct() != EMMessage.Direct.SEND) {
            throw new HyphenateException(MESSAGE_RECALL_TIME_LIMIT, "only a sent message can be recalled");
        }
        if (System.currentTimeMillis() - message.getMsgTime() > RECALL_TIME_LIMIT) {
            throw new HyphenateException(MESSAGE_RECALL_TIME_LIMIT, "message recall time limit exceeded");
        }
        EMConversation conversation;
        synchronized (this) {
            conversation = conversations().get(message.conversationId());
        }
        if (conversation == null || !conversation.contains(message)) {
            throw new HyphenateException(MESSAGE_RECALL_TIME_LIMIT, "message not found: " + message.getMsgId());
        }
        conversation.removeMessage(message.getMsgId());
        synchronized (this) {
            EMConversation delivered = message.getTo() == null ? null : conversationsOf(message.getTo()).get(message.getFrom());
            if (message.getChatType() == EMMessage.ChatType.Chat && delivered != null) {
                delivered.removeMessage(message.getMsgId());
            }
        }
        Log.i(TAG, "recalled " + message.getMsgId());
    }
}
