/*
 * Stand-in for the door-access vendor SDK's MQTT service (com.fenlanor.mclient.client, not
 * served): while it runs it keeps the SDK's MQTT connection (MqttManager) up with the broker the
 * door cloud named at sign-in, and hands each message for this user to the app's ZghlMqttListener
 * on the main thread: its operation as the topic ("callUp", "openDoorSuccess", "hangUp"...) and
 * its content as JSON; a "callUp" is first kept as the call-up info (DoorAccessApi.handleMqttMessage).
 * With no broker named, MqttManager stays unconnected.
 */
package com.fenlanor.mclient.client;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.fenlanor.mclient.api.DoorAccessApi;
import com.fenlanor.mclient.mqtt.MqttManager;

public class MQTTService extends Service {
    public static boolean isServiceRunning;
    private static MQTTService instance;

    public static MQTTService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        isServiceRunning = true;
        Handler main = new Handler(Looper.getMainLooper());
        MqttManager.getInstance().setMessageListener(data -> {
            if ("callUp".equals(data.getOp())) {
                DoorAccessApi.getInstance().handleMqttMessage(JSON.toJSONString(data));
            }
            main.post(() -> {
                ZghlMqttListener listener = ZghlMClient.getInstance().getMqttListener();
                if (listener != null) {
                    listener.onReceiveMessage(data.getOp(), String.valueOf(data.getM()));
                }
            });
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        connectMqtt();
        return START_STICKY;
    }

    public void connectMqtt() {
        MqttManager.getInstance().connect();
    }

    @Override
    public void onDestroy() {
        MqttManager.getInstance().disconnect(true);
        isServiceRunning = false;
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
