/* Stand-in for the EaseUI kit's EaseDingMessageHelper (com.hyphenate.easeui.model), not served on
   Maven Central: the read acknowledgements ("ding") of group messages, by message id, held in memory.
   Acknowledgements come from other members' devices through the IM server, which this device does not
   reach, so the store stays empty; deleting a message drops whatever record it has. */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EaseDingMessageHelper {

    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    private final Map<String, List<String>> ackUsers = new HashMap<>();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    /** Drops the message's acknowledgement record. */
    public synchronized void delete(EMMessage message) {
        if (message != null) {
            ackUsers.remove(message.getMsgId());
        }
    }
}
