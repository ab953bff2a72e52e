/*
 * Exercises the property-fee screens under Robolectric against the inherited server. Each test
 * signs in, then seeds bills or paid records in server.store.property. It routes to a screen by
 * path, taps rows, and asserts on the text shown and on what the store recorded. Bills carry a
 * type argument, 1 for property fees and 2 for parking, and that type decides which home tile and
 * which history filter show them. Device state lives beyond one test, so clearDevice runs after
 * each test.
 */
package com.caldalia.android.ufamily;

import static com.caldalia.android.ufamily.ServiceScreens.idle;
import static com.caldalia.android.ufamily.ServiceScreens.laidOut;
import static com.caldalia.android.ufamily.ServiceScreens.route;
import static com.caldalia.android.ufamily.ServiceScreens.row;
import static com.caldalia.android.ufamily.ServiceScreens.tapText;
import static com.caldalia.android.ufamily.ServiceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.android.ufamily.mvp.http.entity.resultbak.PayFeeResult;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDateTime;

import standin.ServiceApi;
import standin.Store;

/** Property fees (bills, paying through Alipay or WeChat, history and a record's detail). */
@RunWith(RobolectricTestRunner.class)
public class PropertyFeeTest extends ServerTest {
    /**
     * Runs after every test, passing or failing, so state left on the device by one test does not
     * reach the next.
     */
    @After
    public void clearDevice() {
        ServiceScreens.clearDevice();
    }

    /** Job 4: the owner's property bills; paying through Alipay and WeChat, whose stand-ins leave them unpaid. */
    @Test
    public void ownerSeesBillsAndTriesToPay() throws Exception {
        Store.Account owner = ServiceScreens.signIn(server, true);
        // Two type-1 bills for the same owner: the screen opens on the first and lists both as
        // rooms.
        ServiceApi.Bill first = server.store.property.addBill(owner, 1, 1, "5幢1单元101", 1280.5);
        ServiceApi.Bill second = server.store.property.addBill(owner, 1, 1, "5幢1单元102", 300);

        Activity home = route("/activity/payfeehome");
        RecyclerView tiles = laidOut((RecyclerView) home.findViewById(R.id.recycler_view));
        // Row 0 of the home grid is the property-fee tile; the parking test uses row 1.
        row(tiles, 0).performClick();
        Activity pay = App.open(App.awaitNextActivity(Duration.ZERO));
        // Waits for the loaded bill, whose 1280.5 is shown as it is with the currency suffix.
        assertTrue(App.waitFor(() -> "1280.5元".equals(text(pay, R.id.tvPayAmount))));
        assertEquals("物业缴费", ((com.qmuiteam.qmui.widget.QMUITopBar) pay.findViewById(R.id.qtbView)).getTitleView().getText().toString());
        // The address text carries the community name, which is stripped so only the room is
        // compared.
        assertEquals("5幢1单元101", text(pay, R.id.tvAddress).replace("春华苑", ""));
        assertEquals(owner.phone, text(pay, R.id.tvPayName));
        RecyclerView rooms = laidOut((RecyclerView) pay.findViewById(R.id.rvRoom));
        assertEquals(2, rooms.getAdapter().getItemCount());
        // Picking the second room switches the amount to its bill: 300 is stored as a double, so
        // it reads 300.0.
        row(rooms, 1).performClick();
        idle();
        assertEquals("300.0元", text(pay, R.id.tvPayAmount));

        // Each tap on pay opens the method sheet again; the first pick is Alipay, the second
        // WeChat.
        pay.findViewById(R.id.tvPay).performClick();
        ServiceScreens.pickInSheet("支付宝");
        assertTrue(App.toasted("支付已取消"));
        // The pay request lands on the chosen room's bill, not the first, and its prefix names the
        // method: 1 for Alipay here, 2 for WeChat below.
        assertEquals(1, second.payRequests.size());
        assertTrue(second.payRequests.get(0).startsWith("1:"));

        pay.findViewById(R.id.tvPay).performClick();
        ServiceScreens.pickInSheet("微信");
        assertTrue(App.toasted(pay.getString(R.string.tip_error_wechat)));
        assertEquals(2, second.payRequests.size());
        assertTrue(second.payRequests.get(1).startsWith("2:"));
        // Neither attempt pays: the first bill was never asked for, the second stays unpaid, and
        // the screen stays open for another try.
        assertTrue(first.payRequests.isEmpty());
        assertFalse(second.paid);
        assertFalse(pay.isFinishing());
    }

