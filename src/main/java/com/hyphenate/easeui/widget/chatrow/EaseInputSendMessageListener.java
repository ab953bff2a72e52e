/*
 * Callback that hands typed message text to whoever sends it.
 */
package com.hyphenate.easeui.widget.chatrow;

public interface EaseInputSendMessageListener {
    void sendMessage(String messageText);
}
