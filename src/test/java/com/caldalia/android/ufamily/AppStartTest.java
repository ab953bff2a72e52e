package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caldalia.android.ufamily.mvp.helper.AccountStore;
import com.caldalia.android.ufamily.mvp.helper.TokenHelper;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.caldalia.android.ufamily.mvp.ui.page.account.login.vcode.LoginVCodeIndexActivity;
import com.caldalia.android.ufamily.mvp.ui.page.home.MainActivity;
import com.caldalia.android.ufamily.mvp.ui.page.splash.FirstStartActivity;
import com.caldalia.android.ufamily.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.Gson;

import java.time.Duration;

import standin.StandInServer;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @org.junit.BeforeClass
    public static void startServer() throws Exception {
        App.startServer();
    }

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

    /** A signed-in user with a community goes from the launcher to the main screen. */
    @Test
    public void signedInUserReachesMainScreen() throws Exception {
        StandInServer server = App.server;
        Store.Account account = server.store.newAccount("13600000001");
        account.lastCommunityId = 1;
        account.lastCommunityName = "春华苑";
        TokenHelper.saveToken(server.store.issueToken(account), "bearer");
        AccountStore.saveUserResult(new Gson().fromJson(new Gson().toJson(account), UserResult.class));
        SpUtils.get("ufamily").put("is_first", false);
        Robolectric.buildActivity(FirstStartActivity.class).setup();
        Intent next = App.awaitNextActivity(Duration.ofMillis(2600));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = App.open(next);
        assertNotNull(main.findViewById(R.id.mainBottomBnve));
    }
}
