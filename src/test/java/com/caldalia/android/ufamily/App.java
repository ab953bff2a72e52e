package com.caldalia.android.ufamily;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** Test helper: drives the main looper while routes and requests finish on their threads. */
final class App {
    private App() {
    }

    /** Runs the main looper through the given time, then until an activity is started (5 s at most). */
    static Intent awaitNextActivity(Duration delay) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(delay);
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100; i++) {
            looper.idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
