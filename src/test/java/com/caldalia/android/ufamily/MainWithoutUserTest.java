package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.caldalia.android.ufamily.mvp.ui.page.account.login.vcode.LoginVCodeIndexActivity;
import com.caldalia.android.ufamily.mvp.ui.page.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The older sign-in landing (/normal/activity/loginindex) is a twin of
 * LoginVCodeIndexActivity, so the main screen's "no user" path opens the one in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class MainWithoutUserTest extends ServerTest {
    /**
     * The main screen created with nobody signed in goes to the sign-in landing and closes. Only
     * created: its tabs still set up after the check and the home tab reads the user when resumed.
     */
    @Test
    public void mainWithoutUserOpensSignIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        Intent next = App.awaitNextActivity(Duration.ZERO);
        assertNotNull(next);
        assertEquals(LoginVCodeIndexActivity.class.getName(), next.getComponent().getClassName());
        Activity login = App.open(next);
        assertNotNull(login.findViewById(R.id.et_phone_number));
        assertTrue(App.waitFor(main::isFinishing));
    }
}
