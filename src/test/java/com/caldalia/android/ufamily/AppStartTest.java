/*
 * Drives the app's launch path under Robolectric. Each test builds the splash activity, runs the
 * main looper past its delay and checks which screen the splash starts, which depends on whether
 * an account is signed in. Both tests then create that screen with App.open.
 */
package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caldalia.android.ufamily.mvp.ui.page.account.login.vcode.LoginVCodeIndexActivity;
import com.caldalia.android.ufamily.mvp.ui.page.home.MainActivity;
import com.caldalia.android.ufamily.mvp.ui.page.splash.FirstStartActivity;
import com.caldalia.android.ufamily.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ServerTest {
    /** From the launcher, after the splash, a signed-out user reaches the SMS-code login screen. */
    @Test
    public void launcherReachesLoginScreen() throws Exception {
        // Stored before the splash is built, so the value is already in place when the splash
        // runs.
        SpUtils.get("ufamily").put("is_first", false);
        FirstStartActivity splash = Robolectric.buildActivity(FirstStartActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.logoImage).getVisibility());
        // awaitNextActivity first advances the main looper 2600 ms, then polls for up to 10 s. If
        // no activity starts, next is null and the class check below throws instead of failing
        // cleanly.
        Intent next = App.awaitNextActivity(Duration.ofMillis(2600));
        assertEquals(LoginVCodeIndexActivity.class.getName(), next.getComponent().getClassName());
        Activity login = App.open(next);
        assertNotNull(login.findViewById(R.id.et_phone_number));
        assertTrue(App.waitFor(splash::isFinishing));
    }

    /** A signed-in user with a community goes from the launcher to the main screen. */
    @Test
    public void signedInUserReachesMainScreen() throws Exception {
        Store.Account account = server.store.newAccount("13600000001");
        // The community is set on the account before signIn, because signIn saves the user info
        // the server returns for this account at that moment.
        account.lastCommunityId = 1;
        account.lastCommunityName = "春华苑";
        App.signIn(account);
        SpUtils.get("ufamily").put("is_first", false);
        Robolectric.buildActivity(FirstStartActivity.class).setup();
        Intent next = App.awaitNextActivity(Duration.ofMillis(2600));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = App.open(next);
        assertNotNull(main.findViewById(R.id.mainBottomBnve));
    }
}
