package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.caldalia.android.ufamily.mvp.helper.AccountStore;
import com.caldalia.android.ufamily.mvp.helper.TokenHelper;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.caldalia.android.ufamily.mvp.ui.page.home.MainActivity;
import com.caldalia.android.ufamily.utils.FastClickGuard;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import standin.Store;

/** Test helper: the stand-in server, and a main looper driven while requests run on their threads. */
final class App {
    static StandInServer server;

    private App() {
    }

    /**
     * The stand-in server, started once for all the tests of this JVM (the app keeps some clients,
     * such as RetrofitHelper's, for the whole process), and points the app at it; call before the
     * application starts. Tests keep apart by using their own accounts.
     */
    static StandInServer startServer() throws Exception {
        if (server == null) {
            server = new StandInServer();
            System.setProperty("ufamily.api.url", server.start(0));
        }
        return server;
    }

    /**
     * Clears what outlives one test in this JVM: the signed-in state, ARouter's "initialised"
     * flags (ARouter keeps the first test's application otherwise), the double-click guard
     * (each test's clock starts at the same time), ButterKnife's click debounce (re-enabled by a
     * message that a finished test's looper never runs), EventBus's default bus (the screens of
     * earlier tests, never destroyed, would still take its events) and the chat sign-in.
     */
    static void reset() throws Exception {
        EMClient.getInstance().logout(true);
        for (String name : new String[]{"token", "account", "ufamily"}) {
            SPUtils.getInstance(name).clear(true);
        }
        for (Class<?> type : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field hasInit = type.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        Field lastTimes = FastClickGuard.class.getDeclaredField("lastTimes");
        lastTimes.setAccessible(true);
        ((java.util.Map<?, ?>) lastTimes.get(null)).clear();
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Signs the account in as the sign-in keeps it: its token, and the user info the server gives
     * for it (GET /admin/app/userAccount/info).
     */
    static Store.Account signIn(Store.Account account) {
        String token = server.store.issueToken(account);
        TokenHelper.saveToken(token, "bearer");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("ufamily.api.url") + "admin/app/userAccount/info").openConnection();
            connection.setRequestProperty("Authorization", "bearer " + token);
            try (InputStream in = connection.getInputStream()) {
                JsonObject answer = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
                AccountStore.saveUserResult(new Gson().fromJson(answer.get("data"), UserResult.class));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return account;
    }

    /** Signs the chat client in as the chat user. */
    static void chatSignIn(String user) {
        EMClient.getInstance().login(user, "pw", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** Opens the main screen, taps the bottom navigation's item and returns the tab it shows. */
    static <F extends Fragment> F tab(int item, Class<F> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.mainBottomBnve)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(main.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /** Follows a route as the app does and creates the screen it starts. */
    static Activity route(String path) throws Exception {
        ARouter.getInstance().build(path).navigation();
        return open(awaitNextActivity(Duration.ZERO));
    }

    /** Runs the main looper until the condition holds (10 s at most); returns whether it held. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 200; i++) {
            looper.idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Runs the main looper for two seconds while requests on other threads finish. */
    static void settle() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 40; i++) {
            looper.idle();
            Thread.sleep(50);
        }
    }

    /** Runs the main looper through the given time, then until an activity is started (10 s at most). */
    static Intent awaitNextActivity(Duration delay) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(delay);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the screen that the last navigation started, checking its class. */
    static Activity openNext(Class<? extends Activity> expected) throws Exception {
        Intent next = awaitNextActivity(Duration.ZERO);
        assertNotNull("an activity was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(next);
    }

    /** Runs the main looper until the latest toast shows the text (10 s at most). */
    static boolean toasted(String text) throws InterruptedException {
        return waitFor(() -> text.equals(toastText()));
    }

    /** The latest toast's text, also when the toast shows it in a view of its own (ToastUtils). */
    static String toastText() {
        if (ShadowToast.getTextOfLatestToast() != null || ShadowToast.getLatestToast() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = firstText(ShadowToast.getLatestToast().getView());
        return text == null ? null : text.getText().toString();
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Creates, starts and resumes the activity that an intent names. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
