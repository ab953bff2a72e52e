/*
 * Stand-in for the door-access vendor SDK's client (com.fenlanor.mclient.client.ZghlMClient), which
 * no registry serves. It is the SDK's front: every call hands on to the SDK's own DoorAccessApi,
 * which talks to the door cloud over HTTP (AuthManager, OkGo). The door cloud here is the stand-in
 * server's "door-cloud/" part, reached at ApiUrls.TOKEN_URL; signing in first authorises this app
 * with the door cloud (the app id and secret below are the stand-in's), then signs the user in.
 * Door messages come by MQTT from the broker the door cloud names (MQTTService hands them on);
 * receiveMessage hands one to the SDK without a broker.
 */
package com.fenlanor.mclient.client;

import com.fenlanor.mclient.api.DoorAccessApi;
import com.fenlanor.mclient.client.beans.CallUpInfo;
import com.fenlanor.mclient.util.PreferenceHelper;

public class ZghlMClient {
    /** This app's credentials with the door cloud's stand-in. */
    public static final String APP_ID = "ufamily";
    public static final String APP_SECRET = "ufamily-door-secret";

    private static final ZghlMClient INSTANCE = new ZghlMClient();

    public static ZghlMClient getInstance() {
        return INSTANCE;
    }

    private static DoorAccessApi api() {
        return DoorAccessApi.getInstance();
    }

    public boolean hasFace() {
        return api().hasFace();
    }

    /** Authorises the app with the door cloud (once its token runs out), then signs phone in. */
    public void login(String phone, ZghlStateListener listener) {
        api().authorize(APP_ID, APP_SECRET, new ZghlStateListener() {
            @Override
            public void onError(int code, String error) {
                listener.onError(code, error);
            }

            @Override
            public void onSuccess(int code, String msg) {
                api().login(phone, listener);
            }
        });
    }

    public void logout() {
        api().logout();
    }

    /** Renews the app's OAuth token with the saved app id and secret. */
    public void autoOauthorization(ZghlStateListener listener) {
        api().authorize(listener);
    }

    /** Uploads the face photo at imagePath and registers it as the user's face. */
    public void faceRegister(String imagePath, ZghlStateListener listener) {
        api().uploadFaceImage(imagePath, listener);
    }

    public void getFaceMsg(ZghlStateListener listener) {
        api().getFaceMsg(listener);
    }

    public void getTempPassword(String roomId, ZghlStateListener listener) {
        api().getTempPassword(roomId, listener);
    }

    /** The signed-in user's own door password. */
    public String getDoorPassword() {
        return api().getPhonePassword();
    }

    /** Asks the door cloud to open the door guid. */
    public void openDoor(String guid) {
        api().openDoorQuick(guid);
    }

    /** Declines a ringing call at the door guid. */
    public void hangUp(String guid) {
        api().sendRefuse(guid);
    }

    /** The call-up info of the last "callUp" message received; null when none came. */
    public CallUpInfo getCallUpInfo() {
        return api().getCallUpInfo();
    }

    public void setMqttListener(ZghlMqttListener listener) {
        api().setMqttListener(listener);
    }

    public ZghlMqttListener getMqttListener() {
        return api().getMqttListener();
    }

    /**
     * Hands a door message to the SDK without a broker (nothing in the app calls it; MQTTService
     * hands on the broker's). A "callUp" payload is the call-up info as JSON (callSip, imgUrl,
     * guid, mySip, community, name); it is kept, as the SDK keeps it, for getCallUpInfo before
     * the listener hears of the message.
     */
    public void receiveMessage(String topic, String payload) {
        if ("callUp".equals(topic)) {
            PreferenceHelper.put("mqtt_call_up_info", payload);
        }
        if (getMqttListener() != null) {
            getMqttListener().onReceiveMessage(topic, payload);
        }
    }
}
