/*
 * Robolectric tests that drive the account screens by typing into their views and clicking, then
 * poll with App.waitFor until the test server's store or the UI shows the expected result.
 * Accounts are created in server.store, and their private password field is set and read by
 * reflection. Where the result of waitFor is asserted, a timeout fails the test.
 */
package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.android.ufamily.mvp.helper.AccountStore;
import com.caldalia.android.ufamily.mvp.helper.TokenHelper;
import com.caldalia.android.ufamily.mvp.ui.page.account.community.CommunityUpdateActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.login.PsdLoginActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.login.forget.ForgetPassActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.login.vcode.LoginVCodeIndexActivity;
import com.caldalia.android.ufamily.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import me.yokeyword.fragmentation.SupportActivity;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {
    @Before
    public void signedOut() {
        // Runs before each test so every test starts with first_agreement set to false in the
        // "ufamily" preferences.
        SpUtils.get("ufamily").put("first_agreement", false);
    }

    /**
     * Looks up a view in the top fragment of a fragmentation SupportActivity; the cast fails for
     * any other activity, and an id not in that fragment gives null.
     */
    private static View top(Activity activity, int id) {
        return ((Fragment) ((SupportActivity) activity).getTopFragment()).requireView().findViewById(id);
    }

    /** SMS code: phone, the issued code, the token kept, then the community page for a new user. */
    @Test
    public void smsCodeSignIn() throws Exception {
        String phone = "13900000002";
        Activity login = Robolectric.buildActivity(LoginVCodeIndexActivity.class).setup().get();
        ((EditText) top(login, R.id.et_phone_number)).setText(phone);
        top(login, R.id.tv_login).performClick();
        // A code issued for the phone by the server proves the click sent the request.
        assertTrue(App.waitFor(() -> server.store.codeFor(phone) != null));
        // The result is not asserted, so if the code field never shows, the test goes on and fails
        // later.
        App.waitFor(() -> top(login, R.id.et_code).getVisibility() == View.VISIBLE);
        ((EditText) top(login, R.id.et_code)).setText(server.store.codeFor(phone));
        // No click follows typing the code, so this relies on the code screen submitting by itself
        // once the code is entered.
        Intent next = App.awaitNextActivity(Duration.ZERO);
        // A fresh account is sent to the community page next.
        assertEquals(CommunityUpdateActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(TokenHelper.isLogin());
        assertEquals(phone, AccountStore.getUserResult().getPhone());
    }

    /** A malformed phone shows the screen's message and asks the server for nothing. */
    @Test
    public void malformedPhoneIsRefused() throws Exception {
        Activity login = Robolectric.buildActivity(LoginVCodeIndexActivity.class).setup().get();
        ((EditText) top(login, R.id.et_phone_number)).setText("12345");
        top(login, R.id.tv_login).performClick();
        App.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // No code for "12345" shows the request never reached the server.
        assertEquals(null, server.store.codeFor("12345"));
    }

    /** Password: a wrong password shows the server's message; the right one signs in. */
    @Test
    public void passwordSignIn() throws Exception {
        account("13800000011", "123456");
        Activity login = Robolectric.buildActivity(PsdLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText("13800000011");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong1");
        login.findViewById(R.id.tv_login).performClick();
        // The toast text must equal the server's error message exactly.
        assertTrue(App.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // The failed attempt must leave no token behind.
        assertTrue(!TokenHelper.isLogin());
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        Intent next = App.awaitNextActivity(Duration.ZERO);
        assertEquals(CommunityUpdateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000011", AccountStore.getUserResult().getPhone());
    }

    /** Forgotten password: phone, code, new password; the server then takes the new one only. */
    @Test
    public void forgottenPassword() throws Exception {
        String phone = "13800000012";
        account(phone, "123456");
        Activity forget = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        ((EditText) top(forget, R.id.et_input)).setText(phone);
        top(forget, R.id.btn_next).performClick();
        // Waits for the issued code and for btn_reply to appear in the top fragment, which marks
        // the code step.
        assertTrue(App.waitFor(() -> server.store.codeFor(phone) != null && top(forget, R.id.btn_reply) != null));
        ((EditText) top(forget, R.id.et_code)).setText(server.store.codeFor(phone));
        // The same et_input field is reused; the title switching to 确认新密码 is what shows the code
        // was accepted.
        assertTrue(App.waitFor(() -> top(forget, R.id.et_input) != null && "确认新密码".equals(((android.widget.TextView) top(forget, R.id.tv_title)).getText().toString())));
        ((EditText) top(forget, R.id.et_input)).setText("abc12345");
        top(forget, R.id.btn_next).performClick();
        // The screen finishing marks the reset as done.
        assertTrue(App.waitFor(forget::isFinishing));
        // The store keeps the password as given, so a plain comparison checks that the new one
        // replaced the old.
        assertEquals("abc12345", passwordOf(phone));
    }

    /**
     * Creates the account in the server's store and writes its private password field by
     * reflection.
     */
    private static Store.Account account(String phone, String password) throws Exception {
        Store.Account account = server.store.newAccount(phone);
        passwordField().set(account, password);
        return account;
    }

    private static String passwordOf(String phone) throws Exception {
        return (String) passwordField().get(server.store.account(phone));
    }

    private static java.lang.reflect.Field passwordField() throws Exception {
        java.lang.reflect.Field field = Store.Account.class.getDeclaredField("password");
        // setAccessible lets get and set reach the private field; without it both throw
        // IllegalAccessException.
        field.setAccessible(true);
        return field;
    }

    /** One-click sign-in is not available here, and without WeChat installed its message shows. */
    @Test
    public void carrierAndWechatSignInAreUnavailable() throws Exception {
        Activity login = Robolectric.buildActivity(LoginVCodeIndexActivity.class).setup().get();
        RecyclerView ways = (RecyclerView) top(login, R.id.rv_login_way);
        ways.measure(0, 0);
        // Measuring and laying out the list creates the view holders; without layout,
        // findViewHolderForAdapterPosition returns null.
        ways.layout(0, 0, 1000, 200);
        // As the assertions show, position 1 is the one-click way and position 0 is WeChat.
        ways.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(App.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("请使用其它方式登录")));
        ways.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(App.waitFor(() -> login.getString(R.string.tip_error_wechat).equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Pick a community: nearby list, search, confirm; the choice is kept on the server and here. */
    @Test
    public void pickCommunity() throws Exception {
        Store.Account owner = account("13800000013", "123456");
        App.signIn(owner);
        // Location permissions are granted before the page opens so it can read the simulated fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.21);
        here.setLongitude(120.21);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The fix is set before the activity is built, so a location is already known when the
        // page starts.
        shadowOf(locations).simulateLocation(here);

        Activity pick = Robolectric.buildActivity(CommunityUpdateActivity.class).setup().get();
        RecyclerView list = pick.findViewById(R.id.rv_community);
        // Three communities come back for that point from the server's store before any search.
        assertTrue(App.waitFor(() -> list.getAdapter().getItemCount() == 3));
        EditText search = pick.findViewById(R.id.et_search);
        search.setText("秋实");
        // Firing the search action on the field starts the search; the list then narrows to one
        // match.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(App.waitFor(() -> list.getAdapter().getItemCount() == 1));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling the main looper runs the posted work so the confirm dialog is showing before it
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits until the local user holds community 2, then checks that the server's account saw
        // the same choice.
        assertTrue(App.waitFor(() -> AccountStore.getUserResult().getLastCommunityId() == 2));
        assertEquals(Integer.valueOf(2), owner.lastCommunityId);
    }
}
