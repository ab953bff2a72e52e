/*
 * Robolectric tests that drive the decoration-order screens end to end against the shared
 * in-process server store from ServerTest. Each test signs in a fresh account, seeds projects,
 * appointments and cameras through server.store.decorations, opens screens by ARouter path or by
 * clicking, and takes each new screen with App.openNext. Loads are asynchronous, so checks wait
 * through App.waitFor before reading views. Video behaviour is checked through the EZOpenSDK
 * singleton's recorded last calls (lastRealPlay, lastSearch, lastPlayback, lastPtz). Lists go
 * through laidOut before any view holder is read.
 */
package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.mvp.http.entity.helper.GMDeviceInfo;
import com.caldalia.android.ufamily.mvp.ui.page.service.gm.GMOrderActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.gm.GMOrderDetailActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.gm.GMOrderVideoActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.gm.GMPreviewActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.gm.playback.GMOrderVideoPlayBackActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.gm.playback.GMOrderVideoPlayBackListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.videogo.openapi.EZOpenSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicLong;

import standin.GmApi;
import standin.Store;

/** Decoration orders: the project list, a project, its live cameras and their recordings, the 3D preview. */
@RunWith(RobolectricTestRunner.class)
public class GmOrderTest extends ServerTest {
    /**
     * Source of phone numbers for new accounts; incrementAndGet makes the first one 13700008801,
     * so each signIn in this class gets a distinct phone and no test reuses another's account.
     */
    private static final AtomicLong phones = new AtomicLong(13700008800L);

    /**
     * Creates a store account under the next phone number, names it, and returns whatever
     * App.signIn hands back; a second call in one test switches to a different user.
     */
    private static Store.Account signIn() {
        Store.Account account = server.store.newAccount(String.valueOf(phones.incrementAndGet()));
        account.nickName = "李四";
        return App.signIn(account);
    }

