package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.caldalia.android.ufamily.mvp.ui.page.account.login.vcode.LoginVCodeIndexActivity;
import com.caldalia.android.ufamily.mvp.ui.page.splash.FirstStartActivity;
import com.caldalia.android.ufamily.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** From the launcher, a signed-out user reaches the SMS-code login screen after the splash. */
    @Test
    public void launcherReachesLoginScreen() throws Exception {
        SpUtils.get("ufamily").put("is_first", false);
        Robolectric.buildActivity(FirstStartActivity.class).setup();
        Intent next = App.awaitNextActivity(Duration.ofMillis(2600));
        assertNotNull("the splash routes on", next);
        assertEquals(LoginVCodeIndexActivity.class.getName(), next.getComponent().getClassName());
        LoginVCodeIndexActivity login = Robolectric.buildActivity(LoginVCodeIndexActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText phone = login.findViewById(R.id.et_phone_number);
        assertNotNull("the phone field shows", phone);
    }
}
