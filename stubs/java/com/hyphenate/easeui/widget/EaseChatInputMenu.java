/*
 * Stand-in for EaseUI's (Hyphenate chat UI kit, not served) chat input menu: the primary menu (a
 * text field and a send button) and the extend menu (a row of buttons the chat screen registers,
 * such as picture, video and file). Sending hands the text to the app's send listener and then to
 * the chat screen, and clears the field; empty text is not sent.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.hyphenate.easeui.widget.chatrow.EaseInputSendMessageListener;

public class EaseChatInputMenu extends LinearLayout {
    private final EaseChatPrimaryMenu primaryMenu;
    private final LinearLayout extendMenu;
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
        extendMenu = new LinearLayout(context);
        extendMenu.setOrientation(HORIZONTAL);
        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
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

    /** Adds a button to the extend menu; its tap reports itemId. */
    public void registerExtendMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        Button item = new Button(getContext());
        item.setText(name);
        item.setTag(itemId);
        item.setOnClickListener(v -> listener.onClick(itemId, v));
        extendMenu.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** The extend menu's button for itemId, or null. */
    public View getExtendMenuItem(int itemId) {
        return extendMenu.findViewWithTag(itemId);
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

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }
}