    /** The parking tile lists the parking bills only. */
    @Test
    public void parkingBillsByTheirType() throws Exception {
        Store.Account owner = ServiceScreens.signIn(server, true);
        // One bill of each type; only the type-2 one should reach the parking screen.
        server.store.property.addBill(owner, 1, 1, "5幢1单元101", 1280.5);
        server.store.property.addBill(owner, 1, 2, "B2-017", 150);
        Activity home = route("/activity/payfeehome");
        row(laidOut((RecyclerView) home.findViewById(R.id.recycler_view)), 1).performClick();
        Activity pay = App.open(App.awaitNextActivity(Duration.ZERO));
        // 150 reads 150.0 and the list below has a single room, so the type-1 bill of 1280.5 was
        // left out.
        assertTrue(App.waitFor(() -> "150.0元".equals(text(pay, R.id.tvPayAmount))));
        assertEquals("车位缴费", ((com.qmuiteam.qmui.widget.QMUITopBar) pay.findViewById(R.id.qtbView)).getTitleView().getText().toString());
        assertEquals(1, ((RecyclerView) pay.findViewById(R.id.rvRoom)).getAdapter().getItemCount());
    }

    /** Only an owner may pay: anyone else is told there is nothing to pay and the screen closes. */
    @Test
    public void onlyAnOwnerMayPay() throws Exception {
        // Signed in as a non-owner that still has a bill of its own, so the refusal rests on the
        // role and not on an empty list.
        Store.Account tenant = ServiceScreens.signIn(server, false);
        server.store.property.addBill(tenant, 1, 1, "6幢2单元201", 99);
        // Opens the pay screen directly with type 1, skipping the home tile.
        Activity pay = route("/activity/payfee", p -> p.withInt("type", 1));
        assertTrue(App.toasted("您没有需缴费的账单"));
        // The close is delayed after the toast; advancing the main looper's clock lets it run, and
        // the room list has stayed empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(pay.isFinishing());
        assertEquals(0, ((RecyclerView) pay.findViewById(R.id.rvRoom)).getAdapter().getItemCount());
    }

    /** An owner with nothing to pay is told so, and the screen closes. */
    @Test
    public void ownerWithoutBills() throws Exception {
        ServiceScreens.signIn(server, true);
        Activity pay = route("/activity/payfee", p -> p.withInt("type", 1));
        assertTrue(App.toasted("您没有需缴费的账单"));
        // One second of looper time is enough here for the delayed close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(pay.isFinishing());
    }