    /**
     * RecyclerView binds and attaches view holders only during layout, so
     * findViewHolderForAdapterPosition returns null until this runs. The exact 1000 by 4000 pixel
     * box is tall enough for the few rows these tests read.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /**
     * Returns -1 while no adapter is set, so waits such as rows == 2 or rows > 0 stay false until
     * data arrives. The cast assumes every list here uses a BaseQuickAdapter.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Works on a row's item view or on an activity's decor view. It throws if the id is missing or
     * is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void projectLiveCameraAndRecordingPlayback() throws Exception {
        Store.Account account = signIn();
        // The older project is contracted first, and the asserts below expect the later contract
        // at position 0, so the list shows the newest project on top.
        GmApi.Project older = server.store.decorations.contract(account, "春华苑1栋101 旧房改造", 2, 1, "春华苑1栋101", 60f, 80000, 20000);
        GmApi.Project project = server.store.decorations.contract(account, "春华苑3栋502 新房装修", 1, 3, "春华苑3栋502", 89.5f, 150000, 45000);
        // Moving the project to phase 3 is what the detail screen later shows as "水电阶段".
        server.store.decorations.phase(project, 3);
        project.projectManagerName = "王经理";
        project.projectManagerPhone = "13911110000";
        GmApi.Device camera = server.store.decorations.camera(project, "E12345678", "ABCDEF", "客厅");

        // "装修订单" (the mine tab and the services tab open the list with type 1)
        ARouter.getInstance().build("/order/gm/working/activity").withInt("type", 1).navigation();
        Activity list = App.openNext(GMOrderActivity.class);
        RecyclerView projects = list.findViewById(R.id.rv_list);
        assertTrue(App.waitFor(() -> rows(projects) == 2));
        laidOut(projects);
        assertEquals("春华苑3栋502 新房装修", text(projects.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        assertEquals(older.projectName, text(projects.findViewHolderForAdapterPosition(1).itemView, R.id.tv_title));

        projects.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = App.openNext(GMOrderDetailActivity.class);
        assertTrue(App.waitFor(() -> "春华苑3栋502 新房装修".equals(text(detail.getWindow().getDecorView(), R.id.tv_project_info_name))));
        assertEquals("水电阶段", text(detail.getWindow().getDecorView(), R.id.tv_project_info_state));
        assertEquals(project.projectOrderNum, text(detail.getWindow().getDecorView(), R.id.tv_order_no));
        // The rest amount is the total minus the amount paid, shown as a float: 150000 - 45000 =
        // 105000, rendered "¥105000.0".
        assertEquals("¥105000.0", text(detail.getWindow().getDecorView(), R.id.tv_order_rest_amount));
        View video = detail.findViewById(R.id.container_video);
        assertEquals(View.VISIBLE, video.getVisibility());

        // live view: the first camera plays with the device serial, verify code and token the server gave
        video.performClick();
        Activity live = App.openNext(GMOrderVideoActivity.class);
        EZOpenSDK sdk = EZOpenSDK.getInstance();
        assertTrue(App.waitFor(() -> live.findViewById(R.id.container_video_loading).getVisibility() == View.GONE));
        assertEquals("E12345678", sdk.lastRealPlay.deviceSerial);
        assertEquals(1, sdk.lastRealPlay.cameraNo);
        assertEquals("ABCDEF", sdk.lastRealPlay.verifyCode);
        assertEquals(camera.accessToken, sdk.lastRealPlay.accessToken);

        // the recordings of the last seven days, newest day first
        live.findViewById(R.id.tv_video_playback).performClick();
        // The intent is taken without launching it so its extras can be checked first; App.open
        // then starts it.
        Intent toList = App.awaitNextActivity(Duration.ZERO);
        assertEquals(GMOrderVideoPlayBackListActivity.class.getName(), toList.getComponent().getClassName());
        assertEquals("E12345678", ((GMDeviceInfo) toList.getSerializableExtra("deviceInfo")).getDeviceSerial());
        Activity recordings = App.open(toList);
        RecyclerView days = recordings.findViewById(R.id.rv_list);
        assertTrue(App.waitFor(() -> rows(days) > 0));
        assertEquals("E12345678", sdk.lastSearch.deviceSerial);
        // The search window is exactly seven days: 7 × 24 × 3600 × 1000 = 604,800,000 ms.
        assertEquals(7L * 24 * 3600 * 1000, sdk.lastSearch.stopMillis - sdk.lastSearch.startMillis);
        // The newest expected recording starts at the top of the previous hour: at 14:37 this
        // gives 13:00 today. Shortly after midnight it falls on the previous day, and the date
        // header expectation follows it because both come from this value.
        Calendar newest = Calendar.getInstance();
        newest.set(Calendar.MINUTE, 0);
        newest.set(Calendar.SECOND, 0);
        newest.set(Calendar.MILLISECOND, 0);
        newest.add(Calendar.HOUR_OF_DAY, -1);
        laidOut(days);
        View today = days.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(newest.getTime()), text(today, R.id.tv_title));
        // Each day row holds its own nested list of files, which needs its own layout before its
        // holders exist.
        RecyclerView files = laidOut(today.findViewById(R.id.rv_child));
        View first = files.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(newest.getTime()), text(first, R.id.tv_time));

        // playing a recording asks the camera for that file's time range
        first.performClick();
        Activity playback = App.openNext(GMOrderVideoPlayBackActivity.class);
        assertTrue(App.waitFor(() -> playback.findViewById(R.id.container_loading).getVisibility() == View.GONE));
        assertEquals("E12345678", sdk.lastPlayback.deviceSerial);
        assertEquals("ABCDEF", sdk.lastPlayback.verifyCode);
        // The playback range is that file's hour, start to start + 3,600,000 ms, which the screen
        // shows as total time "01:00:00".
        assertEquals(newest.getTimeInMillis(), sdk.lastPlayback.startMillis);
        assertEquals(newest.getTimeInMillis() + 3600_000L, sdk.lastPlayback.stopMillis);
        assertEquals("01:00:00", text(playback.getWindow().getDecorView(), R.id.tv_total_time));
    }

    @Test
    public void appointmentsAndAProjectWithoutCamerasOr3dPreview() throws Exception {
        Store.Account account = signIn();
        // The first argument 4 is the appointment kind; the row's tag shows it as "免费设计".
        server.store.decorations.appoint(account, 4, "李四", "13922223333", "春华苑5栋201", 120f, LocalDateTime.now().plusDays(2));
        GmApi.Project project = server.store.decorations.contract(account, "春华苑5栋201 新房装修", 1, 5, "春华苑5栋201", 120f, 200000, 60000);
        project.designSketchUrl = "https://3d.example.com/pano/201";

        // "预约订单" (type 0): the appointments, which open nothing
        ARouter.getInstance().build("/order/gm/working/activity").withInt("type", 0).navigation();
        Activity appointments = App.openNext(GMOrderActivity.class);
        RecyclerView list = appointments.findViewById(R.id.rv_list);
        assertTrue(App.waitFor(() -> rows(list) == 1));
        laidOut(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("免费设计", text(row, R.id.qmui_tag_view));
        // The expected phone line includes the label and its padding spaces exactly as the row
        // renders them.
        assertEquals("电话:             13922223333", text(row, R.id.tv_appointment_consignee_phone));

        // a project with no camera has no live-video entry; its 3D drawing opens in the preview page
        ARouter.getInstance().build("/order/gm/detail/activity").withInt("orderId", project.id).withString("title", project.projectName).navigation();
        Activity detail = App.openNext(GMOrderDetailActivity.class);
        assertTrue(App.waitFor(() -> project.projectName.equals(text(detail.getWindow().getDecorView(), R.id.tv_project_info_name))));
        assertEquals(View.GONE, detail.findViewById(R.id.container_video).getVisibility());
        View preview3d = detail.findViewById(R.id.tv_house_3d_pre);
        assertEquals(View.VISIBLE, preview3d.getVisibility());
        preview3d.performClick();
        Activity preview = App.openNext(GMPreviewActivity.class);
        WebView web = preview.findViewById(R.id.webView);
        assertEquals("https://3d.example.com/pano/201", shadowOf(web).getLastLoadedUrl());

        // another user's project is not found
        signIn();
        // a user takes longer than the router's double-tap guard (500 ms per path) between taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ARouter.getInstance().build("/order/gm/detail/activity").withInt("orderId", project.id).withString("title", "x").navigation();
        Activity foreign = App.openNext(GMOrderDetailActivity.class);
        assertTrue(App.toasted("订单不存在"));
        // When the order is not found, the name field stays empty.
        assertEquals("", text(foreign.getWindow().getDecorView(), R.id.tv_project_info_name));
    }

    @Test
    public void liveViewSwitchesCamerasWithTheirTokensAndTurnsThem() throws Exception {
        Store.Account account = signIn();
        GmApi.Project project = server.store.decorations.contract(account, "春华苑7栋301 新房装修", 1, 2, "春华苑7栋301", 100f, 120000, 36000);
        // Cameras are added in order hall, kitchen, balcony, and the position list below shows
        // them in that order at positions 0, 1 and 2.
        GmApi.Device hall = server.store.decorations.camera(project, "E00000001", "AAAAAA", "客厅");
        GmApi.Device kitchen = server.store.decorations.camera(project, "E00000002", "BBBBBB", "厨房");
        // a camera not yet bound to the company's EZVIZ account has no token
        server.store.decorations.camera(project, "E00000003", "CCCCCC", "阳台").accessToken = null;
        ARouter.getInstance().build("/order/gm/detail/activity").withInt("orderId", project.id).withString("title", project.projectName).navigation();
        Activity detail = App.openNext(GMOrderDetailActivity.class);
        assertTrue(App.waitFor(() -> detail.findViewById(R.id.container_video).getVisibility() == View.VISIBLE));
        detail.findViewById(R.id.container_video).performClick();
        Activity live = App.openNext(GMOrderVideoActivity.class);
        EZOpenSDK sdk = EZOpenSDK.getInstance();
        // The SDK singleton keeps its last calls across tests, so the wait matches this project's
        // serial rather than just checking for a non-null call.
        assertTrue(App.waitFor(() -> sdk.lastRealPlay != null && hall.equipmentSerialNumber.equals(sdk.lastRealPlay.deviceSerial)));
        assertEquals(hall.accessToken, sdk.lastRealPlay.accessToken);

        // the second camera plays with its own verify code and token
        RecyclerView cameras = laidOut(live.findViewById(R.id.rv_video_pos));
        assertEquals("厨房", text(cameras.findViewHolderForAdapterPosition(1).itemView, R.id.btn_index));
        cameras.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(App.waitFor(() -> kitchen.equipmentSerialNumber.equals(sdk.lastRealPlay.deviceSerial)));
        assertEquals("BBBBBB", sdk.lastRealPlay.verifyCode);
        assertEquals(kitchen.accessToken, sdk.lastRealPlay.accessToken);

        // holding the left arrow turns that camera left until it is let go
        View left = live.findViewById(R.id.view_controller_left);
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState; only the
        // action matters to the arrow's touch handling.
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Pressing sends a START command for the currently selected camera, which is the kitchen
        // after the switch above.
        assertTrue(App.waitFor(() -> sdk.lastPtz != null && sdk.lastPtz.command.equals("EZPTZCommandLeft EZPTZActionSTART 1")));
        assertEquals(kitchen.equipmentSerialNumber, sdk.lastPtz.deviceSerial);
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Releasing sends the matching STOP command, so the turn lasts only as long as the press.
        assertTrue(App.waitFor(() -> sdk.lastPtz.command.equals("EZPTZCommandLeft EZPTZActionSTOP 1")));

        // a camera without a token does not play
        cameras.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(App.toasted("视频播放失败"));
        // Playback is still tried with that camera's serial, and it fails.
        assertEquals("E00000003", sdk.lastRealPlay.deviceSerial);
        // Once the attempt fails, the loading cover is hidden again.
        assertEquals(View.GONE, live.findViewById(R.id.container_video_loading).getVisibility());

        // without a project the video screen says so and closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No extras are passed, so the video screen has no project to load.
        ARouter.getInstance().build("/order/gm/video/activity").navigation();
        Activity empty = App.openNext(GMOrderVideoActivity.class);
        assertTrue(App.toasted("视频异常!"));
        assertTrue(empty.isFinishing());
    }
}
