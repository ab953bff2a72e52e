/*
 * Stand-in for the door-access vendor SDK's result callback (not served; see ZghlMClient).
 */
package com.fenlanor.mclient.client;

public interface ZghlStateListener {
    void onError(int code, String error);

    void onSuccess(int code, String msg);
}
