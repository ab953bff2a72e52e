package com.caldalia.android.ufamily;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;
import standin.StandInServer;

/** What every test class shares: the stand-in server, started before the class, and the reset after each test. */
public abstract class ServerTest {
    protected static StandInServer server;

    /** A plain host with one container, as the main screen gives each tab. */
    public static class Host extends SupportActivity {
        static final int CONTAINER = 0x0f0f0002;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
        }
    }

    /** Shows the tab in a plain host, as the main screen does. */
    static <F extends SupportFragment> F show(F tab) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.loadRootFragment(Host.CONTAINER, (ISupportFragment) tab);
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = App.startServer();
    }

    @After
    public void reset() throws Exception {
        App.reset();
    }
}
