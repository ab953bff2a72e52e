/*
 * Walks the housekeeper screens under Robolectric: binding a keeper by invite code or from the
 * community's list, the my-keeper page, booking a service, the paged order history with its
 * buttons, complaints, and the rule that the pick list follows the user's community. Each test
 * signs in a fresh account in community 1. Most tests bind keeper 501 straight in the store before
 * routing, so they start on the screen under test. Results are checked both on screen and in the
 * server's store. laidOut forces a layout pass that row needs before it can find bound rows.
 */
package com.caldalia.android.ufamily;

import static com.caldalia.android.ufamily.ServiceScreens.shown;
import static com.caldalia.android.ufamily.ServiceScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.android.ufamily.mvp.helper.AccountStore;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperIndexActivity;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperOrderCreateActivity;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperPickActivity;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperReportActivity;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import standin.KeeperApi;
import standin.Store;

/** The housekeeper screens: binding one, my keeper, booking its services, history and complaints. */
@RunWith(RobolectricTestRunner.class)
public class KeeperTest extends ServerTest {
    /**
     * Seed for the phone strings: incrementAndGet gives each signIn a distinct value, so every
     * test works on a new account.
     */
    private static final AtomicLong phones = new AtomicLong(13700008000L);

    /** A new account living in community 1 (two housekeepers serve it), signed in. */
    private static Store.Account signIn() {
        Store.Account account = server.store.newAccount(String.valueOf(phones.incrementAndGet()));
        account.lastCommunityId = 1;
        account.lastCommunityName = "春华苑";
        return App.signIn(account);
    }

