/*
 * Stand-in for the door-access vendor SDK's client (com.fenlanor.mclient.client.ZghlMClient), which
 * no registry serves. Door devices are not rebuilt: the stand-in has no door cloud behind it and
 * answers every call with "not available". No MQTT broker is behind it either, so no door message
 * (a call, a door opened, a hang-up) ever arrives in the app; receiveMessage is where the broker
 * would hand one over. It keeps the call-up info of the last "callUp" message, as the SDK does.
 */
package com.fenlanor.mclient.client;

import com.fenlanor.mclient.client.beans.CallUpInfo;
import com.google.gson.Gson;

public class ZghlMClient {
    private static final ZghlMClient INSTANCE = new ZghlMClient();
    private static final String NOT_AVAILABLE = "门禁服务不可用";

    private ZghlMqttListener mqttListener;
    private CallUpInfo callUpInfo;

    public static ZghlMClient getInstance() {
        return INSTANCE;
    }

    public boolean hasFace() {
        return false;
    }

    public void login(String phone, ZghlStateListener listener) {
        listener.onError(-1, NOT_AVAILABLE);
    }

    public void logout() {
    }

    /** The vendor SDK renews its OAuth token; with no door cloud there is none to renew. */
    public void autoOauthorization(ZghlStateListener listener) {
        if (listener != null) {
            listener.onError(-1, NOT_AVAILABLE);
        }
    }

    public void faceRegister(String imagePath, ZghlStateListener listener) {
        listener.onError(-1, NOT_AVAILABLE);
    }

    public void getFaceMsg(ZghlStateListener listener) {
        listener.onError(-1, NOT_AVAILABLE);
    }

    public void getTempPassword(String roomId, ZghlStateListener listener) {
        listener.onError(-1, NOT_AVAILABLE);
    }

    /** No door account, so no door password: an empty one. */
    public String getDoorPassword() {
        return "";
    }

    /** Asks the door to open; no door answers, so no "openDoorSuccess" message follows. */
    public void openDoor(String guid) {
    }

    /** Declines a ringing call at the door; there is no door to tell. */
    public void hangUp(String guid) {
    }

    /** The call-up info of the last "callUp" message received; null when none came. */
    public CallUpInfo getCallUpInfo() {
        return callUpInfo;
    }

    public void setMqttListener(ZghlMqttListener listener) {
        this.mqttListener = listener;
    }

    public ZghlMqttListener getMqttListener() {
        return mqttListener;
    }

    /**
     * Where the door cloud's MQTT broker would hand a message to the SDK (nothing in the app calls
     * it). A "callUp" payload is the call-up info as JSON (callSip, imgUrl, guid, mySip, community,
     * name); it is kept for getCallUpInfo before the listener hears of the message.
     */
    public void receiveMessage(String topic, String payload) {
        if ("callUp".equals(topic)) {
            callUpInfo = new Gson().fromJson(payload, CallUpInfo.class);
        }
        if (mqttListener != null) {
            mqttListener.onReceiveMessage(topic, payload);
        }
    }
}
