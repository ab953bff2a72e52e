/*
 * Drives the housekeeper service request screen under Robolectric and checks the result in the
 * server's store. signIn makes a fresh account in community 1 bound to keeper 501, and openRequest
 * then reaches the screen through the messages tab's service list, so each test calls signIn
 * before openRequest. The first test fills the content, accepts a time in the picker and submits,
 * then reads back the one saved order. The second test checks that the two validation toasts come
 * in order and that nothing is saved. Orders are read per account id, so each test sees only its
 * own.
 */
package com.caldalia.android.ufamily;

import static com.caldalia.android.ufamily.ServiceScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperResult;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.MessageListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import standin.KeeperApi;
import standin.Store;

/** The housekeeper service request screen: content, appointment time, submit. */
@RunWith(RobolectricTestRunner.class)
public class KeeperServiceTest extends ServerTest {
    /**
     * Seed for the phone strings: incrementAndGet gives each signIn in this class a distinct
     * value, so every test gets a new account.
     */
    private static final AtomicLong phones = new AtomicLong(13700007000L);

    /** A new account in community 1, bound to housekeeper 501, signed in. */
    private static Store.Account signIn() {
        Store.Account account = server.store.newAccount(String.valueOf(phones.incrementAndGet()));
        account.lastCommunityId = 1;
        // The binding is written straight into the store, which is why openRequest can expect
        // keeperId 501 on the request intent.
        server.store.keepers.bind(account.id, 501);
        return App.signIn(account);
    }

    /** The screen as the messages tab's housekeeper card opens it for one of the keeper's services. */
    private static Activity openRequest(String title) throws Exception {
        MessageListFragment tab = App.tab(R.id.bnve_neighbor, MessageListFragment.class);
        RecyclerView services = tab.getView().findViewById(R.id.service_recycler);
        // The service list fills only after a request, so the test waits until it has an adapter
        // with rows before reading its data.
        assertTrue(App.waitFor(() -> services.getAdapter() != null && services.getAdapter().getItemCount() > 0));
        List<?> offered = ((BaseQuickAdapter<?, ?>) services.getAdapter()).getData();
        int position = 0;
        // Linear search by service name; a title the keeper does not offer runs past the end, and
        // get throws IndexOutOfBoundsException, which fails the test.
        while (!title.equals(((KeeperResult.KeeperService) offered.get(position)).getServiceName())) {
            position++;
        }
        // Robolectric gives views no size, so the list is scrolled and then measured and laid out
        // at 1080x400 by hand; without this, findViewHolderForAdapterPosition finds no bound row
        // and returns null.
        services.scrollToPosition(position);
        services.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        services.layout(0, 0, 1080, 400);
        services.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.service_layout).performClick();
        // Duration.ZERO expects the click to have started the screen already; the keeperId extra
        // proves the card passes the bound keeper.
        Intent request = App.awaitNextActivity(Duration.ZERO);
        assertEquals(501, request.getIntExtra("keeperId", -1));
        return App.open(request);
    }

    @Test
    public void requestsAService() throws Exception {
        Store.Account account = signIn();
        // The service is chosen by its shown name; the saved order later shows that this name maps
        // to service id 9.
        Activity screen = openRequest("跑腿代购");
        assertEquals("跑腿代购", ((TextView) screen.findViewById(R.id.keeper_service_create_title)).getText().toString());

        ((EditText) screen.findViewById(R.id.keeper_service_content)).setText("帮我买两瓶水送到家");
        // Pressing 确定 in the picker accepts its preset value without choosing one, which is enough
        // to fill the time field.
        screen.findViewById(R.id.container_appoint_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        String time = ((TextView) screen.findViewById(R.id.keeper_service_content_time)).getText().toString();
        // The shown time must be a four-digit year, then two digits each for month, day, hour,
        // minute and second; passing the text as the message shows the actual value if the check
        // fails.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        screen.findViewById(R.id.keeper_service_create_content_button).performClick();
        // The screen finishes once submission succeeds, so the test waits for that before reading
        // the store.
        assertTrue(App.waitFor(screen::isFinishing));
        List<KeeperApi.Order> orders = server.store.keepers.orders(account.id);
        assertEquals(1, orders.size());
        assertEquals(501, orders.get(0).housekeeperAccountId);
        assertEquals(9, orders.get(0).housekeeperServiceId);
        // The order keeps exactly the text that was shown, so the picked time reaches the server
        // unchanged.
        assertEquals(time, orders.get(0).appointTime);
        assertEquals("帮我买两瓶水送到家", orders.get(0).remarks);
    }

    @Test
    public void refusesEmptyContentAndMissingTime() throws Exception {
        Store.Account account = signIn();
        Activity screen = openRequest("取快递");
        View submit = screen.findViewById(R.id.keeper_service_create_content_button);

        // With the content still empty, the content-length check refuses first.
        submit.performClick();
        assertTrue(App.waitFor(() -> "服务内容不能少于2个字".equals(App.toastText())));

        ((EditText) screen.findViewById(R.id.keeper_service_content)).setText("取快递");
        // 取快递 has three characters, which passes the two-character minimum, so the next refusal is
        // the missing time: content is checked before time.
        submit.performClick();
        assertTrue(App.waitFor(() -> "时间不能为空".equals(App.toastText())));
        // Neither refusal closes the screen or creates an order.
        assertFalse(screen.isFinishing());
        assertTrue(server.store.keepers.orders(account.id).isEmpty());
    }
}
