/*
 * Stand-in for EaseUI's (Hyphenate chat UI kit, not served) primary input menu: a text field and
 * a send button.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;

public class EaseChatPrimaryMenu extends LinearLayout {
    private final EditText editText;
    private final Button sendButton;

    public EaseChatPrimaryMenu(Context context) {
        this(context, null);
    }

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Only a text field and a send button; the kit's primary menu also has voice, emoji and
        // more buttons.
        editText = new EditText(context);
        editText.setId(R.id.chat_input_text);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setId(R.id.chat_input_send);
        sendButton.setText("发送");
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public Button getSendButton() {
        return sendButton;
    }
}
