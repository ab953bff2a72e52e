package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.caldalia.android.ufamily.mvp.ui.page.splash.FirstStartActivity;
import com.caldalia.android.ufamily.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The launcher activity starts through MyApplication and shows the splash logo. */
    @Test
    public void launcherShowsSplash() throws Exception {
        SpUtils.get("ufamily").put("is_first", false);
        FirstStartActivity splash = Robolectric.buildActivity(FirstStartActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.logoImage).getVisibility());
        App.awaitNextActivity(Duration.ofMillis(100));
        assertFalse(splash.isFinishing());
    }
}
