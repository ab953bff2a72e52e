package com.caldalia.android.ufamily.hx;

/**
 * The chat helper: who the signed-in chat user is, and their nickname and avatar.
 */
public final class DemoHelper {
    private static final DemoHelper INSTANCE = new DemoHelper();
    private final UserProfileManager userProfileManager = new UserProfileManager();
    private String currentUserName;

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
