/*
 * Stand-in for EaseUI's (Hyphenate chat UI kit, not served) chat screen fragment. The chat service
 * is not rebuilt, so a conversation opens empty: the fragment shows a title bar, the messages sent
 * from this screen (kept only in the fragment; nothing is delivered, so each is marked failed) and
 * an input menu. Its arguments name the chat type (EaseConstant.EXTRA_CHAT_TYPE, single when
 * absent) and the user or group id (EaseConstant.EXTRA_USER_ID). Before a message is kept, the
 * helper may add its attributes.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.chatrow.ItemViewType;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {
    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected boolean isRoaming;
    protected EaseTitleBar titleBar;
    protected EaseChatInputMenu inputMenu;
    protected ListView messageList;
    private final List<EMMessage> messages = new ArrayList<>();
    private ArrayAdapter<String> messageAdapter;
    private EaseChatFragmentHelper chatFragmentHelper;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, boolean roaming) {
        isRoaming = roaming;
        return inflater.inflate(R.layout.chat_ease_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        chatType = fragmentArgs.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        toChatUsername = fragmentArgs.getString(EaseConstant.EXTRA_USER_ID);
        initView();
        setUpView();
    }

    protected void initView() {
        titleBar = getView().findViewById(R.id.title_bar);
        inputMenu = getView().findViewById(R.id.chat_input_menu);
        messageList = getView().findViewById(R.id.chat_message_list);
        messageAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        messageList.setAdapter(messageAdapter);
    }

    protected void setUpView() {
        titleBar.setTitle(toChatUsername);
        inputMenu.setChatInputMenuListener(this::sendTextMessage);
        registerExtendMenuItem();
    }

    /** The stand-in input menu has no extend menu, so there is nothing to register. */
    protected void registerExtendMenuItem() {
    }

    protected boolean turnOnTyping() {
        return false;
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        // Not connected: the message is not delivered.
        message.setStatus(EMClient.getInstance().isConnected() ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL);
        messages.add(message);
        refreshMessages();
    }

    /** The messages kept in this screen, oldest first. */
    public List<EMMessage> getMessages() {
        return messages;
    }

    /** Clears this conversation's messages. */
    protected void emptyHistory() {
        messages.clear();
        EMClient.getInstance().chatManager().deleteConversation(toChatUsername, true);
        refreshMessages();
    }

    /** Puts "@username " into the input field. */
    protected void inputAtUsername(String username) {
        inputMenu.getPrimaryMenu().getEditText().append("@" + username + " ");
    }

    private void refreshMessages() {
        messageAdapter.clear();
        for (EMMessage message : messages) {
            String text = message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : String.valueOf(message.getBody());
            messageAdapter.add(message.status() == EMMessage.Status.FAIL ? text + "  (未发送)" : text);
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }

    /** What the app adds to the chat screen: message attributes, clicks and custom rows. */
    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        void onItemMessageClick(EMMessage message, ItemViewType type);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }
}
