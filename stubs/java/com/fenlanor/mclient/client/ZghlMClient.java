/*
 * Stand-in for the door-access vendor SDK's client (com.fenlanor.mclient.client.ZghlMClient), which
 * no registry serves. Door devices are not rebuilt: the stand-in has no door cloud behind it and
 * answers every call with "not available".
 */
package com.fenlanor.mclient.client;

public class ZghlMClient {
    private static final ZghlMClient INSTANCE = new ZghlMClient();

    public static ZghlMClient getInstance() {
        return INSTANCE;
    }

    public boolean hasFace() {
        return false;
    }

    public void login(String phone, ZghlStateListener listener) {
        listener.onError(-1, "门禁服务不可用");
    }
}
