package com.caldalia.android.ufamily;

import org.junit.After;
import org.junit.BeforeClass;

import standin.StandInServer;

/** What every test class shares: the stand-in server, started before the class, and the reset after each test. */
public abstract class ServerTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = App.startServer();
    }

    @After
    public void reset() throws Exception {
        App.reset();
    }
}
