package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caldalia.android.ufamily.mvp.ui.page.account.login.vcode.LoginVCodeIndexActivity;
import com.caldalia.android.ufamily.mvp.ui.page.splash.FirstStartActivity;
import com.caldalia.android.ufamily.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @org.junit.After
    public void reset() throws Exception {
        App.reset();
    }

    /** From the launcher, after the splash, a signed-out user reaches the SMS-code login screen. */
    @Test
    public void launcherReachesLoginScreen() throws Exception {
        SpUtils.get("ufamily").put("is_first", false);
        FirstStartActivity splash = Robolectric.buildActivity(FirstStartActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.logoImage).getVisibility());
        Intent next = App.awaitNextActivity(Duration.ofMillis(2600));
        assertEquals(LoginVCodeIndexActivity.class.getName(), next.getComponent().getClassName());
        Activity login = App.open(next);
        assertNotNull(login.findViewById(R.id.et_phone_number));
        assertTrue(App.waitFor(splash::isFinishing));
    }
}
