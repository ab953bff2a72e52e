/*
 * Stand-in for EaseUI's (Hyphenate chat UI kit, not served) chat screen fragment: a title bar, the
 * messages of the conversation (oldest first, from EMChatManager) and an input menu whose send
 * button sends text and whose extend menu sends a picture, a video or (through the app's helper) a
 * file. Each message is drawn by the row that the app's EaseCustomChatRowProvider gives for it, or
 * by the built-in row; taps on rows go to the app's EaseChatFragmentHelper. Its arguments name the
 * chat type (EaseConstant.EXTRA_CHAT_TYPE, single when absent) and the user or group id
 * (EaseConstant.EXTRA_USER_ID). The title is that id's name from the app's user-profile lookup
 * (EaseUserUtils), else the id. Before a message is sent, the helper may add its attributes.
 * Opening the chat reads its messages.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowDefault;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.chatrow.ItemViewType;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {
    protected static final int REQUEST_CODE_LOCAL = 3;
    protected static final int REQUEST_CODE_SELECT_VIDEO = 11;
    protected static final int REQUEST_CODE_SELECT_FILE = 12;
    protected static final int ITEM_PICTURE = 2;
    protected static final int ITEM_VIDEO = 11;
    protected static final int ITEM_FILE = 12;

    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected boolean isRoaming;
    protected EaseTitleBar titleBar;
    protected EaseChatInputMenu inputMenu;
    protected ListView messageList;
    private final List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter messageAdapter;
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
        messageAdapter = new MessageAdapter();
        messageList.setAdapter(messageAdapter);
    }

    protected void setUpView() {
        EaseUser user = EaseUserUtils.getUserInfo(toChatUsername);
        titleBar.setTitle(user == null ? toChatUsername : user.getNickname());
        inputMenu.setChatInputMenuListener(content -> sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername)));
        registerExtendMenuItem();
        refreshMessages();
    }

    /** The extend menu: picture, video and file. */
    protected void registerExtendMenuItem() {
        inputMenu.registerExtendMenuItem("图片", 0, ITEM_PICTURE, this::onExtendMenuItemClick);
        inputMenu.registerExtendMenuItem("视频", 0, ITEM_VIDEO, this::onExtendMenuItemClick);
        inputMenu.registerExtendMenuItem("文件", 0, ITEM_FILE, this::onExtendMenuItemClick);
    }

    /** The helper comes first; picture and video are picked here, a file by the helper. */
    private void onExtendMenuItemClick(int itemId, View view) {
        if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
            return;
        }
        if (itemId == ITEM_PICTURE) {
            pick("image/*", REQUEST_CODE_LOCAL);
        } else if (itemId == ITEM_VIDEO) {
            pick("video/*", REQUEST_CODE_SELECT_VIDEO);
        }
    }

    private void pick(String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String path = "file".equals(uri.getScheme()) || uri.getScheme() == null ? uri.getPath() : uri.toString();
        if (requestCode == REQUEST_CODE_LOCAL) {
            sendImageMessage(path);
        } else if (requestCode == REQUEST_CODE_SELECT_VIDEO) {
            sendVideoMessage(path, "", 0);
        } else if (requestCode == REQUEST_CODE_SELECT_FILE) {
            sendFileMessage(path);
        }
    }

    protected boolean turnOnTyping() {
        return false;
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    protected void sendFileMessage(String filePath) {
        sendMessage(EMMessage.createFileSendMessage(filePath, toChatUsername));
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
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshMessages();
    }

    /** Deletes this conversation and its messages. */
    protected void emptyHistory() {
        EMClient.getInstance().chatManager().deleteConversation(toChatUsername, true);
        refreshMessages();
    }

    /** Puts "@username " into the input field. */
    protected void inputAtUsername(String username) {
        inputMenu.getPrimaryMenu().getEditText().append("@" + username + " ");
    }

    /** Reads the conversation's messages again (they are read once shown). */
    protected void refreshMessages() {
        // Each refresh reloads every message of the conversation and marks them all read, whereas
        // the kit's chat fragment loads its messages from the database in pages.
        messages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messages.addAll(conversation.getAllMessages());
        }
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (messageAdapter != null) {
            refreshMessages();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Any received message reloads this chat, whichever conversation it belongs to, whereas
        // the kit's fragment refreshes only for messages of the open conversation and plays the
        // notifier for the others.
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::refreshMessages);
        }
    }

    /** Row taps, handed to the helper. */
    private final MessageListItemClickListener rowListener = new MessageListItemClickListener() {
        @Override
        public boolean onBubbleClick(EMMessage message) {
            return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
        }

        @Override
        public void onBubbleLongClick(EMMessage message) {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onMessageBubbleLongClick(message);
            }
        }

        @Override
        public void onResendClick(EMMessage message) {
            message.setStatus(EMMessage.Status.CREATE);
            EMClient.getInstance().chatManager().sendMessage(message);
            refreshMessages();
        }

        @Override
        public void onUserAvatarClick(String username) {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onAvatarClick(username);
            }
        }

        @Override
        public void onUserAvatarLongClick(String username) {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onAvatarLongClick(username);
            }
        }

        @Override
        public void onMessageItemClick(EMMessage message, ItemViewType type) {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onItemMessageClick(message, type);
            }
        }
    };

    /** The rows: a custom row where the app's provider gives one, else the built-in row. */
    private final class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each row is made for its message, so rows are not recycled.
            return IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseCustomChatRowProvider provider = chatFragmentHelper == null ? null : chatFragmentHelper.onSetCustomChatRowProvider();
            if (provider != null && provider.getCustomChatRowType(message) > 0) {
                EaseChatRowPresenter presenter = provider.getCustomChatRow(message, position, this);
                if (presenter != null) {
                    EaseChatRow row = presenter.createChatRow(parent.getContext(), message, position, this);
                    if (row != null) {
                        presenter.setup(message, position, rowListener);
                        return row;
                    }
                }
            }
            EaseChatRow row = new EaseChatRowDefault(parent.getContext(), message, position, this);
            row.setUpView(message, position, rowListener);
            return row;
        }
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
