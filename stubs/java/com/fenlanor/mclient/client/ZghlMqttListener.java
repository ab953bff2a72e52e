/*
 * Stand-in for the door-access vendor SDK's MQTT listener (not served; see ZghlMClient).
 */
package com.fenlanor.mclient.client;

public interface ZghlMqttListener {
    void onConnectionStateChange(boolean isConnect, String message);

    void onReceiveMessage(String topic, String payload);
}
