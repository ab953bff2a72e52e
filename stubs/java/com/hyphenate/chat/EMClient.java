/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's client, which no registry serves. A small chat
 * client on this device: signing in with a chat name makes it the current user and the client
 * connected (listeners are told); there is no chat server and no second party, so what the user
 * sends is kept in the conversations of EMChatManager and nothing arrives from others.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Signs in as userName (an empty name is refused with code 101, as the SDK's invalid user name). */
    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty()) {
            callback.onError(101, "用户名不能为空");
            return;
        }
        if (!userName.equals(currentUser)) {
            // Another user's conversations are not shown to this one.
            chatManager.clear();
        }
        currentUser = userName;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    /** Signs out: no current user, not connected, and this device's conversations are dropped. */
    public void logout(boolean unbindToken) {
        currentUser = null;
        chatManager.clear();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(0);
        }
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    /** The signed-in chat user, or null before signing in. */
    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
