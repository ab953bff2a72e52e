/*
 * Stand-in for the Hyphenate chat SDK's chat manager (not served; see EMClient): the conversations of this
 * device, by user or group id, kept in memory. Sending a message stores it in its conversation (in
 * order) and marks it sent while the client is signed in, failed otherwise; imported messages (the
 * SDK's way to add messages from elsewhere) are stored too, and received ones count as unread
 * until the conversation is read. Message listeners hear of received messages only.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new Hashtable<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    /** Conversations are kept in memory, so there is nothing to load. */
    public void loadAllConversations() {
    }

    /** The conversations by id. */
    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /** The conversation with this id, or null. */
    public EMConversation getConversation(String id) {
        return id == null ? null : conversations.get(id);
    }

    /** The conversation with this id; made (of the given type) when there is none and create is true. */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        if (id == null) {
            return null;
        }
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && createIfNotExists) {
                conversation = new EMConversation(id, type);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    /** Sends a message: it is stored in the conversation of its receiver, sent when signed in. */
    public void sendMessage(EMMessage message) {
        boolean connected = EMClient.getInstance().isConnected();
        if (message.getFrom() == null) {
            message.setFrom(EMClient.getInstance().getCurrentUser());
        }
        store(message);
        message.setStatus(connected ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL);
    }

    /** Stores messages made elsewhere; received ones are unread and reach the message listeners. */
    public void importMessages(List<EMMessage> messages) {
        List<EMMessage> received = new ArrayList<>();
        for (EMMessage message : messages) {
            store(message);
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                received.add(message);
            }
        }
        if (!received.isEmpty()) {
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageReceived(Collections.unmodifiableList(received));
            }
        }
    }

    private void store(EMMessage message) {
        String id = message.direct() == EMMessage.Direct.RECEIVE && message.getChatType() == EMMessage.ChatType.Chat
                ? message.getFrom() : message.getTo();
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat
                : message.getChatType() == EMMessage.ChatType.ChatRoom
                ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        getConversation(id, type, true).insert(message);
    }

    /** Removes a conversation (and its messages); true when there was one. */
    public boolean deleteConversation(String username, boolean deleteMessages) {
        if (username == null) {
            return false;
        }
        EMConversation removed = conversations.remove(username);
        if (removed != null && deleteMessages) {
            removed.clearAllMessages();
        }
        return removed != null;
    }

    void clear() {
        conversations.clear();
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
