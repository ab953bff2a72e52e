/*
 * Stand-in for the Hyphenate chat SDK's chat manager (see EMClient). The chat service is not
 * rebuilt: the client never connects, so no conversation is ever loaded and listeners are only
 * kept, never called.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new Hashtable<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    public void loadAllConversations() {
    }

    /** The loaded conversations by id; none while the client is not connected. */
    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        return conversations.remove(username) != null;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }
}
