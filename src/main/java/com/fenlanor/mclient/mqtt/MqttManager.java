/*
 * Keeps one MQTT connection per process that carries door messages for the current user. connect()
 * reads the broker settings from preferences, tears down any previous connection and builds a
 * fresh fusesource client. It then attaches one shared Listener and starts connecting. On connect,
 * the listener subscribes to "zghl_door/<phone>". Incoming JSON whose t field equals the stored
 * phone goes to the MessageListener. An unplanned drop calls connect() again. Outgoing data goes
 * through sendMessage to "zghl_door/<t>". The flags connected, connecting and manualDisconnect are
 * shared by all these paths and by the library callbacks, and each callback resets connecting.
 */
package com.fenlanor.mclient.mqtt;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenlanor.mclient.client.ZghlMClient;
import com.fenlanor.mclient.client.beans.MqttData;
import com.fenlanor.mclient.client.utils.LogUtil;
import com.fenlanor.mclient.util.DeviceUtil;
import com.fenlanor.mclient.util.PreferenceHelper;

import java.net.URISyntaxException;

import org.fusesource.hawtbuf.Buffer;
import org.fusesource.hawtbuf.UTF8Buffer;
import org.fusesource.mqtt.client.Callback;
import org.fusesource.mqtt.client.CallbackConnection;
import org.fusesource.mqtt.client.Listener;
import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.QoS;
import org.fusesource.mqtt.client.Topic;
import org.fusesource.mqtt.client.Tracer;

/**
 * MQTT管理类
 *
 */
public class MqttManager {

    public static final String TAG = "a";

    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes, used for both the send and receive buffers in
     * configureMqtt.
     */
    public static final int BUFFER_SIZE = 2 * 1024 * 1024; //2M

    /**
     * On connect, each prefix is subscribed as prefix + "/" + phone. sendMessage uses only element
     * 0, and unsubscribe names "zghl_door/" directly, so adding a prefix also needs changes there.
     */
    public static final String[] topicPrefixes = new String[]{
            "zghl_door",
    };


    private static MqttManager instance;

    /**
     * Synchronized lazy creation, so concurrent first calls share a single instance.
     */
    public static final synchronized MqttManager getInstance() {
        if (instance == null) {
            instance = new MqttManager();
        }
        return instance;
    }


    //我们要链接的host地址
    private String host = "";
    private String username = "";
    private String clientId = "";
    private String password = "";


    private MQTT mqttClient;
    /**
     * manualDisconnect is set by disconnect(isManual), and onDisconnected reconnects only while it
     * is false. connected becomes true on a successful connect and is the gate publish checks
     * before sending.
     */
    public boolean manualDisconnect, connected;

    /**
     * Null until connect() builds it and again after disconnect(); subscribe and unsubscribe
     * dereference it directly.
     */
    private CallbackConnection connection = null;

    /**
     * The listener and connect callback are created lazily once and reused by every later
     * connection.
     */
    private Listener listener;
    private Callback<Void> connectCallback;
    private Tracer tracer;

    /**
     * Keeps a second connect() from starting while one is in flight; the connect callbacks, the
     * listener events and disconnect() clear it.
     */
    private boolean connecting = false;



    private String ip;
    private String port;
    private String phone;

    public void loadConfig() {
        ip = (String) PreferenceHelper.get("mqtt_ip", "");
        port = (String) PreferenceHelper.get("mqtt_port", "");
        phone = (String) PreferenceHelper.get("user_phone", "");
        username = (String) PreferenceHelper.get("mqtt_username", "");
        password = (String) PreferenceHelper.get("mqtt_password", "");

        host = "tcp://" + ip + ":" + port;   //我们要链接的host地址
        clientId = Build.SERIAL.toLowerCase();
    }