    /**
     * Robolectric gives views no size, so the list is measured and laid out at 1000x3000 by hand;
     * the tall height leaves room for many rows to bind. Callers lay the list out again after its
     * data changes so new rows get view holders.
     */
    private static RecyclerView laidOut(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so callers
        // pass a list that laidOut has already processed.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Presses the positive button of the newest dialog; the cast to AlertDialog means this helper
     * only fits screens whose latest dialog is one.
     */
    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    // ---------------------------------------------------------------- 1. bind a keeper

    @Test
    public void bindsByInviteCodeThenOpensMyKeeper() throws Exception {
        Store.Account account = signIn();
        Activity container = App.route("/mine/keeper/container");
        assertTrue(container instanceof KeeperContainerActivity);

        container.findViewById(R.id.intent2_bind).performClick();
        // The bind form appears in the container's window after the click, so the test waits for
        // the code field to show before using it.
        assertTrue(App.waitFor(() -> shown(container.getWindow().getDecorView(), R.id.et_code) != null));
        EditText code = (EditText) shown(container.getWindow().getDecorView(), R.id.et_code);
        // The bind button is looked up inside the code field's parent, the form that holds both.
        View bind = (View) code.getParent();
        // An unknown code only toasts 邀请码无效 and leaves the account unbound in the store.
        code.setText("K999");
        bind.findViewById(R.id.bind_by_code).performClick();
        assertTrue(App.toasted("邀请码无效"));
        assertEquals(null, server.store.keepers.keeperOf(account.id));

        // A lower-case code is accepted and binds keeper 502; after that the container opens my
        // keeper and finishes itself.
        code.setText("k502");
        bind.findViewById(R.id.bind_by_code).performClick();
        Intent next = App.awaitNextActivity(Duration.ZERO);
        assertEquals(KeeperIndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Integer.valueOf(502), server.store.keepers.keeperOf(account.id));
        assertTrue(container.isFinishing());
    }

    @Test
    public void picksAKeeperOfTheCommunityAndDialsOne() throws Exception {
        Store.Account account = signIn();
        Activity container = App.route("/mine/keeper/container");
        container.findViewById(R.id.intent2_picker).performClick();
        Activity pick = App.open(App.awaitNextActivity(Duration.ZERO));
        assertTrue(pick instanceof KeeperPickActivity);
        // Community 1 has two keepers; the lambda lays the list out again on each poll until both
        // rows are there.
        assertTrue(App.waitFor(() -> laidOut(pick, R.id.rv_list).getAdapter().getItemCount() == 2));
        RecyclerView list = laidOut(pick, R.id.rv_list);
        assertEquals("王管家", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("李管家", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());

        // The phone button raises a confirm dialog once the main looper has run; confirming it
        // starts a dial intent with the keeper's number.
        row(list, 0).findViewById(R.id.btn_phone).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        confirmDialog();
        Intent dial = shadowOf(pick).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000501", dial.getData().toString());

        // Binding from the second row picks 李管家, whom the store holds as keeper 502. The pick
        // screen finishes at once, and the container that opened it finishes shortly after.
        row(list, 1).findViewById(R.id.tv_bind).performClick();
        Intent next = App.awaitNextActivity(Duration.ZERO);
        assertEquals(KeeperIndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Integer.valueOf(502), server.store.keepers.keeperOf(account.id));
        assertTrue(pick.isFinishing());
        assertTrue(App.waitFor(container::isFinishing));
    }

    // ---------------------------------------------------------------- 2. my keeper

    @Test
    public void myKeeperShowsTheKeeperAndItsServices() throws Exception {
        Store.Account account = signIn();
        // Bound directly in the store, so the page opens on the keeper instead of sending the user
        // to the bind flow.
        server.store.keepers.bind(account.id, 501);
        Activity index = App.route("/keeper/index/activity");
        // The keeper's details arrive by request, so the test waits for the name before it reads
        // age and phone.
        assertTrue(App.waitFor(() -> "王管家".equals(text(index, R.id.tv_name))));
        assertEquals("35岁", text(index, R.id.tv_age));
        assertEquals("13800000501", text(index, R.id.tv_phone));
        RecyclerView grid = laidOut(index, R.id.rv_list);
        // The grid has four service entries; the last one, 投诉意见, is the complaint entry that
        // complainsAboutTheKeeper opens.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("外卖", ((TextView) row(grid, 0).findViewById(R.id.tv_service_title)).getText().toString());
        assertEquals("投诉意见", ((TextView) row(grid, 3).findViewById(R.id.tv_service_title)).getText().toString());
        // the bound keeper is kept with the user's info
        assertEquals(Integer.valueOf(501), AccountStore.getUserResult().getHkeeperId());
        // The keeper's chat name is stored together with its id.
        assertEquals("keeper501", AccountStore.getUserResult().getKeeperHxName());
    }

    @Test
    public void myKeeperWithoutOneOpensTheBindFlow() throws Exception {
        signIn();
        Activity index = App.route("/keeper/index/activity");
        assertTrue(App.waitFor(() -> ShadowToast.showedToast("请先绑定管家")));
        // awaitNextActivity gets 1600 ms here because the container opens some time after the
        // toast; other screens in this class are awaited with Duration.ZERO. The my-keeper page
        // itself stays open.
        Intent next = App.awaitNextActivity(Duration.ofMillis(1600));
        assertEquals(KeeperContainerActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(index.isFinishing());
    }

    // ---------------------------------------------------------------- 3. book a keeper service

    @Test
    public void booksAServiceFromMyKeeper() throws Exception {
        Store.Account account = signIn();
        server.store.keepers.bind(account.id, 501);
        Activity index = App.route("/keeper/index/activity");
        assertTrue(App.waitFor(() -> laidOut(index, R.id.rv_list).getAdapter().getItemCount() == 4));
        // Row 1 is 跑腿代购, which the saved order shows to be service id 9.
        row(laidOut(index, R.id.rv_list), 1).performClick();
        Activity create = App.open(App.awaitNextActivity(Duration.ZERO));
        assertTrue(create instanceof KeeperOrderCreateActivity);
        assertEquals("跑腿代购", text(create, R.id.tv_service_name));
        assertEquals("可预约时间:08:00-20:00", text(create, R.id.tv_time_msg));

        // Empty submits are refused one field at a time: first the address, then, once it is
        // filled, the visit time.
        create.findViewById(R.id.btn_submit).performClick();
        assertTrue(App.toasted("请填写地址信息"));
        ((EditText) create.findViewById(R.id.et_input)).setText("春华苑3栋502");
        create.findViewById(R.id.btn_submit).performClick();
        assertTrue(App.toasted("请选择上门时间"));

        // Pressing 确定 accepts the picker's preset time, and that time is read back from
        // tv_appoint_time.
        create.findViewById(R.id.container_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        String time = text(create, R.id.tv_appoint_time);
        // Runs the main looper's pending tasks so that whatever the picker posted is done before
        // the submit click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        create.findViewById(R.id.btn_submit).performClick();
        assertTrue(App.toasted("下单成功"));
        List<KeeperApi.Order> orders = server.store.keepers.orders(account.id);
        assertEquals(1, orders.size());
        assertEquals(501, orders.get(0).housekeeperAccountId);
        assertEquals(9, orders.get(0).housekeeperServiceId);
        assertEquals(time, orders.get(0).appointTime);
        // The address typed into et_input is stored as the order's remarks.
        assertEquals("春华苑3栋502", orders.get(0).remarks);
        // The screen closes with RESULT_OK only after a delay that follows the success toast; 1600
        // ms of looper time covers that delay.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
    }

    // ---------------------------------------------------------------- 4. keeper order history

    @Test
    public void historyPagesAndItsButtonsReachTheirScreens() throws Exception {
        Store.Account account = signIn();
        // Appointment time one day ahead, in the format the app shows, so every order lies in the
        // future.
        String when = LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // Thirteen orders: even i gives service 6 and odd i gives service 9, with addresses 地址1 to
        // 地址13. That is one more than the first page's twelve, so loading more adds exactly one
        // row.
        for (int i = 1; i <= 13; i++) {
            server.store.keepers.add(account, 501, i % 2 == 0 ? 6 : 9, when, "地址" + i);
        }
        Activity history = App.route("/keeper/order/history/activity");
        assertTrue(App.waitFor(() -> laidOut(history, R.id.rv_list).getAdapter().getItemCount() == 12));
        RecyclerView list = laidOut(history, R.id.rv_list);
        // newest first
        assertEquals("地址13", ((TextView) row(list, 0).findViewById(R.id.tv_status)).getText().toString());

        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = history.findViewById(R.id.refresh_layout);
        // Loading more fetches the second page and shows all 13; refreshing reloads from the start
        // and drops back to the first 12.
        assertTrue(refresh.autoLoadMore());
        assertTrue(App.waitFor(() -> laidOut(history, R.id.rv_list).getAdapter().getItemCount() == 13));
        assertTrue(refresh.autoRefresh());
        assertTrue(App.waitFor(() -> laidOut(history, R.id.rv_list).getAdapter().getItemCount() == 12));

        // Laid out again because the refresh rebound the rows.
        list = laidOut(history, R.id.rv_list);
        // Row 0 is order 13, with odd i, so keeper 501 and service 9. The report button passes the
        // keeper, and reorder passes the service id and name.
        row(list, 0).findViewById(R.id.btn_order_report).performClick();
        Intent report = App.awaitNextActivity(Duration.ZERO);
        assertEquals(KeeperReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(501, report.getIntExtra("keeperId", 0));

        row(list, 0).findViewById(R.id.btn_order_next).performClick();
        Intent reorder = App.awaitNextActivity(Duration.ZERO);
        assertEquals(KeeperOrderCreateActivity.class.getName(), reorder.getComponent().getClassName());
        assertEquals(9, reorder.getIntExtra("serviceId", 0));
        assertEquals("跑腿代购", reorder.getStringExtra("serviceName"));
    }

    // ---------------------------------------------------------------- 5. complain about a keeper

    @Test
    public void complainsAboutTheKeeper() throws Exception {
        Store.Account account = signIn();
        server.store.keepers.bind(account.id, 501);
        Activity index = App.route("/keeper/index/activity");
        assertTrue(App.waitFor(() -> laidOut(index, R.id.rv_list).getAdapter().getItemCount() == 4));
        // Row 3 is the 投诉意见 entry, which opens the report screen.
        row(laidOut(index, R.id.rv_list), 3).performClick();
        Activity report = App.open(App.awaitNextActivity(Duration.ZERO));
        assertTrue(report instanceof KeeperReportActivity);

        // An empty complaint is refused with a toast before anything is sent.
        report.findViewById(R.id.tv_submit).performClick();
        assertTrue(App.toasted("内容不能为空"));
        // Complaints are counted first, because the store's list holds entries from other tests;
        // the new complaint is then read at index before.
        int before = server.store.keepers.complaints.size();
        ((EditText) report.findViewById(R.id.et_input)).setText("上门迟到了一个小时");
        report.findViewById(R.id.tv_submit).performClick();
        assertTrue(App.toasted("提交成功"));
        assertEquals(before + 1, server.store.keepers.complaints.size());
        KeeperApi.Complaint complaint = server.store.keepers.complaints.get(before);
        assertEquals((int) account.id, complaint.accountId);
        assertEquals(501, complaint.housekeeperAccountId);
        assertEquals("上门迟到了一个小时", complaint.content);
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void aKeeperOfAnotherCommunityCannotBePicked() throws Exception {
        Store.Account account = signIn();
        // The community is changed on the stored account after sign-in, and the pick list follows
        // it: community 2 has only 赵管家.
        account.lastCommunityId = 2;
        Activity pick = App.route("/keeper/pick/activity");
        assertTrue(App.waitFor(() -> laidOut(pick, R.id.rv_list).getAdapter().getItemCount() == 1));
        assertEquals("赵管家", ((TextView) row(laidOut(pick, R.id.rv_list), 0).findViewById(R.id.tv_name)).getText().toString());
        // the community's list changes with the user's community
        account.lastCommunityId = 3;
        // A refresh after moving to community 3, which has no keeper, shows the empty message, and
        // the account stays unbound.
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = pick.findViewById(R.id.refresh_layout);
        refresh.autoRefresh();
        assertTrue(App.waitFor(() -> "当前小区暂没有管家".equals(text(pick, R.id.tv_keeper_desc))));
        assertEquals(null, server.store.keepers.keeperOf(account.id));
    }
}
