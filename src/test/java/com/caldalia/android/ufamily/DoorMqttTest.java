/*
 * Drives door calls over MQTT end to end. A Moquette broker is started once for the class on a
 * free local port, checks each connecting user through the houses store's mqttAccount, and records
 * every subscription it takes. The store is pointed at that broker, so door-cloud sign-in hands
 * its address to the app. Each test signs in, runs the MQTT service whose start the main screen
 * asked for, and waits until the broker has seen that user subscribe to zghl_door/<phone>. It then
 * connects a second, anonymous client that plays the door and publishes JSON envelopes to the
 * user's topic.
 */
package com.caldalia.android.ufamily;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.caldalia.android.ufamily.mvp.ui.page.home.MainActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.door.ZghlVideoActivity;
import com.fenlanor.mclient.client.MQTTService;

import org.fusesource.mqtt.client.BlockingConnection;
import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.Message;
import org.fusesource.mqtt.client.QoS;
import org.fusesource.mqtt.client.Topic;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import standin.Store;

/**
 * Door messages by MQTT: a broker (Moquette) on 127.0.0.1 that the door cloud names at sign-in,
 * the app's MQTT service connecting with the door cloud's user name and password and subscribing
 * to the user's topic, and a door device (an MQTT client) calling, reporting the door opened,
 * hanging up and hearing the app decline.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorMqttTest extends ServerTest {
    /**
     * Shared by every test of the class: started in startBroker and stopped in stopBroker.
     */
    private static Server broker;
    /** "user name topic" of every subscription the broker took. */
    private static final List<String> subscriptions = new CopyOnWriteArrayList<>();
    private ServiceController<MQTTService> service;
    /**
     * The door device's blocking client. It connects without a user name, which the broker accepts
     * because allow_anonymous is on.
     */
    private BlockingConnection door;

    @BeforeClass
    public static void startBroker() throws Exception {
        int port;
        // Binding port 0 lets the OS choose a free port. The socket is closed again so the broker
        // can bind that port itself.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", String.valueOf(port));
        // No WebSocket listener, no on-disk persistence and no telemetry, so each run starts with
        // empty sessions.
        config.setProperty("websocket_port", "disabled");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        config.setProperty("allow_anonymous", "true"); // the door devices; users sign in
        broker = new Server();
        // startServer takes the config, the interceptors, an SSL context creator (null), an
        // authenticator and an authorizator policy (null). The authenticator lambda passes each
        // connect's user name and UTF-8 password to the store's mqttAccount. A connect without a
        // password gives it null instead of a byte array to decode.
        broker.startServer(new MemoryConfig(config), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "door-test";
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage message) {
                // Stores the user name and the topic filter joined by one space.
                // signedInWithMainScreen waits for the entry "<phone> zghl_door/<phone>".
                subscriptions.add(message.getUsername() + " " + message.getTopicFilter());
            }
        }), null, (clientId, username, password) ->
                server.store.houses.mqttAccount(username, password == null ? null : new String(password, UTF_8)), null);
        // Set only after the broker is up, so a sign-in that reads these fields gives the app a
        // broker that is already listening.
        server.store.houses.mqttIp = "127.0.0.1";
        server.store.houses.mqttPort = String.valueOf(port);
    }

    @AfterClass
    public static void stopBroker() {
        // Cleared before the broker stops, so the store no longer names an address that is about
        // to go away.
        server.store.houses.mqttIp = "";
        server.store.houses.mqttPort = "";
        broker.stopServer();
    }

    /** Also lets the main screen's requests finish here: their answers must not reach the next test's start. */
    @After
    public void stopDoorAndService() throws Exception {
        App.settle();
        // The door client is null when a test failed before connecting it.
        if (door != null) {
            door.disconnect();
        }
        if (service != null) {
            service.destroy();
        }
    }

    /** A door calls by MQTT: the main screen opens the call screen; the door reports opening, then hangs up. */
    @Test
    public void doorCallOpenedAndHungUpByMqtt() throws Exception {
        // Each test uses its own phone number. The subscription list lives for the whole class, so
        // a previous test's entry can never satisfy the wait in signedInWithMainScreen.
        Store.Account me = signedInWithMainScreen("13600000031");
        // guid d-1-1 identifies the call; the later openDoorSuccess and hangUp messages name the
        // same guid as their content.
        publish(me.phone, "callUp", "{\"sip\":\"door-6\",\"url\":\"\",\"guid\":\"d-1-1\",\"mySip\":\"me-6\",\"comm\":\"春华苑\",\"name\":\"南大门\"}");
        Intent next = App.awaitNextActivity(Duration.ZERO);
        // The callUp message alone must have started the call screen; App.open then builds that
        // screen from the intent.
        assertEquals(ZghlVideoActivity.class.getName(), next.getComponent().getClassName());
        Activity call = App.open(next);
        assertEquals("南大门", ((TextView) call.findViewById(R.id.tv_door_name)).getText().toString());
        assertEquals("春华苑", ((TextView) call.findViewById(R.id.tv_area_name)).getText().toString());

        // Opening from the call screen must reach the door cloud, which the server records as a
        // 远程开门 capture for this phone.
        call.findViewById(R.id.container_open_door).performClick();
        assertTrue(App.waitFor(() -> server.store.houses.records.stream()
                .anyMatch(r -> r.phone.equals(me.phone) && "远程开门".equals(r.captureType))));
        // The door then confirms with the call's guid, and the call screen shows the result in its
        // latest dialog's tv_state.
        publish(me.phone, "openDoorSuccess", "\"d-1-1\"");
        assertTrue(App.waitFor(() -> "开门成功".equals(dialogText(R.id.tv_state))));

        // dialogText reads the newest dialog, so this wait passes only once the hang-up notice is
        // the latest dialog shown.
        publish(me.phone, "hangUp", "\"d-1-1\"");
        assertTrue(App.waitFor(() -> "对方已挂断".equals(dialogText(R.id.content_hint))));
    }

    /** Declining the ring sends the door a "refuse" message on the door's topic. */
    @Test
    public void declineReachesTheDoor() throws Exception {
        Store.Account me = signedInWithMainScreen("13600000032");
        // The door subscribes to its own topic zghl_door/<guid> before the call. At QoS 0 a
        // message published before the subscription exists is not delivered.
        door.subscribe(new Topic[]{new Topic("zghl_door/d-1-1", QoS.AT_MOST_ONCE)});
        publish(me.phone, "callUp", "{\"sip\":\"door-7\",\"guid\":\"d-1-1\",\"mySip\":\"me-7\",\"comm\":\"春华苑\",\"name\":\"南大门\"}");
        Activity call = App.open(App.awaitNextActivity(Duration.ZERO));
        call.findViewById(R.id.tv_left).performClick();
        // receive blocks for up to 5 seconds and returns null on timeout, which assertNotNull then
        // reports.
        Message refuse = door.receive(5, TimeUnit.SECONDS);
        assertNotNull(refuse);
        String text = new String(refuse.getPayload(), UTF_8);
        // The payload itself is the assertion message, so a failure shows what actually arrived.
        assertTrue(text, text.contains("\"op\":\"refuse\"") && text.contains("\"f\":\"" + me.phone + "\""));
    }

    /** Signs in (the door cloud names the broker), opens the main screen, runs the MQTT service the sign-in started and connects a door device. */
    private Store.Account signedInWithMainScreen(String phone) throws Exception {
        // DoorTest.signIn also logs into the door cloud, and that login is what gives the app the
        // broker address set in startBroker.
        Store.Account me = DoorTest.signIn(phone);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Robolectric only records the start request. The test therefore builds the service from
        // the same intent and runs onCreate and onStartCommand (no flags, start id 1) itself.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MQTTService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(MQTTService.class, started).create().startCommand(0, 1);
        // Publishing before the service's subscription is in place would lose the message at QoS
        // 0, so this waits for the broker to record it.
        assertTrue(App.waitFor(() -> subscriptions.contains(phone + " zghl_door/" + phone)));
        // Drops the activities started so far, so the next awaitNextActivity sees only what the
        // door's messages start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // The door device connects with a fixed client id and no credentials.
        MQTT device = new MQTT();
        device.setHost("127.0.0.1", Integer.parseInt(server.store.houses.mqttPort));
        device.setClientId("door-d-1-1");
        door = device.blockingConnection();
        door.connect();
        return me;
    }

    private void publish(String phone, String op, String content) throws Exception {
        // f carries the sender and t the recipient (the refuse message in declineReachesTheDoor
        // has the phone as f). content is inserted raw, so it may be a JSON object or a quoted
        // string. For example, op hangUp with "\"d-1-1\"" gives
        // {"f":"d-1-1","t":"<phone>","op":"hangUp","m":"d-1-1"}.
        String message = "{\"f\":\"d-1-1\",\"t\":\"" + phone + "\",\"op\":\"" + op + "\",\"m\":" + content + "}";
        // Published to the user's topic at QoS 0 and not retained.
        door.publish("zghl_door/" + phone, message.getBytes(UTF_8), QoS.AT_MOST_ONCE, false);
    }

    private static String dialogText(int id) {
        // Returns null when no dialog has been shown or the dialog lacks the view, so waitFor
        // keeps polling instead of throwing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : dialog.findViewById(id);
        return text == null ? null : text.getText().toString();
    }
}
