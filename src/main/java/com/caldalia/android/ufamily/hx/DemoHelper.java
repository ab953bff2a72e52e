package com.caldalia.android.ufamily.hx;

import com.caldalia.android.ufamily.hx.domain.RobotUser;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat helper: who the signed-in chat user is, and their nickname and avatar.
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

    public interface OnMessageRefreshListener {
        void onMessageRefreshListener();
    }

    /** Chat settings: message roaming (history kept on the server) and the typing indicator. */
    public static final class Model {
        private boolean msgRoaming;
        private boolean showMsgTyping;

        public boolean isMsgRoaming() {
            return msgRoaming;
        }

        public void setMsgRoaming(boolean msgRoaming) {
            this.msgRoaming = msgRoaming;
        }

        public boolean isShowMsgTyping() {
            return showMsgTyping;
        }

        public void setShowMsgTyping(boolean showMsgTyping) {
            this.showMsgTyping = showMsgTyping;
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
