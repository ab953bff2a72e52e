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
import com.fenlanor.mclient.client.ZghlMClient;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The door-intercom call screen: it shows the caller the door SDK received, and declining closes it. */
@RunWith(RobolectricTestRunner.class)
public class DoorCallTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = App.startServer();
    }


    @After
    public void reset() throws Exception {
        App.reset();
    }

    /** A door calls: the screen opens on a plain intent, shows the door, and declining finishes it. */
    @Test
    public void declineClosesCallScreen() throws Exception {
        ZghlMClient.getInstance().receiveMessage("callUp",
                "{\"callSip\":\"door-1\",\"imgUrl\":\"\",\"guid\":\"g-1\",\"mySip\":\"me-1\",\"community\":\"阳光小区\",\"name\":\"1号门\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZghlVideoActivity.class);
        Activity call = Robolectric.buildActivity(ZghlVideoActivity.class, intent).setup().get();
        assertEquals("1号门", ((TextView) call.findViewById(R.id.tv_door_name)).getText().toString());
        assertEquals("阳光小区", ((TextView) call.findViewById(R.id.tv_area_name)).getText().toString());
        assertFalse(call.isFinishing());

        call.findViewById(R.id.tv_left).performClick();
        assertTrue(call.isFinishing());
        // Lets ButterKnife's click debouncer re-enable itself before the next test taps.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answering: no door is behind the stand-in, so the call ends and the screen closes. */
    @Test
    public void answerWithNoDoorEndsCall() throws Exception {
        ZghlMClient.getInstance().receiveMessage("callUp",
                "{\"callSip\":\"door-2\",\"guid\":\"g-2\",\"mySip\":\"me-2\",\"community\":\"阳光小区\",\"name\":\"2号门\"}");
        Activity call = Robolectric.buildActivity(ZghlVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZghlVideoActivity.class)).setup().get();
        call.findViewById(R.id.tv_right).performClick();
        assertTrue(App.waitFor(call::isFinishing));
    }
}
