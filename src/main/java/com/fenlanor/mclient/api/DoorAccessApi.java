/*
 * Wraps the door-access backend for the client app: each public method builds a request, sends it
 * through the AuthManager singleton and wraps the caller's ZghlStateListener in an HttpCallback,
 * sometimes behind an anonymous listener that stores results first. State lives in
 * PreferenceHelper under string keys rather than in fields, so one method writes a key that
 * another reads: oauth_* written by authorize and read by isOauthValid, acs_id_all written by
 * refreshMainData and read by parseQrCode, and def_room_* written by saveDefaultRoom and read by
 * the default-room helpers. The client credential flow (authorize) runs before login, and login
 * must succeed before ensureMqttService will start or reconnect the MQTT service. Image uploads
 * chain through helper listeners that fetch upload tokens, upload the files and then post the
 * final request back through this class.
 */
package com.fenlanor.mclient.api;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenlanor.mclient.auth.AuthManager;
import com.fenlanor.mclient.mqtt.MqttManager;
import com.fenlanor.mclient.client.MQTTService;
import com.fenlanor.mclient.client.ZghlMqttListener;
import com.fenlanor.mclient.client.ZghlStateListener;
import com.fenlanor.mclient.client.beans.AllRooms;
import com.fenlanor.mclient.client.beans.CallUpInfo;
import com.fenlanor.mclient.client.beans.FreshMainData;
import com.fenlanor.mclient.client.beans.HttpDataType;
import com.fenlanor.mclient.client.beans.LoginInfo;
import com.fenlanor.mclient.client.beans.MQFromPY;
import com.fenlanor.mclient.client.beans.MqttData;
import com.fenlanor.mclient.client.beans.Oauth;
import com.fenlanor.mclient.client.beans.RoomInfo;
import com.fenlanor.mclient.client.beans.SipInfo;
import com.fenlanor.mclient.client.utils.LogUtil;
import com.fenlanor.mclient.client.utils.NetDataFormat;
import com.fenlanor.mclient.client.utils.UtilsLib;
import com.fenlanor.mclient.util.DeviceUtil;
import com.fenlanor.mclient.util.PasswordUtil;
import com.fenlanor.mclient.util.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoorAccessApi {
    /**
     * Single shared instance; volatile so the double-checked locking in getInstance publishes a
     * fully built object to other threads.
     */
    private static volatile DoorAccessApi instance;
    /**
     * Set by setMqttListener and handed out by getMqttListener; this class only stores it.
     */
    private ZghlMqttListener mqttListener;

    /**
     * Checks the field once without locking for the common case, then again inside the class lock,
     * so two threads racing on first use still create only one instance.
     */
    public static DoorAccessApi getInstance() {
        if (instance == null) {
            synchronized (DoorAccessApi.class) {
                if (instance == null) {
                    instance = new DoorAccessApi();
                }
            }
        }
        return instance;
    }

    /**
     * On a parsed LoginInfo this persists the user, token, MQTT and SIP details, installs the
     * bearer token and marks the session as logged in; a body that does not parse reports -1
     * UN_ERROR. listener must be non-null because it is called without a check.
     */
    private void handleLogin(int code, String json, ZghlStateListener listener) {
        LoginInfo info = NetDataFormat.getDataByT(LoginInfo.class, json);
        if (info == null) {
            listener.onError(-1, "UN_ERROR");
        } else {
            PreferenceHelper.put("uid", info.getUser().getUid());
            PreferenceHelper.put("user_phone", info.getUser().getUser_phone());
            PreferenceHelper.put("user_realname", info.getUser().getUser_realname());
            PreferenceHelper.put("user_nickname", info.getUser().getUser_nickname());
            PreferenceHelper.put("login_token", info.getToken());
            PreferenceHelper.put("mqtt_ip", info.getMqtt().getIp());
            PreferenceHelper.put("mqtt_port", info.getMqtt().getPort());
            PreferenceHelper.put("mqtt_username", info.getMqtt().getUsername());
            PreferenceHelper.put("mqtt_password", info.getMqtt().getPassword());
            // The whole SIP object is kept as JSON under sip_sip so getSipInfo can rebuild it,
            // next to its separate ip, port and password keys.
            PreferenceHelper.put("sip_sip", JSON.toJSONString(info.getSip()));
            PreferenceHelper.put("sip_ip", info.getSip().getIp());
            PreferenceHelper.put("sip_port", info.getSip().getPort());
            PreferenceHelper.put("sip_password", info.getSip().getPassword());

            // Reads the token back from preferences and adds the Bearer prefix only when it is
            // non-empty, so an empty token reaches AuthManager as an empty string rather than as a
            // bare prefix.
            String token = (String) PreferenceHelper.get("login_token", "");
            if (!TextUtils.isEmpty(token)) {
                token = "Bearer " + token;
            }
            AuthManager.getInstance().setLoginToken(token);
            // Must be set before ensureMqttService, which returns without doing anything unless
            // sp_islogin is true.
            PreferenceHelper.put("sp_islogin", true);

            //ensure mqtt alive
            ensureMqttService();

            // The success description is always OK; the raw response body is not passed on.
            listener.onSuccess(code, "OK");
        }
    }

    /**
     * Package-private entry used by ImageUploadCallback once the identity images are uploaded;
     * params already hold the record fields plus the three image keys.
     */
    void applyKeys(Map params, ZghlStateListener listener) {
        AuthManager.getInstance().post("applyKeys", ApiUrls.ROOMRECORD_APPLY_URL, params, new HttpCallback(listener));
    }

    /**
     * Asks the server about a gate guid that is not in the local list. On success the caller
     * receives the value passed as realname (the prefix parseQrCode extracted) instead of the
     * server body, and any failure is reported with code -2 whatever the HTTP code was.
     */
    private void checkGuid(String guid, String realname, ZghlStateListener callback) {
        String url = ApiUrls.USERGATE_SCAN_URL + guid;
        AuthManager.getInstance().get("checkGuidByNet", url, null, new HttpCallback(new ZghlStateListener() {
            @Override
            public void onError(int code, String errorDescription) {
                if (callback != null) {
                    callback.onError(-2, errorDescription);
                }
            }

            @Override
            public void onSuccess(int code, String description) {
                if (callback != null) {
                    callback.onSuccess(code, realname);
                }
            }
        }));
    }

    /**
     * Last step of the face upload chain, called by UploadResultCallback with the uploaded object
     * key; on success has_face is set to true before the caller is told.
     */
    final void registerFace(String faceKey, ZghlStateListener callback) {
        Map params = new HashMap<String, String>();
        params.put("face_image", faceKey);
        AuthManager.getInstance().post("faceRegister2", ApiUrls.FACE_REGISTER_URL, params, new HttpCallback(new ZghlStateListener() {
            @Override
            public void onError(int code, String description) {
                if (callback != null) {
                    callback.onError(code, description);
                }
            }

            @Override
            public void onSuccess(int code, String description) {
                setHasFace(true);
                if (callback != null) {
                    callback.onSuccess(code, description);
                }
            }
        }));
    }

    //------------------------------------public methods------------------------------------
    public void getDefRoomOpenDoorRecord(int page, int size, ZghlStateListener listener) {
        // Uses the uid stored by saveDefaultRoom; with no default room saved, an empty uid is
        // passed on.
        String defRoomUid = (String) PreferenceHelper.get("def_room_uid", "");
        getOpenDoorRecord(defRoomUid, page, size, listener);
    }

    /**
     * Requests size upload tokens; uploadRecordImages passes its file count so one token comes
     * back per image. The callback is passed as given, not wrapped.
     */
    public void getQiNiuToken(int size, HttpCallback callback) {
        Map params = new HashMap<String, String>();
        params.put("size", size + "");
        AuthManager.getInstance().get("getQiNiuToken", ApiUrls.QINIU_TOKEN_URL, params, callback);
    }

    public void getAreas(int region_id, ZghlStateListener listener) {
        // region_id goes into the query string, so the params map stays null.
        String url = ApiUrls.REGION_PROJECTS_URL + "?region_id=" + region_id;

        AuthManager.getInstance().get("getAreas", url, null, new HttpCallback(listener));
    }

    public void getFaceQiNiuToken(HttpCallback callback) {
        AuthManager.getInstance().get("getFaceQiNiuToken", ApiUrls.FACE_QINIU_TOKEN_URL, null, callback);
    }

    public void setMqttListener(ZghlMqttListener listener) {
        this.mqttListener = listener;
    }

    /**
     * 清除旧 token 后用保存的 app_id/app_secret 重新获取
     *
     * @param listener 成功失败都返回
     */
    public void authorize(final ZghlStateListener listener) {
        // The stored oauth values are removed first, so if the saved credentials below are
        // missing, isOauthValid stays false until a three-argument authorize call succeeds.
        clearOauth();

        final String appId = (String) PreferenceHelper.get("app_id", "");
        final String appSecret = (String) PreferenceHelper.get("app_secret", "");
        // app_id and app_secret exist only after an earlier authorize call stored them;
        // clearSession keeps them, and logout wipes them.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            if (listener != null) {
                listener.onError(-1, "please init first");
            }
            return;
        }

        // forceUpdate true skips the validity check, so a new token is always requested.
        authorize(appId, appSecret, ApiUrls.TOKEN_URL, true, listener);
    }

    /**
     * Persists the caller data from an MQTT message as CallUpInfo JSON under mqtt_call_up_info,
     * which getCallUpInfo parses back; data must be non-null.
     */
    public void saveCallUpInfo(MQFromPY data) {
        PreferenceHelper.remove("mqtt_call_up_info");
        CallUpInfo picture = new CallUpInfo(data.getSip(), data.getUrl(), data.getGuid(), data.getMySip(),
                data.getComm(), data.getName());
        String pictureStr = JSON.toJSONString(picture);
        PreferenceHelper.put("mqtt_call_up_info", pictureStr);
    }

    /**
     * Keeps the six def_room_* keys in step: a null room removes all of them, otherwise each is
     * overwritten from the room, with def_room holding the full JSON.
     */
    public void saveDefaultRoom(final RoomInfo room) {
        if (room == null) {
            PreferenceHelper.remove("def_room_uid");
            PreferenceHelper.remove("def_room_dnd");
            PreferenceHelper.remove("def_room_name");
            PreferenceHelper.remove("def_room_transfer_phone");
            PreferenceHelper.remove("def_room");
            PreferenceHelper.remove("def_room_identity");
        } else {
            PreferenceHelper.put("def_room_uid", room.getUid());
            PreferenceHelper.put("def_room_dnd", room.getUr_dnd());
            PreferenceHelper.put("def_room_name", room.getProject_name());
            PreferenceHelper.put("def_room_transfer_phone", room.getUr_transfer_phone());
            PreferenceHelper.put("def_room", JSON.toJSONString(room));
            PreferenceHelper.put("def_room_identity", room.getUr_identity());
        }
    }

    public void handleMqttMessage(String message) {
        // The m field is serialised back to JSON and parsed again so it can be read as MQFromPY.
        MqttData msg = JSON.parseObject(message, MqttData.class);
        MQFromPY dt = JSON.parseObject(JSON.toJSONString(msg.getM()), MQFromPY.class);
        saveCallUpInfo(dt);
    }

    /**
     * page and size are sent as strings; room_uid may be empty when the call comes through
     * getDefRoomOpenDoorRecord.
     */
    public void getOpenDoorRecord(String room_uid, int page, int size, ZghlStateListener listener) {
        Map params = new HashMap<String, String>();
        params.put("uid", room_uid);
        params.put("page", page + "");
        params.put("size", size + "");
        AuthManager.getInstance().get("getOpenDoorRecord", ApiUrls.USER_RECORD_URL, params, new HttpCallback(listener));
    }

    public void searchCommunity(String key, int page, ZghlStateListener listener) {
        // Only the search key is encoded with Uri.encode; the page size is fixed at 20.
        AuthManager.getInstance().get("searchCommunity", ApiUrls.PROJECT_SEARCH_URL + "?project_name=" + Uri.encode(key) + "&page=" + page + "&size=20", null, new HttpCallback(listener));
    }

    /**
     * Logs in straight away while the stored client token is valid; otherwise it forces a new
     * client token with the saved credentials and logs in only after that succeeds. callback must
     * be non-null, because both the error path here and login call it without a check.
     */
    public void loginWithOauth(final String phone, final ZghlStateListener callback) {
        if (isOauthValid()) {
            login(phone, callback);
        } else {
            authorize(new ZghlStateListener() {
                @Override
                public void onSuccess(int code, String description) {
                    login(phone, callback);
                }

                @Override
                public void onError(int code, String errorDescription) {
                    callback.onError(code, errorDescription);
                }
            });
        }
    }

    /**
     * Non-forced variant: answers OK at once when a valid token is already stored, otherwise
     * requests one.
     */
    public void authorize(String appId, String appSecret, final ZghlStateListener listener) {
        authorize(appId, appSecret, ApiUrls.TOKEN_URL, false, listener);
    }

    /**
     * Posts a key application in which every argument becomes a form field of the same name; null
     * arguments go into the map as they are.
     */
    public void applyKeysRequest(String record_type, String project_id, String building_id, String room_id,
                                 String user_realname, String record_identity, String record_remark,
                                 ZghlStateListener listener) {
        Map params = new HashMap<String, String>();
        params.put("record_type", record_type);
        params.put("record_identity", record_identity);
        params.put("user_realname", user_realname);
        params.put("project_id", project_id);
        params.put("building_id", building_id);
        params.put("room_id", room_id);
        params.put("record_remark", record_remark);

        AuthManager.getInstance().post("applyKeys", ApiUrls.ROOMRECORD_APPLY_URL, params, new HttpCallback(listener));
    }

    public void applyRoomKeys(String project_id, String building_id, String room_id, String record_identity,
                              String record_remark,
                              ZghlStateListener listener) {
        // Type 2 is sent with no image fields, while uploadRecordImages sends type 1 and adds
        // uploaded image keys later.
        String type = "2";
        // The applicant name is the one saved at login, or empty if nobody is logged in.
        String user_realname = (String) PreferenceHelper.get("user_realname", "");
        applyKeysRequest(type, project_id, building_id, room_id, user_realname,
                record_identity, record_remark, listener);
    }

    public void uploadRecordImages(String project_id, String building_id, String room_id,
                                   String user_realname, String record_identity, final String record_remark,
                                   String[] uploadFiles, ZghlStateListener listener) {
        String type = "1";
        final Map params = new HashMap<String, String>();
        params.put("record_type", type);
        params.put("record_identity", record_identity);
        params.put("user_realname", user_realname);
        params.put("project_id", project_id);
        params.put("building_id", building_id);
        params.put("room_id", room_id);
        params.put("record_remark", record_remark);

        // One-element array used as a mutable counter shared by every ImageUploadCallback of this
        // request, so successes can be tallied across the separate upload callbacks.
        final int[] uploadCounter = {0};

        // Flow: one token is requested per file, MultiImageUploadListener uploads each file, and
        // ImageUploadCallback adds record_id_card_a to _c and calls applyKeys after the third
        // successful upload.
        getQiNiuToken(uploadFiles.length, new HttpCallback(new MultiImageUploadListener(this, uploadFiles, uploadCounter, params, listener)));
    }

    public void authorize(String appId, String appSecret, String url, boolean forceUpdate, final ZghlStateListener callback) {
        // Skips the network only when the call is not forced and isOauthValid holds; the callback
        // then receives 200 OK.
        if (!forceUpdate && isOauthValid()) {
            if (callback != null) {
                callback.onSuccess(200, "OK");
            }
            return;
        }

        // The credentials are stored before the request, so authorize(listener) can reuse them
        // even if this attempt fails.
        PreferenceHelper.put("app_id", appId);
        PreferenceHelper.put("app_secret", appSecret);

        Map params = new HashMap<String, String>();
        params.put("grant_type", "client_credentials");
        params.put("app_id", appId);
        params.put("app_secret", appSecret);

        AuthManager.getInstance().post("getOauthorization", url, params, new HttpCallback(new ZghlStateListener() {
            @Override
            public void onError(int code, String errorDescription) {
                if (callback != null) {
                    callback.onError(code, errorDescription);
                }
            }

            @Override
            public void onSuccess(int code, String description) {
                // On a parsed Oauth the expiry, access token and host are saved; isOauthValid
                // needs all three and compares the expiry in seconds since the epoch.
                Oauth oauth = NetDataFormat.getDataByT(Oauth.class, description);
                if (oauth != null) {
                    PreferenceHelper.put("oauth_expires", oauth.getExpires());
                    PreferenceHelper.put("oauth_token", oauth.getAccess_token());
                    PreferenceHelper.put("base_url", oauth.getHost());

                    // The bare access token goes to AuthManager here, unlike the login token,
                    // which gets a Bearer prefix.
                    AuthManager.getInstance().setOauthToken(oauth.getAccess_token());

                    if (callback != null) {
                        callback.onSuccess(code, "OK");
                    }
                } else {
                    if (callback != null) {
                        callback.onError(-1, "UN_ERROR");
                    }
                }
            }
        }));
    }

    public void setHasFace(boolean hasFace) {
        PreferenceHelper.put("has_face", hasFace);
    }

    public void getApplyKeysRecord(int page, ZghlStateListener listener) {
        // The page size is fixed at 10.
        String url = ApiUrls.ROOMRECORD_GET_URL + "?page=" + page + "&size=10";
        AuthManager.getInstance().get("applyKeysRecord", url, null, new HttpCallback(listener));
    }

    public void getCities(ZghlStateListener listener) {
        AuthManager.getInstance().get("getCitys", ApiUrls.REGION_GET_URL, null, new HttpCallback(listener));
    }

    public void sendRefuse(String guid) {
        // Publishes a refuse message for the guid with an empty payload through the MQTT manager.
        MqttManager.getInstance().sendMessage(guid, "refuse", "");
    }

    /**
     * Posts the login form with spaces stripped from phone and device fields taken from Build and
     * DeviceUtil; phone and listener must be non-null.
     */
    public void login(String phone, ZghlStateListener listener) {
        Map params = new HashMap<String, String>();
        params.put("phone", phone.replaceAll(" ", ""));
        params.put("code", "1234");
        params.put("client_guid", Build.SERIAL);
        params.put("client_app_version", "7");
        params.put("client_platform", "ANDROID");
        params.put("client_mobile", Build.BRAND + "_" + DeviceUtil.getModel());
        AuthManager.getInstance().post("login", ApiUrls.LOGIN_URL, params, new HttpCallback(new ZghlStateListener() {
            @Override
            public void onError(int code, String errorDescription) {
                listener.onError(code, errorDescription);
            }

            @Override
            public void onSuccess(int code, String description) {
                handleLogin(code, description, listener);
            }
        }));
    }

    /**
     * Sends a DELETE whose path carries the room uid and the new phone; the phone is copied to
     * def_room_transfer_phone only after success.
     */
    public void updateTransferPhone(String uid, final String transferPhone, final ZghlStateListener callback) {
        String url = ApiUrls.USER_TRANSFER_URL + uid + "/" + transferPhone;
        AuthManager.getInstance().delete("upDateTransferPhone", url, null, new HttpCallback(new ZghlStateListener() {
            @Override
            public void onError(int code, String errorDescription) {
                if (callback != null) {
                    callback.onError(code, errorDescription);
                }
            }

            @Override
            public void onSuccess(int code, String description) {
                saveTransferPhone(transferPhone);
                if (callback != null) {
                    callback.onSuccess(code, description);
                }
            }
        }));
    }

    /**
     * Valid only while the current time in seconds is below oauth_expires and both token and host
     * are non-empty. For example, expires = now + 3600 stays valid for one hour, and the default
     * of 0 is never valid.
     */
    public boolean isOauthValid() {
        long expires = (Long) PreferenceHelper.get("oauth_expires", 0l);
        String token = (String) PreferenceHelper.get("oauth_token", "");
        String host = (String) PreferenceHelper.get("base_url", "");
        return System.currentTimeMillis() / 1000 < expires && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(host);
    }

    public SipInfo getSipInfo() {
        // Rebuilds the SIP object that handleLogin stored as JSON under sip_sip.
        return NetDataFormat.getDataByT(SipInfo.class, (String) PreferenceHelper.get("sip_sip", ""));
    }

    /**
     * On a parsed body this caches the normal keys, the face flag, the default room and the full
     * gate list before calling back; a body that does not parse reports UN_ERROR with the HTTP
     * code.
     */
    public void refreshMainData(final ZghlStateListener callback) {
        AuthManager.getInstance().get("freshMainData", ApiUrls.FRESH_DATA_URL, null, new HttpCallback(new ZghlStateListener() {
            @Override
            public void onError(int code, String errorDescription) {
                if (callback != null) {
                    callback.onError(code, errorDescription);
                }
            }

            @Override
            public void onSuccess(int code, String description) {
                FreshMainData data = JSON.parseObject(description, FreshMainData.class);
                if (data != null) {
                    PreferenceHelper.put("key_normal", JSON.toJSON(data.getNormal()));
                    // has_face becomes true only when set_face is 1.
                    PreferenceHelper.put("has_face", data.getSet_face() == 1);

                    // A null room here removes every saved default-room key.
                    saveDefaultRoom(data.getRoom());

                    // acs_id_all is the guid list that parseQrCode matches scanned codes against.
                    PreferenceHelper.put("acs_id_all", JSON.toJSONString(data.getAll()));

                    if (callback != null) {
                        callback.onSuccess(code, (String) JSON.toJSON(data.getNormal()));
                    }
                } else {
                    if (callback != null) {
                        callback.onError(code, "UN_ERROR");
                    }
                }
            }
        }));
    }

    public void saveTransferPhone(String transferPhone) {
        PreferenceHelper.put("def_room_transfer_phone", transferPhone);
    }

    public void getBuildings(String projectId, ZghlStateListener listener) {
        String url = ApiUrls.PROJECT_BUILDING_URL + "?project_id=" + projectId;
        AuthManager.getInstance().get("getBuildings", url, null, new HttpCallback(listener));
    }

    public void sendFreeSms(String uid, String phone, ZghlStateListener listener) {
        Map params = new HashMap<String, String>();
        params.put("uid", uid);
        params.put("phone", phone);
        AuthManager.getInstance().post("sendFreeSMS", ApiUrls.USERGATE_SHARE_URL, params, new HttpCallback(listener));
    }

    public CallUpInfo getCallUpInfo() {
        return NetDataFormat.getDataByT(CallUpInfo.class,
                (String) PreferenceHelper.get("mqtt_call_up_info", ""));
    }

    public void fetchRooms(final ZghlStateListener callback) {
        // Only the first page of up to 50 rooms is read, so a default room beyond it is not picked
        // up.
        String url = ApiUrls.USER_ROOM_URL + "?page=1" + "&size=50";
        AuthManager.getInstance().get("getRooms", url, null, new HttpCallback(new ZghlStateListener() {
            @Override
            public void onError(int code, String errorDescription) {
                if (callback != null) {
                    callback.onError(code, errorDescription);
                }
            }

            @Override
            public void onSuccess(int code, String description) {
                AllRooms data = NetDataFormat.getDataByT(new HttpDataType<AllRooms>() {
                }, description);

                // The first room flagged Y becomes the saved default; if none is flagged, the
                // previously saved default stays as it was. The callback receives the raw body
                // either way.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    int size = data.getData().size();
                    for (int i = 0; i < size; i++) {
                        RoomInfo item = data.getData().get(i);
                        if ("Y".equals(item.getUr_default_room())) { //默认房
                            saveDefaultRoom(item);
                            break;
                        }
                    }
                }

                if (callback != null) {
                    callback.onSuccess(code, description);
                }
            }
        }));
    }

    /**
     * Passes a null listener through to openDoor.
     */
    public void openDoorQuick(String guid) {
        openDoor(guid, null);
    }

    public void getRooms(String buildingId, ZghlStateListener listener) {
        String url = ApiUrls.BUILDING_ROOM_URL + "?building_id=" + buildingId;
        AuthManager.getInstance().get("getRooms", url, null, new HttpCallback(listener));
    }

    /**
     * Uses DELETE, with the old and new uids as params.
     */
    public void changeNormalKeys(String oldUid, String newUid, ZghlStateListener listener) {
        Map params = new HashMap<String, String>();
        params.put("old_uid", oldUid);
        params.put("new_uid", newUid);
        AuthManager.getInstance().delete("changeNormalKeys", ApiUrls.USERGATE_UPDATE_URL, params, new HttpCallback(listener));
    }

    /**
     * Does nothing until handleLogin has set sp_islogin. If the service flag reports that it is
     * not running, the service is started, as a foreground service on Android 8.0 and later where
     * background starts are restricted; otherwise the running service is asked to reconnect.
     */
    public void ensureMqttService() {
        boolean isLogin = (boolean) PreferenceHelper.get("sp_islogin", false);
        if (!isLogin) {
            return;
        }
        if (!MQTTService.isServiceRunning) {
            LogUtil.e("-->checkMQTT:", getClass().getSimpleName() + " try startService " + MQTTService.isServiceRunning);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                UtilsLib.getInstance().startForegroundService(new Intent(UtilsLib.getInstance(), MQTTService.class));
            } else {
                UtilsLib.getInstance().startService(new Intent(UtilsLib.getInstance(), MQTTService.class));
            }
        } else {
            LogUtil.e("-->checkMQTT:", getClass().getSimpleName() + " connectMqtt " + MqttManager.getInstance().connected);
            MQTTService.getInstance().connectMqtt();
        }
    }

    public void getDefRoomTempPassword(ZghlStateListener listener) {
        String room_uid = (String) PreferenceHelper.get("def_room_uid", "");
        getTempPassword(room_uid, listener);
    }

    public void updateDefRoomTransferPhone(String phone, ZghlStateListener listener) {
        String room_uid = (String) PreferenceHelper.get("def_room_uid", "");
        updateTransferPhone(room_uid, phone, listener);
    }

    public void stopMqttService() {
        UtilsLib.getInstance().stopService(new Intent(UtilsLib.getInstance(), MQTTService.class));
    }

    /**
     * Stores the raw response body under key_normal, replacing whatever refreshMainData stored
     * there.
     */
    public void refreshNormalKeys(final ZghlStateListener callback) {
        AuthManager.getInstance().get("refreshNormalKeys", ApiUrls.USERGATE_NORMAL_URL, null, new HttpCallback(new ZghlStateListener() {
            @Override
            public void onError(int code, String errorDescription) {
                if (callback != null) {
                    callback.onError(code, errorDescription);
                }
            }

            @Override
            public void onSuccess(int code, String description) {
                PreferenceHelper.put("key_normal", description);
                if (callback != null) {
                    callback.onSuccess(code, description);
                }
            }
        }));
    }

    public void sendDefRoomFreeSms(String phone, ZghlStateListener listener) {
        String room_uid = (String) PreferenceHelper.get("def_room_uid", "");
        sendFreeSms(room_uid, phone, listener);
    }

    /**
     * Signs the user out but keeps the client credential state: the five oauth and app values are
     * read before clear and written back after it, so authorize(listener) still works afterwards.
     * The service is stopped and MQTT disconnected in between.
     */
    public void clearSession() {
        long expires = (Long) PreferenceHelper.get("oauth_expires", 0l);
        String token = (String) PreferenceHelper.get("oauth_token", "");
        String host = (String) PreferenceHelper.get("base_url", "");
        String appId = (String) PreferenceHelper.get("app_id", "");
        String appSecret = (String) PreferenceHelper.get("app_secret", "");

        PreferenceHelper.clear();
        UtilsLib.getInstance().stopService(new Intent(UtilsLib.getInstance(), MQTTService.class));
        MqttManager.getInstance().disconnect(true);

        PreferenceHelper.put("oauth_expires", expires);
        PreferenceHelper.put("oauth_token", token);
        PreferenceHelper.put("base_url", host);
        PreferenceHelper.put("app_id", appId);
        PreferenceHelper.put("app_secret", appSecret);
    }

    public void getAllKeys(ZghlStateListener listener) {
        AuthManager.getInstance().get("getAllKeys", ApiUrls.USERGATE_ALL_URL, null, new HttpCallback(listener));
    }

    public void updateRoomsAlarmState(String alarmApps, ZghlStateListener listener) {
        Map params = new HashMap<String, String>();
        params.put("dnds", alarmApps);
        AuthManager.getInstance().post("upDateRoomsAlarmState", ApiUrls.USER_DND_URL, params, new HttpCallback(listener));
    }

    /**
     * Unlike clearSession, this also wipes app_id and app_secret, so authorize(listener) reports
     * please init first until credentials are given again.
     */
    public void logout() {
        PreferenceHelper.clear();

        UtilsLib.getInstance().stopService(new Intent(UtilsLib.getInstance(), MQTTService.class));
        MqttManager.getInstance().disconnect(true);
    }

    public void getFaceMsg(final ZghlStateListener callback) {
        AuthManager.getInstance().get("getFaceMsg", ApiUrls.FACE_URL, null, new HttpCallback(new ZghlStateListener() {
            @Override
            public void onError(int code, String errorDescription) {
                if (callback != null) {
                    callback.onError(code, errorDescription);
                }
            }

            @Override
            public void onSuccess(int code, String description) {
                if (callback != null) {
                    callback.onSuccess(code, description);
                }
            }
        }));
    }

    /**
     * Sets the default room with a DELETE request, then reloads the room list without a callback
     * so the saved def_room_* keys follow the server.
     */
    public void setDefRoom(String room_uid, final ZghlStateListener callback) {
        String url = ApiUrls.USER_DEFROOM_URL + room_uid;
        AuthManager.getInstance().delete("setDefRoom", url, null, new HttpCallback(new ZghlStateListener() {
            @Override
            public void onError(int code, String errorDescription) {
                if (callback != null) {
                    callback.onError(code, errorDescription);
                }
            }

            @Override
            public void onSuccess(int code, String description) {
                fetchRooms(null);
                if (callback != null) {
                    callback.onSuccess(code, description);
                }
            }
        }));
    }

    /**
     * Removing any one of these three keys is enough to make isOauthValid false.
     */
    public void clearOauth() {
        PreferenceHelper.remove("oauth_expires");
        PreferenceHelper.remove("oauth_token");
        PreferenceHelper.remove("base_url");
    }

    public void getTempPassword(String guid, ZghlStateListener listener) {
        String url = ApiUrls.USERGATE_PASSWORD_URL + guid;
        AuthManager.getInstance().get("getTempPassword", url, null, new HttpCallback(listener));
    }

    /**
     * Sends PUT, not DELETE, with the id appended to the path.
     */
    public void deleteKey(String id, ZghlStateListener listener) {
        String url = ApiUrls.USERGATE_GATE_URL + "/" + id;
        AuthManager.getInstance().put("deleteKey", url, null, new HttpCallback(listener));
    }

    /**
     * True only when the saved identity is exactly 1; with no default room the identity is empty
     * and the result is false.
     */
    public boolean isDefRoomOwner() {
        String identity = (String) PreferenceHelper.get("def_room_identity", "");
        return TextUtils.equals(identity, "1");
    }

    public String getDefRoom() {
        return (String) PreferenceHelper.get("def_room", "");
    }

    public void openDoor(String guid, final ZghlStateListener listener) {
        Map params = new HashMap<String, String>();
        params.put("guid", guid);

        AuthManager.getInstance().post("openDoor", ApiUrls.USERGATE_OPEN_URL, params, new HttpCallback(listener));
    }

    public String getDefRoomTransferPhone() {
        return (String) PreferenceHelper.get("def_room_transfer_phone", "");
    }

    /**
     * 解析二维码 返回qrcode和mylist匹配的guid 在mylist中无数据返回参数值 no_local_data
     *
     * @param QRCode
     * @param listener 如果在mylist中无数据, 通过接口查询到数据后通过listener返回
     */
    public String parseQrCode(String QRCode, ZghlStateListener listener) {
        String result = "";
        String guidFromQr = "";
        String aesGuid = "";
        // Codes must start with XW:; null or anything else fails with -1 and returns an empty
        // string.
        if (QRCode == null || !QRCode.startsWith("XW:")) {
            if (listener != null) {
                listener.onError(-1, "");
            }
            return result;
        }

        // The text after the three-character prefix is decoded and must yield more than 8
        // characters, because the decrypted result is split at index 8.
        String decode = new String(DeviceUtil.decodeBytes(QRCode.substring(3, QRCode.length())));
        if (decode.length() <= 8) {
            if (listener != null) {
                listener.onError(-1, "");
            }
            return result;
        }

        // The first 8 characters of the decrypted string are what callers receive on success, and
        // the rest is the gate guid that gets looked up.
        result = DeviceUtil.decrypt(decode);
        LogUtil.e("result", result);
        guidFromQr = result.substring(8, result.length());
        LogUtil.e("id form QR", guidFromQr);
        aesGuid = result.substring(0, 8);

        boolean isInMyList = false;
        // Compares the guid case-insensitively against the list saved by refreshMainData; a
        // missing or empty list means no local match.
        String keyNormalStr = (String) PreferenceHelper.get("acs_id_all", "");
        if (!TextUtils.isEmpty(keyNormalStr)) {
            List<String> myGuidList = JSON.parseArray(keyNormalStr, String.class);
            if (myGuidList != null && myGuidList.size() > 0) {
                for (int i = 0; i < myGuidList.size(); i++) {
                    String record = myGuidList.get(i);
                    LogUtil.e("id form mylist", record);
                    if (TextUtils.equals(guidFromQr.toLowerCase(), record.toLowerCase())) {
                        isInMyList = true;
                        break;
                    }
                }
            }
        }

        // On a local match the listener is called synchronously, before this method returns.
        if (isInMyList) {
            if (listener != null) {
                listener.onSuccess(200, aesGuid);
            }
            result = aesGuid;
        } else {
            // Without a listener no server lookup is made, but no_local_data is still returned.
            if (listener != null) {
                checkGuid(guidFromQr, aesGuid, listener);
            }
            result = "no_local_data";
        }
        return result;
    }

    public String getDefRoomName() {
        return (String) PreferenceHelper.get("def_room_name", "");
    }

    public void deleteFaceMsg(String id, final ZghlStateListener callback) {
        String url = ApiUrls.FACE_URL + "/" + id;
        // Sends PUT to remove the face record and clears has_face only after the server accepts
        // it.
        AuthManager.getInstance().put("deleteFaceMsg", url, null, new HttpCallback(new ZghlStateListener() {
            @Override
            public void onError(int code, String errorDescription) {
                if (callback != null) {
                    callback.onError(code, errorDescription);
                }
            }

            @Override
            public void onSuccess(int code, String description) {
                setHasFace(false);
                if (callback != null) {
                    callback.onSuccess(code, description);
                }
            }
        }));
    }

    public String getDefRoomDnd() {
        return (String) PreferenceHelper.get("def_room_dnd", "");
    }

    public void uploadFaceImage(String faceImage, final ZghlStateListener listener) {
        // Chain: the face token is requested, FileUploadListener renames and uploads the file, and
        // UploadResultCallback then calls registerFace, which sets has_face on success.
        getFaceQiNiuToken(new HttpCallback(new FileUploadListener(this, faceImage, listener)));
    }

    public String getKeyNormal() {
        return (String) PreferenceHelper.get("key_normal", "");
    }

    public ZghlMqttListener getMqttListener() {
        return mqttListener;
    }

    public boolean hasDefRoom() {
        String uid = (String) PreferenceHelper.get("def_room_uid", "");
        return !TextUtils.isEmpty(uid);
    }

    public String getPhonePassword() {
        String phone = (String) PreferenceHelper.get("user_phone", "");
        String md5 = PasswordUtil.encode(phone);
        // Returns the stored phone from index 7 onward followed by PasswordUtil.encode of the
        // whole phone; an 11-digit phone gives its last 4 digits plus the encoded value. A phone
        // shorter than 7 characters makes substring throw.
        return phone.substring(7, phone.length()) + md5;
    }

    public String getValidUntil() {
        // Returns the last day of the current month followed by 23:59.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.MONTH, +1);// 月份+1
        // Day 0 makes the lenient Calendar roll back to the last day of the previous month, which
        // after the month was advanced is the last day of the current month; any day in a 30-day
        // month gives that month's 30th.
        ca.set(Calendar.DAY_OF_MONTH, 0);// 当月最后一天 设为0 天数+1即下个月第一天
        return sdf.format(ca.getTime()) + " 23:59";
    }

    public boolean hasFace() {
        return (boolean) PreferenceHelper.get("has_face", false);
    }
}