    /** Job 4: the history lists the records paid in the month and of the type picked; another month shows none. */
    @Test
    public void historyListsPaidRecordsByMonthAndType() throws Exception {
        Store.Account owner = ServiceScreens.signIn(server, true);
        ServiceApi.Bill fee = server.store.property.addBill(owner, 1, 1, "5幢1单元101", 1280.5);
        ServiceApi.Bill parking = server.store.property.addBill(owner, 1, 2, "B2-017", 150);
        ServiceApi.Bill lastYear = server.store.property.addBill(owner, 1, 2, "B2-017", 140);
        server.store.property.addBill(owner, 1, 2, "B2-018", 99);
        // the payment stand-ins never pay: the provider's side marks three bills paid
        LocalDateTime now = LocalDateTime.now();
        // Marks bills paid with a type and a time: two this month and one a year back, while the
        // B2-018 bill stays unpaid.
        server.store.property.paid(fee.id, 1, now);
        server.store.property.paid(parking.id, 2, now);
        server.store.property.paid(lastYear.id, 2, now.minusYears(1));

        Activity home = route("/activity/payfeehome");
        home.findViewById(R.id.tv_history).performClick();
        Activity history = App.open(App.awaitNextActivity(Duration.ZERO));
        RecyclerView list = (RecyclerView) history.findViewById(R.id.recycler);
        // this month, all types, from the start
        assertTrue(App.waitFor(() -> list.getAdapter().getItemCount() == 2));

        history.findViewById(R.id.container_type).performClick();
        idle();
        // Picks the third entry of the type popup, which narrows the list to the parking record
        // alone.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(2);
        assertTrue(App.waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("车位费", text(row(list, 0), R.id.title));
        // The cost shows 150.0 for the parking bill of 150.
        assertEquals("150.0", text(row(list, 0), R.id.cost));

        // another month: none
        history.findViewById(R.id.container_month).performClick();
        idle();
        android.view.View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Index 1 is the month wheel and index 0 the year, by the depth-first order numberPickers
        // returns.
        android.widget.NumberPicker month = numberPickers(picker).get(1);
        // Always another month within 1 to 12: 1 goes to 2 and 7 goes to 6, so it never wraps to
        // 0.
        int other = month.getValue() == 1 ? 2 : month.getValue() - 1;
        // NumberPicker.setValue does not notify its change listener, but the hidden
        // setValueInternal called with notify true does, as a user's scroll would, so the dialog
        // sees the new month.
        Method turn = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(month, other, true);
        // Confirming applies the month: the label shows it, and the reload finds no records, so
        // the list empties with a toast.
        tapText(picker, "确定");
        assertEquals(other + "月", text(history, R.id.tv_month));
        assertTrue(App.toasted("没有查询到账单"));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The month picker's wheels (year, month), in order. */
    private static java.util.List<android.widget.NumberPicker> numberPickers(android.view.View view) {
        // Collects depth-first in child order, so wheels come out in layout order; a view holding
        // no pickers gives an empty list.
        java.util.List<android.widget.NumberPicker> found = new java.util.ArrayList<>();
        if (view instanceof android.widget.NumberPicker) {
            found.add((android.widget.NumberPicker) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                found.addAll(numberPickers(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** Job 4: a fee record's detail. */
    @Test
    public void historyRecordDetail() throws Exception {
        ServiceScreens.signIn(server, true);
        // A fee record is built from JSON rather than fetched and passed straight to the detail
        // screen as a Serializable extra; its type 2 makes the message name the parking fee.
        PayFeeResult record = new Gson().fromJson("{\"id\":7,\"type\":2,\"ownerName\":\"住户\",\"ownerPhone\":\"13700006001\","
                + "\"referenceNo\":\"B2-017\",\"communityName\":\"春华苑\",\"createTime\":\"2026-11-01\",\"payableAmount\":150.0,"
                + "\"paymentAmount\":150.0,\"payTypeName\":\"支付宝\",\"payTime\":\"2026-11-03 10:00:00\"}", PayFeeResult.class);
        Activity detail = route("/activity/payfeehistorydetail", p -> p.withSerializable("result", record));
        assertEquals("150.0", text(detail, R.id.tv_money));
        assertEquals("您好，您已成功缴纳车位费", text(detail, R.id.tv_message));
        RecyclerView rows = laidOut((RecyclerView) detail.findViewById(R.id.recycler));
        // The detail lists nine rows for this record, among them the parking-space label and its
        // number.
        assertEquals(9, rows.getAdapter().getItemCount());
        assertTrue(ServiceScreens.withText(rows, "车位号") != null);
        assertTrue(ServiceScreens.withText(rows, "B2-017") != null);
    }
}
