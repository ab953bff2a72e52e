/*
 * Drives the app's service-order screens under Robolectric against the in-process server store
 * that ServerTest provides, checking both what each screen shows and what ends up in the store.
 * The helpers at the top are shared by every test. signIn and order seed an account with a default
 * address and server-side orders. list, count and row find a screen's RecyclerView, giving it a
 * real size so rows exist. confirmDialog and the two text readers act on dialogs and views.
 * Screens are reached through ARouter or App.route. A started screen's result is passed back by
 * hand with receiveResult, and idle() runs queued main-looper work between clicks.
 */
package com.caldalia.android.ufamily;

import static com.caldalia.android.ufamily.ServiceScreens.pickInSheet;
import static com.caldalia.android.ufamily.ServiceScreens.shown;
import static com.caldalia.android.ufamily.ServiceScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceResult;
import com.caldalia.android.ufamily.mvp.ui.page.home.MainActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate.OrderEvaluateEditActivity;
import com.caldalia.android.ufamily.mvp.ui.page.order.detail.OrderDetailActivity;
import com.caldalia.android.ufamily.mvp.ui.page.order.refund.OrderRefundActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.order.OrderCreateActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.order.OrderRemarksActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.order.OrderResultActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import standin.MineApi;
import standin.OrderApi;
import standin.Store;

