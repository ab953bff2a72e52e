package com.caldalia.android.ufamily.hx;

import com.caldalia.android.ufamily.hx.domain.RobotUser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat helper: who the signed-in chat user is, their nickname and avatar, and the group
 * cards (activity, album, announcement, vote) the group pages send.
 */
public final class DemoHelper {
    private static final DemoHelper INSTANCE = new DemoHelper();
    private final UserProfileManager userProfileManager = new UserProfileManager();
    private final Model model = new Model();
    private final Map<String, RobotUser> robotList = new HashMap<>();
    private String currentUserName;
    private OnMessageRefreshListener onMessageRefreshListener;

    private DemoHelper() {
    }

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    /** The chat settings. */
    public Model getModel() {
        return model;
    }

    /** Chat robots by chat name; there are none. */
    public Map<String, RobotUser> getRobotList() {
        return robotList;
    }

    /** The one listener told when the conversation list should be reloaded. */
    public void setOnMessageRefreshListener(OnMessageRefreshListener listener) {
        onMessageRefreshListener = listener;
    }

    /** Tells the listener, if any, to reload the conversation list. */
    public void notifyMessageRefresh() {
        if (onMessageRefreshListener != null) {
            onMessageRefreshListener.onMessageRefreshListener();
        }
    }

    /** Sends the group-activity card into a group. */
    public void sendQunActivityMessage(String hxGroupId, String headImg, String title, String address,
                                       String money, String time, String groupName) {
        Map<String, String> params = new HashMap<>();
        params.put("publishName", userProfileManager.getCurrentUserNickName());
        params.put("publishHeadimg", headImg);
        params.put("title", title);
        params.put("address", address);
        params.put("money", money);
        params.put("time", time);
        sendQunCard(HxEaseChatFragment.QUN_ACTIVITY, hxGroupId, groupName, params);
    }

    /** Sends the group-album card (how many photos were added, and the first) into a group. */
    public void sendQunAlbumtMessage(String content, String hxGroupId, String headImg, String nickName,
                                     int photoNum, String photoUrl, String groupName) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("publishHeadimg", headImg);
        params.put("publishName", nickName);
        params.put("photoNum", String.valueOf(photoNum));
        params.put("photoUrl", photoUrl);
        sendQunCard(HxEaseChatFragment.QUN_ALBUM, hxGroupId, groupName, params);
    }

    /** Sends the announcement card into a group. */
    public void sendQunAnnouncementMessage(String content, String hxGroupId, String headImg, String nickName,
                                           String userId, String hxName, String groupName) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("publishHeadimg", headImg);
        params.put("publishName", nickName);
        params.put("publishId", userId);
        params.put("publishHxName", hxName);
        sendQunCard(HxEaseChatFragment.QUN_ANNOUNCEMENT, hxGroupId, groupName, params);
    }

    /** Sends the vote card into a group. */
    public void sendQunVoteMessage(String content, String hxGroupId, String headImg, String nickName, String groupName) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("publishHeadimg", headImg);
        params.put("publishName", nickName);
        sendQunCard(HxEaseChatFragment.QUN_VOTE, hxGroupId, groupName, params);
    }

    /** A card (custom message named by its event) sent into a group, tagged as the chat screen tags messages. */
    private void sendQunCard(String event, String hxGroupId, String groupName, Map<String, String> params) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody(event);
        body.setParams(params);
        message.addBody(body);
        message.setTo(hxGroupId);
        message.setChatType(EMMessage.ChatType.GroupChat);
        if (groupName != null && !groupName.isEmpty()) {
            message.setAttribute("groupName", groupName);
        }
        message.setAttribute("groupId", hxGroupId);
        UserCacheManager.setMsgExt(message);
        EMClient.getInstance().chatManager().sendMessage(message);
        notifyMessageRefresh();
    }

    public interface OnMessageRefreshListener {
        void onMessageRefreshListener();
    }

    /** Chat settings: message roaming (history kept on the server) and the typing indicator, both off. */
    public static final class Model {
        private boolean msgRoaming;
        private boolean showMsgTyping;

        public boolean isMsgRoaming() {
            return msgRoaming;
        }

        public boolean isShowMsgTyping() {
            return showMsgTyping;
        }
    }

    /** The signed-in chat user's nickname and avatar. */
    public static final class UserProfileManager {
        private String nickName;
        private String avatar;

        public void updateCurrentUserNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setCurrentUserAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCurrentUserNickName() {
            return nickName;
        }

        public String getCurrentUserAvatar() {
            return avatar;
        }
    }
}
