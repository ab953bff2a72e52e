/*
 * Stand-in for EaseUI's (Hyphenate chat UI kit, not served) chat input menu: the primary menu (a
 * text field and a send button). Sending hands the text to the app's send listener and then to the
 * chat screen, and clears the field; empty text is not sent.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hyphenate.easeui.widget.chatrow.EaseInputSendMessageListener;

public class EaseChatInputMenu extends LinearLayout {
    private final EaseChatPrimaryMenu primaryMenu;
    private EaseInputSendMessageListener sendMessageListener;
    private ChatInputMenuListener menuListener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        primaryMenu = new EaseChatPrimaryMenu(context);
        addView(primaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        primaryMenu.getSendButton().setOnClickListener(v -> {
            String content = primaryMenu.getEditText().getText().toString();
            if (content.isEmpty()) {
                return;
            }
            primaryMenu.getEditText().setText("");
            if (sendMessageListener != null) {
                sendMessageListener.sendMessage(content);
            }
            if (menuListener != null) {
                menuListener.onSendMessage(content);
            }
        });
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public void setEaseInputSendMessageListener(EaseInputSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        menuListener = listener;
    }

    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }
}