/** Service orders: creating and paying one, my orders, the detail, refunds and evaluations. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest extends ServerTest {
    /**
     * Shared by every signIn in the class; incrementAndGet hands out the next number, so the first
     * account gets 13700009001 and each later account its own number.
     */
    private static final AtomicLong phones = new AtomicLong(13700009000L);

    /** A new account in community 1 with a default delivery address, signed in. */
    private static Store.Account signIn() {
        // The account's community is set before the address is saved, so screens opened afterwards
        // see community 1 as the last one used.
        Store.Account account = server.store.newAccount(String.valueOf(phones.incrementAndGet()));
        account.lastCommunityId = 1;
        account.lastCommunityName = "春华苑";
        JsonObject address = new JsonObject();
        address.addProperty("consigneeName", "张三");
        address.addProperty("phone", "13912345678");
        address.addProperty("communityName", "春华苑");
        address.addProperty("detailAddress", "3栋");
        address.addProperty("buildingNumber", "502");
        // whetherDefault 1 makes this the default address, which the create screen loads on its
        // own; a test that wants no default sets it back to 0.
        address.addProperty("whetherDefault", 1);
        server.store.mine.save(account.id, new MineApi.Address(), address);
        // App.signIn's return value is returned unchanged, so callers hold the account as the
        // signed-in session knows it.
        return App.signIn(account);
    }

    /** An order of the account made on the server (service parameter 101, 80 each). */
    private static OrderApi.Order order(Store.Account account, int num) {
        JsonObject body = new JsonObject();
        body.addProperty("serviceParameterId", 101);
        body.addProperty("num", num);
        // Needs at least one saved address for the account, as signIn leaves it; get(0) on an
        // empty list throws.
        body.addProperty("addressId", server.store.mine.addresses(account.id).get(0).id);
        // One day ahead of the current time, in the "yyyy-MM-dd HH:mm:ss" form that the order body
        // carries.
        body.addProperty("appointmentTime", LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return server.store.orders.create(account, body);
    }

    private static void idle() {
        // Runs the main looper's queued tasks, so that work posted by the previous step has
        // happened before the next assertion or click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Measures and lays the list out at a fixed 1000×4000 size. Without a layout pass a
        // RecyclerView binds no rows, and findViewHolderForAdapterPosition would return null for
        // every position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** The list of that id: on the tabbed screens, the current tab's (its fragment's view). */
    private static RecyclerView list(Activity screen, int id) {
        View root = screen.getWindow().getDecorView();
        try {
            // getDeclaredField searches only the screen's own class. A screen whose class has no
            // "fragments" field is treated as tab-less and searched from its decor view.
            java.lang.reflect.Field field = screen.getClass().getDeclaredField("fragments");
            field.setAccessible(true);
            List<?> fragments = (List<?>) field.get(screen);
            // The tab layout's current tab indexes the fragments list. The current fragment's own
            // view becomes the search root, so lists in other tabs that share the id are not
            // found.
            int current = ((SlidingTabLayout) screen.findViewById(R.id.tab_layout)).getCurrentTab();
            root = ((androidx.fragment.app.Fragment) fragments.get(current)).getView();
        } catch (NoSuchFieldException e) {
            // a screen without tabs
        } catch (ReflectiveOperationException e) {
            // Any other reflective failure, such as an access error, fails the test rather than
            // quietly falling back to the decor view.
            throw new AssertionError(e);
        }
        // A fragment whose view is not created yet gives a null root. This yields null here
        // instead of a search through nothing.
        View view = root == null ? null : shown(root, id);
        return view == null ? null : laidOut((RecyclerView) view);
    }

    private static int count(Activity screen, int id) {
        RecyclerView list = list(screen, id);
        if (list == null || list.getAdapter() == null) {
            // -1 never equals an expected row count, so App.waitFor conditions built on count keep
            // polling until the list and its adapter exist.
            return -1;
        }
        // the rows of data (an empty list's adapter also counts the empty view)
        return list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                ? ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size()
                : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // Returns the bound row's view. The row must already be laid out by list, or the null
        // holder throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirmDialog() {
        // Idles first so the dialog the click posted is showing. It then presses the positive
        // button of the most recent dialog, which must be an androidx AlertDialog or the cast
        // fails.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static String text(Activity screen, int id) {
        // Looks the view up with ServiceScreens.shown from the whole window, as opposed to the row
        // overload below, which uses findViewById within a single row.
        return ((TextView) shown(screen.getWindow().getDecorView(), id)).getText().toString();
    }

    private static String text(View row, int id) {
        // Reads a text view inside one list row by id; the id must name a TextView in that row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // ---------------------------------------------------------------- 6. create a service order

    @Test
    public void createsAnOrderWithRemarksAndPaysWithAlipay() throws Exception {
        Store.Account account = signIn();
        // Parameter 102 from the server store is copied into the ServiceInfo the create screen
        // expects, so its name and charges match what the store prices.
        OrderApi.Param param = server.store.orders.params.get(102);
        ServiceResult.ServiceInfo info = new ServiceResult.ServiceInfo();
        info.setId(param.id);
        info.setParameterName(param.parameterName);
        info.setCharges(param.charges);
        // The route carries the ServiceInfo as "params" and a count of 2. The expected ¥337 and
        // the stored num 2 both follow from these two extras.
        ARouter.getInstance().build("/order/create/activity").withSerializable("params", info).withInt("count", 2).navigation();
        Activity create = App.open(App.awaitNextActivity(Duration.ZERO));
        assertTrue(create instanceof OrderCreateActivity);
        assertEquals("深度保洁 4小时", text(create, R.id.tv_service_type));
        assertEquals("¥337", text(create, R.id.tv_price));
        // the default address is loaded from the address list
        assertTrue(App.waitFor(() -> shown(create.getWindow().getDecorView(), R.id.tv_address_detail) != null));
        assertEquals("3栋 502", text(create, R.id.tv_address_detail));
        assertEquals("张三 139****5678", text(create, R.id.tv_address_phone));

        create.findViewById(R.id.container_remarks).performClick();
        Intent remarksIntent = App.awaitNextActivity(Duration.ZERO);
        assertEquals(OrderRemarksActivity.class.getName(), remarksIntent.getComponent().getClassName());
        Activity remarks = App.open(remarksIntent);
        remarks.findViewById(R.id.btn_confirm).performClick();
        assertTrue(App.toasted("内容不能为空!"));
        ((EditText) remarks.findViewById(R.id.et_remarks)).setText("  请带鞋套  ");
        // The padded remark is confirmed after idling. Later asserts show the text stored and
        // displayed without its surrounding spaces.
        idle();
        remarks.findViewById(R.id.btn_confirm).performClick();
        assertTrue(remarks.isFinishing());
        // Robolectric does not pass results between screens by itself, so the remarks screen's
        // result code and intent are handed to the create screen here.
        shadowOf(create).receiveResult(remarksIntent, shadowOf(remarks).getResultCode(), shadowOf(remarks).getResultIntent());
        assertEquals("请带鞋套", text(create, R.id.tv_remarks));

        idle();
        create.findViewById(R.id.container_service_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirms the picker with its preset choice, so the test depends only on the shown text's
        // ending and not on a particular time.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        String shown = text(create, R.id.tv_service_time);
        assertTrue(shown, shown.endsWith("上门"));

        idle();
        create.findViewById(R.id.btn_pay_alipay).performClick();
        idle();
        // Pressing submit both creates the order on the server and starts an Alipay payment, so
        // the asserts below check the stored order even though payment did not go through.
        create.findViewById(R.id.tv_submit).performClick();
        // Alipay's stand-in answers "not paid": the order stays unpaid
        assertTrue(App.toasted("支付取消"));
        List<OrderApi.Order> orders = server.store.orders.all(account.id);
        assertEquals(1, orders.size());
        OrderApi.Order order = orders.get(0);
        assertEquals(Integer.valueOf(102), order.serviceParameterId);
        assertEquals(Integer.valueOf(2), order.num);
        // The stored actual price matches the ¥337 the screen showed for count 2, and status 0 is
        // the unpaid state that the list later labels as awaiting payment.
        assertEquals(337.0, order.actualPrice, 0.001);
        assertEquals("请带鞋套", order.remarks);
        assertEquals("张三", order.userName);
        assertEquals(Integer.valueOf(0), order.status);
        assertEquals(1, order.payRequests.size());
        // Each payment attempt is recorded on the order. The "1:" prefix goes with the Alipay
        // button, whereas the WeChat test below sees "2:".
        assertTrue(order.payRequests.get(0).startsWith("1:"));
    }

    @Test
    public void theResultPageGoesBackToTheMainScreen() throws Exception {
        Store.Account account = signIn();
        OrderApi.Order order = order(account, 1);
        // type 1 is the payment-success form of the result screen. orderId is forwarded to the
        // detail screen, and appointmentTime is shown as given.
        ARouter.getInstance().build("/order/result/activity").withInt("type", 1).withInt("orderId", order.id)
                .withString("orderNo", order.orderNum).withString("appointmentTime", "12月16日(二) 10:30").navigation();
        Activity result = App.open(App.awaitNextActivity(Duration.ZERO));
        assertTrue(result instanceof OrderResultActivity);
        assertEquals("支付成功", text(result, R.id.tv_result));
        assertEquals("预计上门时间 12月16日(二) 10:30", text(result, R.id.tv_msg));
        result.findViewById(R.id.btn_detail).performClick();
        Intent detail = App.awaitNextActivity(Duration.ZERO);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals((int) order.id, detail.getIntExtra("orderId", 0));
        idle();
        // Back from the result screen starts MainActivity rather than just returning to whatever
        // screen came before.
        result.onBackPressed();
        Intent main = App.awaitNextActivity(Duration.ZERO);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void orderingNeedsAnAddressAndWechatIsNotInstalled() throws Exception {
        Store.Account account = signIn();
        // With the only address no longer default, the create screen has no address, and
        // submitting must stop before any order is made.
        server.store.mine.addresses(account.id).get(0).whetherDefault = 0;
        ServiceResult.ServiceInfo info = new ServiceResult.ServiceInfo();
        info.setId(101);
        info.setParameterName("日常保洁 2小时");
        info.setCharges(80d);
        ARouter.getInstance().build("/order/create/activity").withSerializable("params", info).navigation();
        Activity create = App.open(App.awaitNextActivity(Duration.ZERO));
        App.settle();
        // App.settle lets the screen finish its start-up loading first, so the missing address is
        // the cause of the refusal and not a load still running.
        create.findViewById(R.id.tv_submit).performClick();
        assertTrue(App.toasted("请选择服务地址"));
        assertTrue(server.store.orders.all(account.id).isEmpty());

        // the address is picked from the address list, which returns it
        idle();
        create.findViewById(R.id.cl_address_default).performClick();
        Intent pickIntent = App.awaitNextActivity(Duration.ZERO);
        // The address screen is opened in pick mode. Tapping a row then finishes it with the
        // address as its result instead of opening the address for editing.
        assertTrue(pickIntent.getBooleanExtra("isPick", false));
        Activity pick = App.open(pickIntent);
        assertTrue(App.waitFor(() -> count(pick, R.id.rv_list) == 1));
        row(list(pick, R.id.rv_list), 0).findViewById(R.id.item_content).performClick();
        assertTrue(pick.isFinishing());
        // Handing the pick result back fills the create screen's address, which is what allows the
        // second submit to go through.
        shadowOf(create).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("3栋 502", text(create, R.id.tv_address_detail));
        idle();
        create.findViewById(R.id.tv_submit).performClick();
        assertTrue(App.toasted("您还没有安装微信"));
        assertEquals(1, server.store.orders.all(account.id).size());
        // No pay button was pressed here, so this request went through the screen's default
        // channel, recorded with the "2:" prefix. The order is still created even though payment
        // cannot start.
        assertTrue(server.store.orders.all(account.id).get(0).payRequests.get(0).startsWith("2:"));
    }

    // ---------------------------------------------------------------- 7. my orders

    @Test
    public void myOrdersTabsAndTheirActions() throws Exception {
        Store.Account account = signIn();
        // Three orders in three states: unpaid as created, paid once (paid), and paid then
        // completed (done). Each is one order newer than the one before.
        OrderApi.Order unpaid = order(account, 1);
        OrderApi.Order paid = order(account, 2);
        server.store.orders.paid(paid.id, 1);
        OrderApi.Order done = order(account, 3);
        server.store.orders.paid(done.id, 2);
        server.store.orders.done(done.id);

        Activity list = App.route("/order/list/activity");
        assertTrue(App.waitFor(() -> count(list, R.id.rvList) == 3));
        RecyclerView rows = list(list, R.id.rvList);
        // newest first: done, paid, unpaid
        assertEquals("已完成", text(row(rows, 0), R.id.tv_status));
        assertEquals("待服务", text(row(rows, 1), R.id.tv_status));
        assertEquals("待付款", text(row(rows, 2), R.id.tv_status));

        SlidingTabLayout tabs = list.findViewById(R.id.tab_layout);
        // Tab 1 holds only unpaid orders and tab 3 only completed ones. The extra holder check
        // waits until the new tab's list has actually bound its row.
        tabs.setCurrentTab(1);
        assertTrue(App.waitFor(() -> count(list, R.id.rvList) == 1 && list(list, R.id.rvList).findViewHolderForAdapterPosition(0) != null));
        assertEquals("待付款", text(row(list(list, R.id.rvList), 0), R.id.tv_status));
        tabs.setCurrentTab(3);
        assertTrue(App.waitFor(() -> count(list, R.id.rvList) == 1 && list(list, R.id.rvList).findViewHolderForAdapterPosition(0) != null));
        assertEquals("已完成", text(row(list(list, R.id.rvList), 0), R.id.tv_status));
        tabs.setCurrentTab(0);
        assertTrue(App.waitFor(() -> count(list, R.id.rvList) == 3));
        rows = list(list, R.id.rvList);

        // cancel the unpaid order
        assertEquals("取消订单", text(row(rows, 2), R.id.btn_02));
        // Cancelling on the oldest row marks it as status 6. The row stays in the all-orders tab
        // with a cancelled status instead of leaving the list.
        row(rows, 2).findViewById(R.id.btn_02).performClick();
        confirmDialog();
        assertTrue(App.waitFor(() -> unpaid.status == 6));
        assertTrue(App.waitFor(() -> count(list, R.id.rvList) == 3 && "已取消".equals(text(row(list(list, R.id.rvList), 2), R.id.tv_status))));

        // delete the done one
        rows = list(list, R.id.rvList);
        assertEquals("删除订单", text(row(rows, 0), R.id.btn_03));
        // Deleting the completed order removes it from the list and flags it as deleted in the
        // store, so the list drops to 2 rows: paid at 0, the cancelled one at 1.
        row(rows, 0).findViewById(R.id.btn_03).performClick();
        confirmDialog();
        assertTrue(App.waitFor(() -> count(list, R.id.rvList) == 2));
        assertTrue(done.deleted);

        // detail and rebuy
        rows = list(list, R.id.rvList);
        idle();
        // On the paid row, button 02 opens the detail screen with that order's id. On the
        // cancelled row, button 01 re-buys it, opening the create screen with parameter 101's
        // ServiceInfo.
        row(rows, 0).findViewById(R.id.btn_02).performClick();
        Intent detail = App.awaitNextActivity(Duration.ZERO);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals((int) paid.id, detail.getIntExtra("orderId", 0));
        idle();
        assertEquals("再次购买", text(row(rows, 1), R.id.btn_01));
        // The rows held here were read before the detail click, which is harmless because the
        // click on a row's button does not change the list.
        row(rows, 1).findViewById(R.id.btn_01).performClick();
        Intent rebuy = App.awaitNextActivity(Duration.ZERO);
        assertEquals(OrderCreateActivity.class.getName(), rebuy.getComponent().getClassName());
        ServiceResult.ServiceInfo info = (ServiceResult.ServiceInfo) rebuy.getSerializableExtra("params");
        assertEquals(Integer.valueOf(101), info.getId());
    }

    // ---------------------------------------------------------------- 8. order detail

    @Test
    public void detailCancelsThenDeletesAnUnpaidOrder() throws Exception {
        Store.Account account = signIn();
        // Two of parameter 101 at 80 each, so the detail shows a total of ¥160 and a count of 2.
        OrderApi.Order order = order(account, 2);
        ARouter.getInstance().build("/order/detail/activity").withInt("orderId", order.id).navigation();
        Activity detail = App.open(App.awaitNextActivity(Duration.ZERO));
        assertTrue(App.waitFor(() -> "订单待支付".equals(text(detail, R.id.tv_status))));
        assertEquals("日常保洁 2小时", text(detail, R.id.tv_service_params_name));
        assertEquals("2", text(detail, R.id.tv_service_count));
        assertEquals("¥160", text(detail, R.id.tv_fee_total));
        assertEquals(String.format("订单编号:    %s", order.orderNum), text(detail, R.id.tv_order_no));

        // pay: the sheet's Alipay item, then Alipay's stand-in answers "not paid"
        detail.findViewById(R.id.btn_01).performClick();
        // The pay button opens a sheet; choosing Alipay records exactly one payment request, and
        // the unpaid order keeps its cancel button.
        pickInSheet("支付宝");
        assertTrue(App.toasted("支付取消"));
        assertEquals(1, order.payRequests.size());

        assertEquals("取消订单", text(detail, R.id.btn_03));
        detail.findViewById(R.id.btn_03).performClick();
        // Button 03 changes role with the order's state: it cancels an unpaid order and deletes a
        // cancelled one, each after a confirm dialog.
        confirmDialog();
        assertTrue(App.waitFor(() -> "订单已取消".equals(text(detail, R.id.tv_status))));
        assertEquals(Integer.valueOf(6), order.status);

        assertEquals("删除订单", text(detail, R.id.btn_03));
        idle();
        detail.findViewById(R.id.btn_03).performClick();
        confirmDialog();
        assertTrue(App.toasted("订单已删除"));
        assertTrue(order.deleted);
        // After deleting, the screen closes itself with a delay. Letting 1.6 seconds of looper
        // time pass is enough for it to be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(detail.isFinishing());
    }

    // ---------------------------------------------------------------- 9. refunds

    @Test
    public void refundIsAskedForThenCancelledFromTheRefundList() throws Exception {
        Store.Account account = signIn();
        OrderApi.Order order = order(account, 1);
        // Once paid, the detail shows the order awaiting service, and its button 03 offers a
        // refund instead of a cancel.
        server.store.orders.paid(order.id, 1);
        ARouter.getInstance().build("/order/detail/activity").withInt("orderId", order.id).navigation();
        Activity detail = App.open(App.awaitNextActivity(Duration.ZERO));
        assertTrue(App.waitFor(() -> "待服务".equals(text(detail, R.id.tv_status))));
        assertEquals("申请退款", text(detail, R.id.btn_03));
        detail.findViewById(R.id.btn_03).performClick();
        Intent refundIntent = App.awaitNextActivity(Duration.ZERO);
        assertEquals(OrderRefundActivity.class.getName(), refundIntent.getComponent().getClassName());

        Activity refund = App.open(refundIntent);
        assertEquals("申请退款", text(refund, R.id.tv_title));
        // One of parameter 101 at 80 gives a refund amount of ¥80.00, shown with two decimals even
        // though the order screens show whole yuan.
        assertEquals("¥80.00", text(refund, R.id.tv_refundAmount));
        refund.findViewById(R.id.btn_submit).performClick();
        assertTrue(App.toasted("请选择原因"));
        idle();
        refund.findViewById(R.id.container_reason).performClick();
        // A reason from the sheet is required: submitting without one only toasts. The description
        // typed next is optional text stored beside the reason.
        pickInSheet("不想要了");
        assertEquals("不想要了", text(refund, R.id.tv_reason));
        ((EditText) refund.findViewById(R.id.et_desc)).setText("临时有事");
        refund.findViewById(R.id.btn_submit).performClick();
        assertTrue(App.waitFor(refund::isFinishing));
        // A successful submit finishes the refund screen with RESULT_OK and opens the result
        // screen with type 2, the refund form, while the store sets refundStatus to 1.
        assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());
        Intent result = App.awaitNextActivity(Duration.ZERO);
        assertEquals(OrderResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("type", 0));
        assertEquals(Integer.valueOf(1), order.refundStatus);
        assertEquals("不想要了", server.store.orders.refundOf(order.id).reason);
        assertEquals("临时有事", server.store.orders.refundOf(order.id).description);

        // the detail reloads on the refund screen's result
        shadowOf(detail).receiveResult(refundIntent, Activity.RESULT_OK, null);
        assertTrue(App.waitFor(() -> "审核中".equals(text(detail, R.id.tv_status))));
        assertEquals("取消退款", text(detail, R.id.btn_03));

        // The refund list shows only orders with a refund under way. Cancelling it there through
        // the confirm dialog empties the list and sets refundStatus back to 0.
        Activity refunds = App.route("/order/refund/list/activity");
        assertTrue(App.waitFor(() -> count(refunds, R.id.rv_list) == 1));
        View row = row(list(refunds, R.id.rv_list), 0);
        assertEquals("审核中", text(row, R.id.tv_refundStatus));
        assertEquals("取消退款", text(row, R.id.action_view));
        row.findViewById(R.id.action_view).performClick();
        confirmDialog();
        assertTrue(App.waitFor(() -> count(refunds, R.id.rv_list) == 0));
        assertEquals(Integer.valueOf(0), order.refundStatus);
    }

    @Test
    public void aRefusedRefundCanBeDeletedFromTheRefundList() throws Exception {
        Store.Account account = signIn();
        OrderApi.Order order = order(account, 1);
        server.store.orders.paid(order.id, 1);
        // Records a refused refund with its reason straight in the store, without any screen.
        server.store.orders.decideRefund(order.id, false, "已超过退款期限");
        // The second order is unpaid and has no refund, so the refund list must show one row, and
        // deleting that row must leave this order untouched.
        OrderApi.Order other = order(account, 1);
        Activity refunds = App.route("/order/refund/list/activity");
        assertTrue(App.waitFor(() -> count(refunds, R.id.rv_list) == 1));
        View row = row(list(refunds, R.id.rv_list), 0);
        assertEquals("退款失败", text(row, R.id.tv_refundResult));
        assertEquals("已超过退款期限", text(row, R.id.tv_reasonTitle));
        assertEquals("删除记录", text(row, R.id.action_view));
        row.findViewById(R.id.action_view).performClick();
        confirmDialog();
        assertTrue(App.waitFor(() -> count(refunds, R.id.rv_list) == 0));
        assertTrue(order.deleted);
        // Deleting a refund record deletes the order itself, flagged in the store, not just the
        // refund entry.
        assertFalse(other.deleted);
    }

    // ---------------------------------------------------------------- 10. evaluations

    @Test
    public void evaluationTabsAndEvaluatingAnOrder() throws Exception {
        Store.Account account = signIn();
        OrderApi.Order first = order(account, 1);
        OrderApi.Order second = order(account, 2);
        // Both orders are paid once and completed, so both are waiting for an evaluation; tab 0
        // lists them and tab 1 starts empty.
        for (OrderApi.Order order : new OrderApi.Order[]{first, second}) {
            server.store.orders.paid(order.id, 1);
            server.store.orders.done(order.id);
        }
        Activity tabs = App.route("/order/evaluate/activity");
        assertTrue(App.waitFor(() -> count(tabs, R.id.rv_list) == 2));
        ((SlidingTabLayout) tabs.findViewById(R.id.tab_layout)).setCurrentTab(1);
        assertTrue(App.waitFor(() -> count(tabs, R.id.rv_list) == 0));
        ((SlidingTabLayout) tabs.findViewById(R.id.tab_layout)).setCurrentTab(0);
        assertTrue(App.waitFor(() -> count(tabs, R.id.rv_list) == 2));

        // the pending row's button opens the evaluation screen for that order
        View row = row(list(tabs, R.id.rv_list), 0);
        assertEquals("评价", text(row, R.id.btn_rating));
        // Row 0 is the newer order, so the rating button opens the edit screen for the second
        // order's id.
        row.findViewById(R.id.btn_rating).performClick();
        Intent editIntent = App.awaitNextActivity(Duration.ZERO);
        assertEquals(OrderEvaluateEditActivity.class.getName(), editIntent.getComponent().getClassName());
        assertEquals((int) second.id, editIntent.getIntExtra("orderId", 0));

        Activity edit = App.open(editIntent);
        assertEquals("日常保洁 2小时", text(edit, R.id.tv_service_name));
        edit.findViewById(R.id.btn_submit).performClick();
        assertTrue(App.toasted("请输入您的服务评价吧~"));
        ViewGroup quality = edit.findViewById(R.id.mRatingBar_01);
        // Tapping the child at index 3 gives a quality of 4 and index 2 gives an efficiency of 3.
        // The untouched attitude bar stays at 5, as the stored evaluation shows.
        quality.getChildAt(3).performClick();
        ViewGroup efficiency = edit.findViewById(R.id.mRatingBar_03);
        efficiency.getChildAt(2).performClick();
        ((EditText) edit.findViewById(R.id.et_evaluate)).setText("师傅很专业");
        // a photo, as the photo picker would hand it over
        java.io.File photo = java.io.File.createTempFile("evaluate", ".jpg");
        // A few bytes in a temporary file give the image adapter a real path to upload. They are
        // added through the private imageAdapter field, as a picked photo would be.
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        java.lang.reflect.Field images = OrderEvaluateEditActivity.class.getDeclaredField("imageAdapter");
        images.setAccessible(true);
        ((com.caldalia.android.ufamily.mvp.ui.adapter.ImageAdapter) images.get(edit)).addData(java.util.Collections.singletonList(photo.getPath()));
        idle();
        edit.findViewById(R.id.btn_submit).performClick();
        assertTrue(App.waitFor(edit::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        OrderApi.Evaluation evaluation = server.store.orders.evaluationOf(second.id);
        assertEquals(4, evaluation.serviceQuality);
        // Submitting without a comment only toasts. With ratings, comment and photo it finishes
        // with RESULT_OK, stores the evaluation and moves the order to status 5.
        assertEquals(5, evaluation.serviceAttitude);
        assertEquals(3, evaluation.workEfficiency);
        assertEquals("师傅很专业", evaluation.comments);
        assertNotNull(evaluation.img);
        // The image URL's last path segment must be a key of the store's uploads, which ties the
        // stored evaluation to the photo the screen uploaded.
        String key = evaluation.img.substring(evaluation.img.lastIndexOf('/') + 1);
        assertTrue(evaluation.img, server.store.social.uploads.containsKey(key));
        assertEquals(Integer.valueOf(5), second.status);

        // the evaluated order moves to the other tab
        shadowOf(tabs).receiveResult(editIntent, Activity.RESULT_OK, null);
        // The result from the edit screen makes the pending tab reload, leaving 1 order. The
        // evaluated tab is refreshed by hand with autoRefresh on the SmartRefreshLayout that wraps
        // the list.
        assertTrue(App.waitFor(() -> count(tabs, R.id.rv_list) == 1));
        ((SlidingTabLayout) tabs.findViewById(R.id.tab_layout)).setCurrentTab(1);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh =
                (com.scwang.smartrefresh.layout.SmartRefreshLayout) list(tabs, R.id.rv_list).getParent();
        refresh.autoRefresh();
        assertTrue(App.waitFor(() -> count(tabs, R.id.rv_list) == 1));
        assertEquals("日常保洁 2小时", text(row(list(tabs, R.id.rv_list), 0), R.id.tv_service_spec));
        // The first order was never evaluated, so the store holds no evaluation for it.
        assertNull(server.store.orders.evaluationOf(first.id));
    }

    /** Rule: a screen recreated by the system (a rotation, say) keeps each order tab's status. */
    @Test
    public void recreatedOrderTabsKeepTheirStatus() throws Exception {
        Store.Account account = signIn();
        // One unpaid order and three completed ones; setting an Evaluation directly on two of them
        // marks those two as evaluated without using the edit screen.
        order(account, 1);
        for (int i = 0; i < 3; i++) {
            OrderApi.Order done = order(account, 2);
            server.store.orders.paid(done.id, 1);
            server.store.orders.done(done.id);
            if (i > 0) {
                done.evaluation = new OrderApi.Evaluation();
            }
        }
        // the second tab: 1 unpaid order of 4, and 2 evaluated orders against 1 waiting
        for (String path : new String[]{"/order/list/activity", "/order/evaluate/activity"}) {
            ARouter.getInstance().build(path).navigation();
            Intent intent = App.awaitNextActivity(Duration.ZERO);
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup().recreate() destroys the screen and builds it again from its saved state, as
            // a rotation would, before tab 1 is selected.
            androidx.fragment.app.FragmentActivity screen = (androidx.fragment.app.FragmentActivity)
                    org.robolectric.Robolectric.buildActivity(type, intent).setup().recreate().get();
            ((SlidingTabLayout) screen.findViewById(R.id.tab_layout)).setCurrentTab(1);
            boolean evaluations = path.contains("evaluate");
            assertTrue(path, App.waitFor(() -> {
                // Tab fragments are looked up by the "android:switcher:<pager id>:<position>" tag
                // that a FragmentPagerAdapter gives them, here position 1 in the vp_content pager.
                View tab = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":1").getView();
                RecyclerView rows = tab == null ? null : tab.findViewById(evaluations ? R.id.rv_list : R.id.rvList);
                // The order list's tab 1 must hold the 1 unpaid order of 4, and the evaluation tab
                // 1 the 2 evaluated orders. The list id differs between the two screens.
                return rows != null && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == (evaluations ? 2 : 1);
            }));
        }
    }
}
