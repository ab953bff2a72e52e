/*
 * Robolectric tests for the mine tab and the screens it reaches. Each test signs in its own phone
 * number, so addresses, wallet records and feedback in the store stay separate between tests. The
 * helpers sign in, take the next started intent, resolve an ARouter path to its activity class and
 * lay out RecyclerViews so their view holders exist. Tests tap views and open the started intents
 * with App.open. Activity results are handed back by hand through shadowOf(...).receiveResult. The
 * checks then compare the screen with the server store and the locally stored user.
 */
package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.app.constant.AppUrls;
import com.caldalia.android.ufamily.mvp.helper.AccountStore;
import com.caldalia.android.ufamily.mvp.helper.TokenHelper;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult;
import com.caldalia.android.ufamily.mvp.ui.page.account.community.CommunityUpdateActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.update.UserUpdateActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.update.UserinfoEditActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.BillPageActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.WalletActivity;
import com.caldalia.android.ufamily.mvp.ui.page.home.mine.MineFragment;
import com.caldalia.android.ufamily.mvp.ui.page.mine.VipWebActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.address.MyAddressActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.address.MyAddressEditActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.settings.MineInfo;
import com.caldalia.android.ufamily.mvp.ui.page.sys.opinion.OpinionActivity;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUITopBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.time.Duration;
import java.util.List;

import standin.MineApi;
import standin.Store;

