/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's connection listener, which no registry serves.
 * The stand-in client never connects, so no listener is ever called.
 */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
