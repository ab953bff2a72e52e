/*
 * Stand-in for the door-access vendor SDK's MQTT service (com.fenlanor.mclient.client, not
 * served): while it runs it keeps the SDK's MQTT connection (MqttManager) up. The door cloud's
 * stand-in names no broker, so MqttManager finds no broker address and stays unconnected (see the
 * README).
 */
package com.fenlanor.mclient.client;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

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
