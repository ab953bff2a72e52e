/*
 * Stand-in for the Hyphenate chat SDK's chat manager (see EMClient): there are no conversations.
 */
package com.hyphenate.chat;

public class EMChatManager {
    public void loadAllConversations() {
    }
}