/** The mine tab and the screens it opens: addresses, profile, wallet and bills, VIP page, settings, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends ServerTest {
    /** A new account of its own for each test, signed in. */
    private static Store.Account signIn(String phone) {
        // Creates the account only when the phone is unknown, so an account prepared beforehand,
        // as in vipPage, keeps its fields. Every call sets community 1 and its name, which the
        // add-address form later shows.
        Store.Account account = server.store.account(phone);
        if (account == null) {
            account = server.store.newAccount(phone);
        }
        account.lastCommunityId = 1;
        account.lastCommunityName = "春华苑";
        return App.signIn(account);
    }

    /**
     * Shorthand used after each tap that should start an activity; it returns that activity's
     * intent.
     */
    private static Intent nextStarted() throws InterruptedException {
        return App.awaitNextActivity(Duration.ZERO);
    }

    /** The screen a route names. */
    private static String destination(String path) {
        // Completing the postcard against ARouter's route table fills in its destination class
        // without navigating; the tests compare that class name with the started intent's
        // component.
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        return postcard.getDestination().getName();
    }

    private static void layout(RecyclerView list) {
        // Exact 1000 by 2000 specs give the list a real size; without measure and layout
        // Robolectric builds no holders and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }

    private static void clickItem(RecyclerView list, int position) {
        layout(list);
        // The position must fall inside the laid-out 2000-pixel area, or the holder is null and
        // the click throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // ---------------------------------------------------------------- 1. the mine tab

    /** Each grid item and header row opens its screen; picking a community switches it on the server. */
    @Test
    public void mineTabOpensItsScreensAndSwitchesCommunity() throws Exception {
        Store.Account account = signIn("13800000301");
        MineFragment mine = App.tab(R.id.bnve_mine, MineFragment.class);
        View view = mine.getView();

        // Every grid item opens the screen its route names, or shows its message.
        String[][] grids = {
                {"/mine/house/activity", "/activity/payfee", "暂无优惠券", "暂未成立"},
                {"/order/list/activity", "/order/refund/list/activity", "/order/evaluate/activity", "/mine/active/activity",
                        "/activity/dynamic/person", "/mine/keeper/container", "/order/gm/working/activity", "/order/gm/working/activity"},
                {"/userinfo/address/activity", "/activity/mine/info", "/sys/opinion/activity", null}};
        int[] gridIds = {R.id.rvProperty, R.id.rvService, R.id.rvSys};
        for (int g = 0; g < grids.length; g++) {
            RecyclerView grid = view.findViewById(gridIds[g]);
            for (int i = 0; i < grids[g].length; i++) {
                // A user takes longer than the router's double-tap guard (500 ms per path) between taps.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                clickItem(grid, i);
                String expected = grids[g][i];
                if (expected == null) {
                    continue;
                } else if (!expected.startsWith("/")) {
                    assertTrue(App.toasted(expected));
                    continue;
                }
                Intent started = nextStarted();
                // The path is the failure message, so a failing assertion names the grid item.
                assertEquals(expected, destination(expected), started.getComponent().getClassName());
                // The settings item also passes an extra that chooses which fragment the info
                // screen shows.
                if ("/activity/mine/info".equals(expected)) {
                    assertEquals("SETTING_FRAGMENT", started.getStringExtra("EXTRA_KEY_EDIT_MINE"));
                }
            }
        }
        // The hotline item asks before dialling.
        assertNotNull(ShadowDialog.getLatestDialog());
        // The dialog comes from the null item, the last one tapped, and it is dismissed before the
        // header rows are tapped.
        ShadowDialog.getLatestDialog().dismiss();
        view.findViewById(R.id.llPersonIndex).performClick();
        assertEquals(WalletActivity.class.getName(), nextStarted().getComponent().getClassName());
        view.findViewById(R.id.ivAvatar).performClick();
        assertEquals(UserUpdateActivity.class.getName(), nextStarted().getComponent().getClassName());
        view.findViewById(R.id.tvVipAction).performClick();
        assertEquals(VipWebActivity.class.getName(), nextStarted().getComponent().getClassName());
        view.findViewById(R.id.llFansNum).performClick();
        // The fans row passes type 1, and the attention row, tapped after another one-second idle
        // past the router guard, passes type 0.
        Intent fans = nextStarted();
        assertEquals(destination("/person/fans/activity"), fans.getComponent().getClassName());
        assertEquals(1, fans.getIntExtra("type", -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.findViewById(R.id.llAttentionNum).performClick();
        assertEquals(0, nextStarted().getIntExtra("type", -1));

        // Switch community: the picker is asked to return its pick, which goes to the server.
        view.findViewById(R.id.llPickCommunity).performClick();
        Intent pick = nextStarted();
        assertEquals(CommunityUpdateActivity.class.getName(), pick.getComponent().getClassName());
        // pickAction 1 asks the community screen to return its choice instead of handling it
        // itself.
        assertEquals(1, pick.getIntExtra("pickAction", 0));
        CommunityResult picked = new CommunityResult();
        picked.setId(3);
        picked.setCommunityName("冬青里");
        // The picker never runs, so its result is delivered to the fragment's activity by hand:
        // RESULT_OK and a CommunityResult with id 3 under "data".
        shadowOf(mine.getActivity()).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        // The pick is sent to the server, which updates the store account; the test waits for
        // that, then checks the header text and the user saved in AccountStore.
        assertTrue(App.waitFor(() -> Integer.valueOf(3).equals(account.lastCommunityId)));
        assertEquals("冬青里", account.lastCommunityName);
        assertTrue(App.waitFor(() -> "冬青里".equals(((TextView) view.findViewById(R.id.tvCommunity)).getText().toString())));
        assertEquals(Integer.valueOf(3), AccountStore.getUserResult().getLastCommunityId());
    }

    // ---------------------------------------------------------------- 6. addresses

    /** Add an address, then edit it: each through its own endpoint, shown in the list each time. */
    @Test
    public void addAndEditAnAddress() throws Exception {
        Store.Account account = signIn("13800000302");
        Activity list = App.route("/userinfo/address/activity");
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // A new account has no addresses, so the test waits until an adapter is set and it is
        // empty.
        assertTrue(App.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 0));

        list.findViewById(R.id.btn_add).performClick();
        Intent addIntent = nextStarted();
        Activity add = App.open(addIntent);
        assertEquals("添加地址", text(add, R.id.tv_title));
        // The add form fills in the community from the account's last community, set in signIn.
        assertEquals("春华苑", text(add, R.id.tvCommunity));
        ((EditText) add.findViewById(R.id.et_name)).setText("李雷");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) add.findViewById(R.id.et_address)).setText("城东路1号");
        ((EditText) add.findViewById(R.id.et_partNum)).setText("3-201");
        add.findViewById(R.id.iv_submit).performClick();
        assertTrue(App.toasted("添加成功"));
        assertTrue(add.isFinishing());
        // The server stored exactly one address, with the signed-in community id 1 and
        // whetherDefault 1.
        List<MineApi.Address> saved = server.store.mine.addresses(account.id);
        assertEquals(1, saved.size());
        assertEquals("李雷", saved.get(0).consigneeName);
        assertEquals(Integer.valueOf(1), saved.get(0).sysCommunityId);
        assertEquals(Integer.valueOf(1), saved.get(0).whetherDefault);

        // The list reloads only when it receives the add screen's result, which is handed over
        // here by hand.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        assertTrue(App.waitFor(() -> rows.getAdapter().getItemCount() == 1));
        layout(rows);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("李雷", ((TextView) row.findViewById(R.id.item_name)).getText().toString());

        // A user takes longer than the router's double-tap guard (500 ms per path) between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.findViewById(R.id.item_edit).performClick();
        Intent editIntent = nextStarted();
        Activity edit = App.open(editIntent);
        assertEquals("修改地址", text(edit, R.id.tv_title));
        assertEquals("13912345678", text(edit, R.id.et_phone));
        ((EditText) edit.findViewById(R.id.et_name)).setText("韩梅梅");
        // Choosing the woman button stores gender 2, as checked below.
        edit.findViewById(R.id.rbWoman).performClick();
        edit.findViewById(R.id.iv_submit).performClick();
        assertTrue(App.toasted("更新成功"));
        saved = server.store.mine.addresses(account.id);
        assertEquals(1, saved.size());
        assertEquals("韩梅梅", saved.get(0).consigneeName);
        assertEquals(Integer.valueOf(2), saved.get(0).gender);

        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, null);
        // Each poll lays the list out again, because the rebound row needs a fresh layout pass
        // before a holder exists for position 0.
        assertTrue(App.waitFor(() -> {
            layout(rows);
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(0);
            return holder != null && "韩梅梅".equals(((TextView) holder.itemView.findViewById(R.id.item_name)).getText().toString());
        }));
    }

    /** Delete after the confirm dialog; in pick mode a tap returns the address. */
    @Test
    public void deleteAndPickAnAddress() throws Exception {
        Store.Account account = signIn("13800000303");
        // Two non-default addresses go straight into the store, not through the UI.
        for (String name : new String[]{"甲", "乙"}) {
            JsonObject body = new JsonObject();
            body.addProperty("consigneeName", name);
            body.addProperty("phone", "13900000000");
            body.addProperty("detailAddress", "城西路8号");
            body.addProperty("buildingNumber", "1-101");
            body.addProperty("whetherDefault", 0);
            server.store.mine.save(account.id, new MineApi.Address(), body);
        }

        Activity list = App.route("/userinfo/address/activity");
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertTrue(App.waitFor(() -> rows.getAdapter().getItemCount() == 2));
        layout(rows);
        // Deleting row 0 leaves 乙 in both the list and the store, so row 0 held 甲, the first one
        // saved.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_delete).performClick();
        // Draining the looper shows the confirm dialog before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(App.waitFor(() -> rows.getAdapter().getItemCount() == 1));
        assertEquals(1, server.store.mine.addresses(account.id).size());
        assertEquals("乙", server.store.mine.addresses(account.id).get(0).consigneeName);

        // A user takes longer than the router's double-tap guard (500 ms per path) to come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The isPick extra opens the same list in pick mode, where a row tap returns a result
        // instead of opening an editor.
        ARouter.getInstance().build("/userinfo/address/activity").withBoolean("isPick", true).navigation();
        Activity picker = App.open(nextStarted());
        RecyclerView pickRows = picker.findViewById(R.id.rv_list);
        assertTrue(App.waitFor(() -> pickRows.getAdapter().getItemCount() == 1));
        layout(pickRows);
        // In pick mode the tap finishes the screen with RESULT_OK and the address as the
        // Serializable extra "addr".
        pickRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_content).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        MyAddressResult addr = (MyAddressResult) shadowOf(picker).getResultIntent().getSerializableExtra("addr");
        assertEquals("乙", addr.getConsigneeName());
    }

    /** A malformed phone shows its message and nothing is sent. */
    @Test
    public void aMalformedPhoneIsRefused() throws Exception {
        Store.Account account = signIn("13800000304");
        ARouter.getInstance().build("/userinfo/address/edit/activity").navigation();
        Activity add = App.open(nextStarted());
        ((EditText) add.findViewById(R.id.et_name)).setText("李雷");
        ((EditText) add.findViewById(R.id.et_phone)).setText("12345");
        ((EditText) add.findViewById(R.id.et_address)).setText("城东路1号");
        ((EditText) add.findViewById(R.id.et_partNum)).setText("3-201");
        add.findViewById(R.id.iv_submit).performClick();
        assertTrue(App.toasted("请输入正确的联系方式"));
        // The looper is drained before checking the store, so a request queued by the click would
        // already have been handled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.store.mine.addresses(account.id).size());
    }

    // ---------------------------------------------------------------- 7. profile

    /** The nickname is edited on its own screen, saved on the server and shown on the profile. */
    @Test
    public void editTheNickname() throws Exception {
        Store.Account account = signIn("13800000305");
        Activity profile = App.route("/userinfo/update/activity");
        // The profile shows the store account's nickname as loaded at sign-in.
        assertEquals(account.nickName, text(profile, R.id.tv_nickname));
        profile.findViewById(R.id.item_nickname).performClick();
        Intent editIntent = nextStarted();
        Activity edit = App.open(editIntent);
        assertEquals(UserinfoEditActivity.class, edit.getClass());
        ((EditText) edit.findViewById(R.id.et_input)).setText("新昵称");
        edit.findViewById(R.id.btn_submit).performClick();
        assertTrue(edit.isFinishing());
        // The edit screen's recorded result code and intent are passed to the profile by hand,
        // which starts the server save.
        shadowOf(profile).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(App.waitFor(() -> "新昵称".equals(account.nickName)));
        assertEquals("新昵称", text(profile, R.id.tv_nickname));
        // The stored user is reloaded after the save, so the profile opened again shows the new name.
        assertTrue(App.waitFor(() -> "新昵称".equals(AccountStore.getUserResult().getNickName())));
        // Finishing the profile and routing again gives a fresh screen, which reads the reloaded
        // stored user.
        profile.finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the routes' double-click guard
        Activity reopened = App.route("/userinfo/update/activity");
        assertEquals("新昵称", text(reopened, R.id.tv_nickname));
    }

    /** A new avatar from the gallery goes up through Qiniu's form upload and is saved as the user's head image. */
    @Test
    public void changeTheAvatar() throws Exception {
        Store.Account account = signIn("13800000311");
        // Both permissions are granted so the photo tap reaches the picker instead of stopping at
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity profile = App.route("/userinfo/update/activity");
        // The static listener is cleared first, so the non-null check proves this tap registered
        // one.
        PictureSelectionConfig.listener = null;
        profile.findViewById(R.id.item_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The gallery is a device: its answer is a small photo on the phone.
        assertNotNull(PictureSelectionConfig.listener);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        // Writes a four-byte file, whose length the upload check below compares.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Calling the listener hands over the pick as the gallery would, which starts the upload.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        assertTrue(App.waitFor(() -> account.headImg != null));
        // The key is the last path segment of the saved image address, for example "base/avatar_1"
        // gives "avatar_1".
        String key = account.headImg.substring(account.headImg.lastIndexOf('/') + 1);
        assertTrue(account.headImg.startsWith(AppUrls.cloudUrl()));
        assertTrue(key.startsWith("avatar_"));
        // The store's uploads hold exactly the four bytes under that key, so the file reached the
        // upload unchanged in length.
        assertEquals(4, server.store.social.uploads.get(key).length);
        assertTrue(App.toasted("修改成功"));
        assertTrue(App.waitFor(() -> account.headImg.equals(AccountStore.getUserResult().getHeadImg())));
    }

    // ---------------------------------------------------------------- 8. wallet and bills

    /** The balance from the server, and the bills page behind "明细". */
    @Test
    public void walletAndBills() throws Exception {
        Store.Account account = signIn("13800000306");
        // Records of 80 and 30 must give a balance of 50.0, so the second record, type 2, counts
        // as spending; the balance is shown with one decimal place.
        server.store.mine.record(account.id, "活动奖励", 80, 1, 1);
        server.store.mine.record(account.id, "服务消费", 30, 2, 1);

        Activity wallet = App.route("/userinfo/wallet/activity");
        assertTrue(App.waitFor(() -> "50.0".equals(text(wallet, R.id.tv_balance))));
        wallet.findViewById(R.id.container_right).performClick();
        Activity bills = App.open(nextStarted());
        assertEquals(BillPageActivity.class, bills.getClass());
        RecyclerView rows = bills.findViewById(R.id.recycler_view);
        assertTrue(App.waitFor(() -> rows.getAdapter().getItemCount() == 2));
        layout(rows);
        // Row 0 is the record saved last, shown with a minus sign as "-30".
        View newest = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("服务消费", ((TextView) newest.findViewById(R.id.tv_transaction_name)).getText().toString());
        assertEquals("-30", ((TextView) newest.findViewById(R.id.tv_amount)).getText().toString());
    }

    // ---------------------------------------------------------------- 9. VIP page and settings

    /** The VIP flag comes from the server; the page opens with the token. */
    @Test
    public void vipPage() throws Exception {
        // The account is made before signIn, which then finds it and keeps its member status and
        // expiry.
        Store.Account account = server.store.newAccount("13800000307");
        account.payMemberStatus = 1;
        account.payMemberExpiredTime = "2027-06-30 00:00:00";
        signIn("13800000307");
        MineFragment mine = App.tab(R.id.bnve_mine, MineFragment.class);
        // A member sees the VIP flag, the renew label and the expiry cut to the day.
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.ivUserVipFlag).getVisibility());
        assertEquals("立即续费", ((TextView) mine.getView().findViewById(R.id.tvVipAction)).getText().toString());
        assertEquals("会员到期至 2027-06-30", ((TextView) mine.getView().findViewById(R.id.tvInvalidDate)).getText().toString());

        Activity vip = App.route("/mine/service/web");
        WebView web = vip.findViewById(R.id.web_view);
        // The web page must load with the current token as its auth query parameter.
        assertEquals("https://membership.example/?auth=" + TokenHelper.getToken(), shadowOf(web).getLastLoadedUrl());
    }

    /**
     * The settings page the mine tab opens: the blocked-users list, about us in the same screen,
     * and signing out, which clears the sign-in and chat and opens the sign-in landing as a new task.
     */
    @Test
    public void settingsPage() throws Exception {
        signIn("13800000308");
        App.chatSignIn("u13800000308");
        MineFragment mine = App.tab(R.id.bnve_mine, MineFragment.class);
        // Position 1 of the system grid is the settings item, the /activity/mine/info route in the
        // first test.
        clickItem(mine.getView().findViewById(R.id.rvSys), 1);
        Activity settings = App.open(nextStarted());
        assertEquals(MineInfo.class, settings.getClass());
        // Draining the looper lets the settings fragment attach before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        settings.findViewById(R.id.setting_shield_list).performClick();
        assertEquals(destination("/shield/list/activity"), nextStarted().getComponent().getClassName());

        // About us replaces the content inside the same activity, so its title shows on the same
        // top bar.
        settings.findViewById(R.id.setting_about_us).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("关于我们", ((QMUITopBar) settings.findViewById(R.id.top_Bar)).getTitleView().getText().toString());
        settings.findViewById(R.id.treaty_detail).performClick();
        assertEquals("用户协议", nextStarted().getStringExtra("EXTRA_KEY_WEB_TITLE"));
        // Back returns from about us to the settings list that holds the logout row.
        settings.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        settings.findViewById(R.id.setting_logout).performClick();
        Intent landing = nextStarted();
        assertEquals(destination("/normal/activity/code/login"), landing.getComponent().getClassName());
        // Only the two task flags are masked and compared, so other flags on the intent don't
        // affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                landing.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // After logout the token is gone, no user is stored and the chat client is disconnected.
        assertFalse(TokenHelper.isLogin());
        assertNull(AccountStore.getUserResult());
        assertFalse(EMClient.getInstance().isConnected());
    }

    // ---------------------------------------------------------------- 10. feedback

    /** Content with its counter and the contact, submitted to the server. */
    @Test
    public void sendFeedback() throws Exception {
        Store.Account account = signIn("13800000309");
        Activity opinion = App.route("/sys/opinion/activity");
        // The counter counts characters out of 200, so the four-character text gives 4/200.
        assertEquals("0/200", text(opinion, R.id.tv_content_count));
        ((EditText) opinion.findViewById(R.id.et_content)).setText("电梯常坏");
        assertEquals("4/200", text(opinion, R.id.tv_content_count));
        ((EditText) opinion.findViewById(R.id.et_phone)).setText("13912345678");
        opinion.findViewById(R.id.tv_submit).performClick();
        assertTrue(App.toasted("提交成功"));
        assertTrue(opinion.isFinishing());
        List<MineApi.Feedback> got = server.store.mine.feedback(account.id);
        assertEquals(1, got.size());
        assertEquals("电梯常坏", got.get(0).content);
        assertEquals("13912345678", got.get(0).phoneNo);
    }

    /** Empty content shows its message and nothing is sent. */
    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        Store.Account account = signIn("13800000310");
        Activity opinion = App.route("/sys/opinion/activity");
        ((EditText) opinion.findViewById(R.id.et_content)).setText("   ");
        ((EditText) opinion.findViewById(R.id.et_phone)).setText("13912345678");
        opinion.findViewById(R.id.tv_submit).performClick();
        assertTrue(App.toasted("反馈内容不能为空"));
        // The looper is drained so any request from the click would reach the store before the
        // empty check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.store.mine.feedback(account.id).size());
    }
}
