/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's conversation, which no registry serves: the
 * messages exchanged with one user or group, oldest first, and how many of them are unread.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType {Chat, GroupChat, ChatRoom}

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    public EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    /** True for a group or chat-room conversation. */
    public boolean isGroup() {
        return type != EMConversationType.Chat;
    }

    /** The messages, oldest first (a copy). */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    /** The newest message, or null when there is none. */
    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.setUnread(false);
        }
    }

    public synchronized void clearAllMessages() {
        messages.clear();
    }

    /** Which way searchMsgFromDB looks from its time stamp: UP = older messages, DOWN = newer. */
    public enum EMSearchDirection {UP, DOWN}

    /**
     * The text messages whose text contains keywords (all messages when keywords is empty), sent
     * by from (anyone when null), at or before (UP) / at or after (DOWN) timeStamp; at most
     * maxCount of them, the ones nearest the time stamp, oldest first.
     */
    public synchronized List<EMMessage> searchMsgFromDB(String keywords, long timeStamp, int maxCount, String from,
                                                        EMSearchDirection direction) {
        List<EMMessage> found = new ArrayList<>();
        for (EMMessage message : messages) {
            boolean inRange = direction == EMSearchDirection.DOWN ? message.getMsgTime() >= timeStamp
                    : message.getMsgTime() <= timeStamp;
            if (!inRange || (from != null && !from.equals(message.getFrom()))) {
                continue;
            }
            if (keywords != null && !keywords.isEmpty()) {
                if (!(message.getBody() instanceof EMTextMessageBody)
                        || !String.valueOf(((EMTextMessageBody) message.getBody()).getMessage()).contains(keywords)) {
                    continue;
                }
            }
            found.add(message);
        }
        if (found.size() > maxCount) {
            found = direction == EMSearchDirection.DOWN ? new ArrayList<>(found.subList(0, maxCount))
                    : new ArrayList<>(found.subList(found.size() - maxCount, found.size()));
        }
        return found;
    }

    /** Adds a message in time order; a message already here (the same id) is not added twice. */
    synchronized void insert(EMMessage message) {
        for (EMMessage kept : messages) {
            if (kept.getMsgId().equals(message.getMsgId())) {
                return;
            }
        }
        int at = messages.size();
        while (at > 0 && messages.get(at - 1).getMsgTime() > message.getMsgTime()) {
            at--;
        }
        messages.add(at, message);
    }
}