    //启动mqtt连接
    public void connect() {

        // Returns without touching any flags; nothing here schedules a later retry.
        if (!DeviceUtil.isNetworkAvailable()) {
            LogUtil.e(TAG, "MQTT 没有可用网络");
            return;
        }

        // Locks on the class object, whereas sendMessage and publish lock on the instance, so the
        // two do not exclude each other.
        synchronized (MqttManager.class) {

            if (connecting) {
                return;
            }

            connecting = true;

            LogUtil.d(TAG, "MQTT connectMqtt() Connecting status : " + connecting);

            loadConfig();

            LogUtil.e(TAG, "MQTT  host : " + host + "     username :  " + username + "    phone:  " + phone + "    isMqttConnected : " + connected);

            // Any missing setting clears connecting and abandons the attempt, so the next
            // connect() call can try again.
            if (TextUtils.isEmpty(ip)
                    || TextUtils.isEmpty(port)
                    || TextUtils.isEmpty(clientId)
                    || TextUtils.isEmpty(phone)
                    || TextUtils.isEmpty(phone)
                    || TextUtils.isEmpty(username)
                    || TextUtils.isEmpty(password)
            ) {
                connecting = false;
                return;
            }

            // The previous connection is released first and marked manual so that teardown does
            // not itself call connect(). The flag is then cleared so that drops of the new
            // connection do reconnect.
            disconnect(true);
            manualDisconnect = false;


            configureMqtt();

            connection = mqttClient.callbackConnection();
            // The listener is attached before connect so that connection events reach it.
            connection.listener(getListener());

            LogUtil.e(TAG, "MQTT 开始连接");
            connection.connect(getConnectCallback());
        }


    }

