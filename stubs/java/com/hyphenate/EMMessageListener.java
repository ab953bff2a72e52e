/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's message listener, which no registry serves.
 * The stand-in chat manager calls onMessageReceived only (for imported received messages); the
 * other callbacks are no-ops unless a listener overrides them.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageRead(List<EMMessage> messages) {
    }

    default void onMessageDelivered(List<EMMessage> messages) {
    }

    default void onMessageRecalled(List<EMMessage> messages) {
    }

    default void onMessageChanged(EMMessage message, Object change) {
    }
}
