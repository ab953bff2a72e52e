/*
 * Exercises the door-intercom call screen, ZghlVideoActivity. Each test first hands ZghlMClient a
 * "callUp" message with a JSON payload, then builds the screen from an intent that carries no
 * extras, so the door shown comes from that message. Timed steps are driven with idleFor on the
 * main looper, and screen finishing is polled with App.waitFor. Door openings are checked in the
 * server store's records.
 */
package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.caldalia.android.ufamily.mvp.ui.page.mine.house.door.ZghlVideoActivity;
import com.caldalia.android.ufamily.mvp.ui.page.home.MainActivity;
import com.fenlanor.mclient.client.ZghlMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.Store;

/** The door-intercom call screen: the caller, declining, answering, speaker, hanging up, opening the door. */
@RunWith(RobolectricTestRunner.class)
public class DoorCallTest extends ServerTest {
    /** A door calls: the screen opens on a plain intent, shows the door, and declining finishes it. */
    @Test
    public void declineClosesCallScreen() throws Exception {
        // The payload's "name" and "community" are the texts checked on the screen below. Each
        // test uses its own guid and mySip values.
        ZghlMClient.getInstance().receiveMessage("callUp",
                "{\"callSip\":\"door-1\",\"imgUrl\":\"\",\"guid\":\"g-1\",\"mySip\":\"me-1\",\"community\":\"阳光小区\",\"name\":\"1号门\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZghlVideoActivity.class);
        Activity call = Robolectric.buildActivity(ZghlVideoActivity.class, intent).setup().get();
        assertEquals("1号门", ((TextView) call.findViewById(R.id.tv_door_name)).getText().toString());
        assertEquals("阳光小区", ((TextView) call.findViewById(R.id.tv_area_name)).getText().toString());
        assertFalse(call.isFinishing());

        // Before the call is answered, tv_left declines it, and the screen is finishing straight
        // after the click.
        call.findViewById(R.id.tv_left).performClick();
        assertTrue(call.isFinishing());
        // Lets ButterKnife's click debouncer re-enable itself before the next test taps.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A call from no SIP account can't be answered: the screen says so and closes. */
    @Test
    public void answerWithNoDoorAccountFails() throws Exception {
        // An empty "callSip" means there is no door account to answer. Answering then shows a
        // dialog with the "暂时无法接通" hint, and the screen closes after three seconds of looper time.
        ZghlMClient.getInstance().receiveMessage("callUp",
                "{\"callSip\":\"\",\"guid\":\"g-2\",\"mySip\":\"me-2\",\"community\":\"阳光小区\",\"name\":\"2号门\"}");
        Activity call = Robolectric.buildActivity(ZghlVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZghlVideoActivity.class)).setup().get();
        call.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂时无法接通", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_hint)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(App.waitFor(call::isFinishing));
    }

    /** The main screen hears the door's call and opens the call screen. */
    @Test
    public void callOpensTheCallScreenFromTheMainScreen() throws Exception {
        DoorTest.signIn("13600000021");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The main screen is idled first. clearNextStartedActivities then drops anything it
        // started, so the check below sees only what the call starts.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ZghlMClient.getInstance().receiveMessage("callUp",
                "{\"callSip\":\"door-3\",\"guid\":\"d-1-1\",\"mySip\":\"me-3\",\"community\":\"春华苑\",\"name\":\"南大门\"}");
        // Read without idling the looper: the call screen must already have been started during
        // receiveMessage.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZghlVideoActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Answering connects the call: hang-up and speaker buttons; the speaker toggles; hanging up ends it. */
    @Test
    public void answerToggleSpeakerAndHangUp() throws Exception {
        ZghlMClient.getInstance().receiveMessage("callUp",
                "{\"callSip\":\"door-4\",\"guid\":\"d-1-1\",\"mySip\":\"me-4\",\"community\":\"春华苑\",\"name\":\"南大门\"}");
        Activity call = Robolectric.buildActivity(ZghlVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZghlVideoActivity.class)).setup().get();
        TextView left = call.findViewById(R.id.tv_left);
        TextView right = call.findViewById(R.id.tv_right);
        // Answering connects on another thread, so waitFor polls until the left button reads "挂断".
        // The right button then reads "免提".
        right.performClick();
        assertTrue(App.waitFor(() -> "挂断".equals(left.getText().toString())));
        assertEquals("免提", right.getText().toString());

        // Each tap below is spaced one second of looper time from the last, so each is handled as
        // a separate click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        right.performClick();
        // getCompoundDrawables returns left, top, right and bottom, so index 1 is the top icon. It
        // switches to the _s drawable and back to _n on the next tap.
        assertEquals(R.drawable.duifang_jingyin_s, shadowOf(right.getCompoundDrawables()[1]).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        right.performClick();
        assertEquals(R.drawable.duifang_jingyin_n, shadowOf(right.getCompoundDrawables()[1]).getCreatedFromResId());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Hanging up does not finish the screen at once. After 600 ms more of looper time it
        // finishes.
        left.performClick();
        assertFalse(call.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(App.waitFor(call::isFinishing));
    }

    /** Opening the door from the call reaches the door cloud; with no success heard, the door password is offered. */
    @Test
    public void remoteOpenThenPasswordFallback() throws Exception {
        Store.Account me = DoorTest.signIn("13600000022");
        ZghlMClient.getInstance().receiveMessage("callUp",
                "{\"callSip\":\"door-5\",\"guid\":\"d-1-1\",\"mySip\":\"me-5\",\"community\":\"春华苑\",\"name\":\"南大门\"}");
        Activity call = Robolectric.buildActivity(ZghlVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZghlVideoActivity.class)).setup().get();
        call.findViewById(R.id.tv_right).performClick();
        assertTrue(App.waitFor(() -> "挂断".equals(((TextView) call.findViewById(R.id.tv_left)).getText().toString())));

        // Opening the door must reach the server, which records an entry with this phone and
        // capture type "远程开门". waitFor covers the request's thread.
        call.findViewById(R.id.container_open_door).performClick();
        assertTrue(App.waitFor(() -> server.store.houses.records.stream()
                .anyMatch(r -> r.phone.equals(me.phone) && "远程开门".equals(r.captureType))));
        // Seven seconds pass with no success heard, after which the password dialog is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        TextView password = ShadowDialog.getLatestDialog().findViewById(R.id.password);
        // The expected password is "0022" followed by the lowercase hex MD5 of the account's
        // phone.
        assertEquals("0022" + md5(me.phone), password.getText().toString());
    }

    /**
     * Hex-encodes the MD5 of the UTF-8 bytes, two lowercase digits per byte, giving 32 characters.
     * %02x keeps a leading zero, so 0x0a prints "0a". A negative byte prints as its unsigned
     * value, so -1 gives "ff".
     */
    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