    private Listener getListener() {
        if (listener == null) {
            listener = new Listener() {
                @Override
                public void onConnected() {
                    LogUtil.e(TAG, "MQTT 监听  已连接");
                    connecting = false;
                    // Subscriptions are made here on each (re)connect; the connect callback below
                    // does not subscribe.
                    for (String rv : topicPrefixes) {
                        subscribe(rv);
                    }
                    connected = true;
                    if (ZghlMClient.getInstance().getMqttListener() != null) {
                        ZghlMClient.getInstance().getMqttListener().onConnectionStateChange(connected, "MQTT  listener onConnected");
                    }
                }

                @Override
                public void onDisconnected() {
                    LogUtil.e(TAG, "MQTT 监听  断开连接");
                    connecting = false;
                    connected = false;
                    if (ZghlMClient.getInstance().getMqttListener() != null) {
                        ZghlMClient.getInstance().getMqttListener().onConnectionStateChange(connected, "MQTT listener onDisconnected");
                    }
                    // A drop that disconnect(true) did not request starts a new connect() cycle.
                    if (!manualDisconnect) {
                        connect();
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    LogUtil.e(TAG, "MQTT 监听  失败   " + throwable.getMessage());
                    connecting = false;
                    connected = false;
                    if (ZghlMClient.getInstance().getMqttListener() != null) {
                        ZghlMClient.getInstance().getMqttListener().onConnectionStateChange(connected, "MQTT listener onFailure");
                    }
                    // Releases the failed connection while leaving manualDisconnect false.
                    disconnect(false);
                }

                // Shared across deliveries, so it holds only the most recent payload text.
                private String payloadText;

                @Override
                public void onPublish(UTF8Buffer topic, Buffer payload, Runnable ack) {
                    connecting = false;
                    if (topic == null) {
                        return;
                    }
                    // 发布过来的消息
                    if (payload != null && payload.length > 0) {

                        payloadText = payload.utf8().toString();

                        LogUtil.e(TAG, "mqtt msg   " + payloadText);

                        // Only text that starts with "{" and ends with "}" is parsed; other
                        // payloads are ignored but still acknowledged below.
                        if (payloadText.startsWith("{") && payloadText.endsWith("}")) {
                            MqttData mqttData = JSON.parseObject(payloadText, MqttData.class);
                            // Drops messages whose t field differs from this user's stored phone,
                            // even on a subscribed topic.
                            if (mqttData != null && TextUtils.equals(phone, mqttData.getT())) {
                                if (messageListener != null) {
                                    messageListener.onMqttMessage(mqttData);
                                }
                            }
                        }
                    }

                    // Acknowledges after processing. The earlier return for a null topic skips it.
                    ack.run();
                }
            };
        }
        return listener;
    }

    private MessageListener messageListener;

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    private Callback<Void> getConnectCallback() {
        if (connectCallback == null) {
            connectCallback = new Callback<Void>() {

                @Override
                public void onSuccess(Void aVoid) {
                    LogUtil.e(TAG, "MQTT 连接 成功");
                    connected = true;
                    connecting = false;
                    if (ZghlMClient.getInstance().getMqttListener() != null) {
                        ZghlMClient.getInstance().getMqttListener().onConnectionStateChange(connected, "MQTT connect success");
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    LogUtil.e(TAG, "MQTT 连接 失败");
                    connected = false;
                    connecting = false;
                    if (ZghlMClient.getInstance().getMqttListener() != null) {
                        ZghlMClient.getInstance().getMqttListener().onConnectionStateChange(connected, "MQTT connect failure");
                    }
                }
            };
        }
        return connectCallback;
    }

    /**
     * Each call makes a new client whose id is the serial plus the current milliseconds, so
     * successive connections use different ids. Keep-alive is 30 seconds. Connect and reconnect
     * attempts inside the library are capped at 1, so further reconnection comes from
     * onDisconnected.
     */
    private void configureMqtt() {
        mqttClient = new MQTT();
        mqttClient.setClientId(clientId + System.currentTimeMillis());
        mqttClient.setKeepAlive((short) 30);
        mqttClient.setSendBufferSize(BUFFER_SIZE);
        //接收消息时的buff大小
        mqttClient.setReceiveBufferSize(BUFFER_SIZE);
        mqttClient.setConnectAttemptsMax(1);
        mqttClient.setReconnectAttemptsMax(1);
        try {
            // If setHost throws URISyntaxException, the username and password lines are skipped
            // too, and the exception is only printed.
            mqttClient.setHost(host);
            if (!TextUtils.isEmpty(username)) {
                mqttClient.setUserName(username);
            }
            if (!TextUtils.isEmpty(password)) {
                mqttClient.setPassword(password);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        LogUtil.e("mqtt", "isCleanSession  " + mqttClient.isCleanSession() + "  isWillRetain  " + mqttClient.isWillRetain());
    }

    public interface MessageListener {
        void onMqttMessage(MqttData data);
    }


    /**
     * Subscribes to topic + "/" + phone at most-once delivery, for example "zghl_door/P" for phone
     * "P". Results are only logged.
     */
    public void subscribe(final String topic) {
        final Topic[] topics = new Topic[]{
                new Topic(topic + "/" + phone, QoS.AT_MOST_ONCE)
        };

        connection.subscribe(topics, new Callback<byte[]>() {
            @Override
            public void onSuccess(byte[] qoses) {
                LogUtil.e(TAG, topic + "/" + phone + "   订阅成功");
            }

            @Override
            public void onFailure(Throwable throwable) {
                LogUtil.e(TAG, topic + "/" + phone + "   订阅失败");
            }
        });
    }

    /**
     * Called from disconnect() while connection is still non-null, so the topic is released before
     * the link closes.
     */
    public void unsubscribe() {
        final UTF8Buffer[] topics = new UTF8Buffer[]{
                new UTF8Buffer("zghl_door/" + phone)
        };
        connection.unsubscribe(topics, new Callback<Void>() {
            @Override
            public void onSuccess(Void value) {
                LogUtil.e(TAG, "zghl_door/" + phone + "   取消订阅成功");
            }

            @Override
            public void onFailure(Throwable throwable) {
                LogUtil.e(TAG, "zghl_door/" + phone + "   取消订阅失败");
            }
        });
    }


    /**
     * The target t also names the topic, "zghl_door/" + t. getBytes() uses the platform default
     * charset, which is UTF-8 on Android, matching payload.utf8() on receive.
     */
    public synchronized void sendMessage(final String t, final String op, Object b) {
        MqttData mqttData = new MqttData(phone, t, op, b);
        String msg = JSON.toJSONString(mqttData);
        LogUtil.e("MQTTsendMessage ", msg);
        publish(topicPrefixes[0] + "/" + t, op, new Buffer(msg.getBytes()));
    }

    /**
     * Sends at most once without retain, and only while connected with a live connection.
     * Otherwise the message is logged and dropped, with no queueing.
     */
    public synchronized void publish(final String topic, final String op, Buffer msg) {
        if (connected && connection != null) {
            connection.publish(UTF8Buffer.utf8(topic), msg, QoS.AT_MOST_ONCE, false, new Callback<Void>() {
                @Override
                public void onSuccess(Void value) {
                    LogUtil.e(TAG, "MQTT 发送成功： ");
                }

                @Override
                public void onFailure(Throwable throwable) {
                    LogUtil.e(TAG, "MQTT 发送失败：  " + throwable.getMessage());
                }
            });
        } else {
            LogUtil.e(TAG, "MQTT 未连接 或者 connection == null    isMqttConnected : " + connected);
        }
    }

    /**
     * Runs for both manual and failure teardown. It resets connected and connecting even when
     * there was no connection, but an exception before that point leaves them unchanged.
     */
    public void disconnect(boolean isManual) {
        manualDisconnect = isManual;
        try {
            if (connection != null) {
                unsubscribe();
                connection.disconnect(null);
                connection = null;
                mqttClient = null;
                LogUtil.e(TAG, "MQTT 断开连接");
            } else {
                LogUtil.e(TAG, "Not Connect");
            }
            connected = false;
            connecting = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
