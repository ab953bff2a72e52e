/*
 * Exercises the door features through the app's screens and checks their effects in the server's
 * houses store. signIn creates a fresh owner for each test and logs into the door cloud, blocking
 * until the login callback answers. The ring tests set a GPS fix near or away from the gate with
 * placePhoneAt, press the ring with holdRing until the door dialog shows, and pick a row with
 * choose. They then count the remote-opening records for that phone. Other tests compare the
 * passes and visitor passwords shown with the ones the store issued, open the record list, and
 * drive the camera capture and face registration.
 */
package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.hardware.Camera;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.mvp.ui.page.mine.face.FacePrewActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.door.DoorAccessOLActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.door.DoorAccessPassActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.door.DoorAccessZgActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.door.DoorRecordActivity;
import com.caldalia.android.ufamily.utils.location.MapCoordTransform;
import com.fenlanor.mclient.client.ZghlMClient;
import com.fenlanor.mclient.client.ZghlStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import standin.Store;

/** Door access (ring, passes, visitor passwords, records) and the face, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DoorTest extends ServerTest {
    /** Signs a new owner in, with a room in community 1, and into the door cloud as sign-in does. */
    static Store.Account signIn(String phone) throws Exception {
        // The resident's name takes the phone's last four digits: 13600000001 gives 住户0001.
        Store.Account account = HouseTest.newOwner(phone, "住户" + phone.substring(7), "7幢");
        // A one-element array lets the anonymous listener write back. It stays null until either
        // callback runs, which is what the wait below polls for.
        String[] outcome = new String[1];
        ZghlMClient.getInstance().login(phone, new ZghlStateListener() {
            @Override
            public void onError(int code, String error) {
                outcome[0] = "error " + code + " " + error;
            }

            @Override
            public void onSuccess(int code, String msg) {
                outcome[0] = "ok";
            }
        });
        assertTrue(App.waitFor(() -> outcome[0] != null));
        // Comparing with "ok" puts the error code and text into the failure message when the login
        // failed.
        assertEquals("ok", outcome[0]);
        return account;
    }

    /** Puts the phone at a GPS point whose map (GCJ-02) position is lon,lat, give or take a metre. */
    private static void placePhoneAt(double lon, double lat) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The conversion only runs from WGS-84 to the map system, so the WGS point is found by
        // iteration. Start at the target, convert, and shift the guess by how far the converted
        // point misses lon,lat, five times over.
        double wgsLon = lon;
        double wgsLat = lat;
        for (int i = 0; i < 5; i++) {
            double[] gcj = MapCoordTransform.wgs84ToGcj02(wgsLon, wgsLat);
            wgsLon += lon - gcj[0];
            wgsLat += lat - gcj[1];
        }
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(wgsLon);
        location.setLatitude(wgsLat);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled and its last known location set, so a getLastKnownLocation
        // call returns this point.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Holds the ring until it is full: the door dialog opens. */
    private static Dialog holdRing(Activity zg) {
        View ring = zg.findViewById(R.id.container_progress);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, with no ACTION_UP, so the ring stays pressed. The 1.5 s of
        // main-looper time that follows lets it fill and open the dialog.
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Returns null if no dialog has appeared, which callers assert or fail on.
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the row at position in the door dialog and confirms. */
    private static void choose(Dialog dialog, int position) {
        RecyclerView units = dialog.findViewById(R.id.recycler_view);
        // The dialog's list is measured and laid out by hand so it creates view holders. Without a
        // layout, findViewHolderForAdapterPosition returns null and the click below would throw.
        units.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        units.layout(0, 0, 800, 2000);
        units.findViewHolderForAdapterPosition(position).itemView.performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    /**
     * Counts this phone's records whose captureType is 远程开门; the tests use it to tell whether an
     * opening reached the door cloud.
     */
    private static long remoteOpenings(String phone) {
        return server.store.houses.records.stream()
                .filter(r -> r.phone.equals(phone) && "远程开门".equals(r.captureType)).count();
    }

    /** Holding the ring, choosing the gate, standing by it: the door cloud opens it and records it. */
    @Test
    public void holdingTheRingOpensTheChosenDoor() throws Exception {
        Store.Account me = signIn("13600000001");
        // The ring tests here open doors at this point; farFromTheDoorNothingOpens uses one 0.1°
        // further east and north.
        placePhoneAt(120.1551, 30.2741);
        Activity zg = App.route("/door/access/activity/zg");
        assertTrue(zg instanceof DoorAccessZgActivity);
        assertEquals("春华苑", ((TextView) zg.findViewById(R.id.tvCommunityLocation)).getText().toString());
        // Lets the screen's pending work finish before the ring is held.
        App.settle();

        Dialog doors = holdRing(zg);
        assertNotNull(doors);
        RecyclerView units = doors.findViewById(R.id.recycler_view);
        // The dialog lists two doors; row 0 is chosen.
        assertEquals(2, units.getAdapter().getItemCount());
        choose(doors, 0);
        // Exactly one record is expected, so a duplicate opening fails the check.
        assertTrue(App.waitFor(() -> remoteOpenings(me.phone) == 1));
    }

    /** Away from the door the ring opens nothing. */
    @Test
    public void farFromTheDoorNothingOpens() throws Exception {
        Store.Account me = signIn("13600000002");
        // 0.1° east and north of the point used in holdingTheRingOpensTheChosenDoor.
        placePhoneAt(120.2551, 30.3741);
        Activity zg = App.route("/door/access/activity/zg");
        App.settle();
        choose(holdRing(zg), 0);
        assertTrue(App.waitFor(() -> "不在安全范围内，请尝试打开手机定位或使用其他方式开门".equals(App.toastText())));
        // The extra second of looper time lets any delayed work run, so a late opening would still
        // show up in the zero count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, remoteOpenings(me.phone));
    }

    /** The visitor password of one of my rooms, from the door cloud, shown and shareable. */
    @Test
    public void visitorPasswordForMyRoom() throws Exception {
        signIn("13600000003");
        Activity zg = App.route("/door/access/activity/zg");
        App.settle();
        // tvPassGet opens a room dialog that choose handles like the door dialog.
        zg.findViewById(R.id.tvPassGet).performClick();
        choose(ShadowDialog.getLatestDialog(), 0);
        Activity pass = App.open(App.awaitNextActivity(Duration.ZERO));
        assertTrue(pass instanceof DoorAccessPassActivity);
        // Waits until the store has issued a password and the screen shows text. After that, the
        // last issued entry is the one to compare.
        assertTrue(App.waitFor(() -> !server.store.houses.visitorPasswords.isEmpty()
                && ((TextView) pass.findViewById(R.id.tv_door_pass_code)).getText().length() > 0));
        // pwd_value is read as an Object and compared through String.valueOf.
        Object issued = server.store.houses.visitorPasswords.get(server.store.houses.visitorPasswords.size() - 1).get("pwd_value");
        assertEquals(String.valueOf(issued), ((TextView) pass.findViewById(R.id.tv_door_pass_code)).getText().toString());

        pass.findViewById(R.id.ll_share_system_door_pass).performClick();
        // getNextStartedActivity returns the intent the share tap started, which must be
        // ACTION_SEND with text beginning with the password.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("访客密码：" + issued));
    }

    /** The regular pass (kept for the month) and a temporary one, shown and copied. */
    @Test
    public void passesFromThePassScreen() throws Exception {
        Store.Account me = signIn("13600000005");
        Activity ol = App.route("/door/access/activity/ol");
        assertTrue(ol instanceof DoorAccessOLActivity);
        ol.findViewById(R.id.container_pass_get_often_door_ol).performClick();
        Activity regular = App.open(App.awaitNextActivity(Duration.ZERO));
        // The store keeps one regular pass per phone, so the screen must show that exact value.
        String pass = (String) server.store.houses.regularPasses.get(me.phone).get("pass");
        assertEquals(pass, ((TextView) regular.findViewById(R.id.tv_door_pass_code)).getText().toString());
        // Idles so the screen's pending work has run before the copy button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        regular.findViewById(R.id.tv_door_access_ol_copy_pass).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(pass, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // a second pass screen at once would be taken for a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ol.findViewById(R.id.container_pass_get_temporary_door_ol).performClick();
        Activity temporary = App.open(App.awaitNextActivity(Duration.ZERO));
        // Each temporary pass is appended to the store's list; the newest one is the one this tap
        // asked for.
        String temp = (String) server.store.houses.temporaryPasses.get(server.store.houses.temporaryPasses.size() - 1).get("pass");
        assertEquals(temp, ((TextView) temporary.findViewById(R.id.tv_door_pass_code)).getText().toString());
    }

    /** The month's door openings, newest first. */
    @Test
    public void recordsOfTheMonth() throws Exception {
        Store.Account me = signIn("13600000007");
        // Cleared so the store holds only the opening this test makes.
        server.store.houses.records.clear();
        placePhoneAt(120.1551, 30.2741);
        Activity zg = App.route("/door/access/activity/zg");
        App.settle();
        // Row 1 this time, the door the record names 1幢1单元门.
        choose(holdRing(zg), 1);
        assertTrue(App.waitFor(() -> remoteOpenings(me.phone) == 1));

        zg.findViewById(R.id.tvDoorRecord).performClick();
        Activity records = App.open(App.awaitNextActivity(Duration.ZERO));
        assertTrue(records instanceof DoorRecordActivity);
        RecyclerView list = records.findViewById(R.id.rvList);
        assertTrue(App.waitFor(() -> list.getAdapter().getItemCount() == 1));
        // Laid out by hand like the door dialog's list, so row 0 has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName);
        // The row's name joins the capture type and the door name with a space.
        assertEquals("远程开门 1幢1单元门", name.getText().toString());
    }

    /** A face photo is uploaded to the door cloud, registered, and its address reported to the app's server once. */
    @Test
    public void faceRegisteredAndUploadedOnce() throws Exception {
        Store.Account me = signIn("13600000009");
        Activity face = App.route("/zg/face/prew");
        assertTrue(face instanceof FacePrewActivity);
        // No face before the flow, so the hasFace check at the end shows that registration changed
        // it.
        assertFalse(ZghlMClient.getInstance().hasFace());
        face.findViewById(R.id.btn_submit).performClick();
        Intent capture = App.awaitNextActivity(Duration.ZERO);
        assertEquals("com.caldalia.android.ufamily.mvp.ui.page.mine.face.ViseFaceActivity", capture.getComponent().getClassName());

        // The capture screen takes the photo with the camera (Robolectric's camera stands in).
        Camera.CameraInfo front = new Camera.CameraInfo();
        // A front camera with id 0 is registered with ShadowCamera so the capture screen has a
        // camera to open.
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        Activity camera = App.open(capture);
        camera.findViewById(R.id.iv_capture).performClick();
        // tv_submit becomes visible once the photo has been taken.
        assertTrue(App.waitFor(() -> camera.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE));
        camera.findViewById(R.id.tv_submit).performClick();
        // Robolectric does not route the capture screen's result back on its own, so its result
        // intent is handed to the face screen by hand.
        Intent photo = shadowOf(camera).getResultIntent();
        shadowOf(face).receiveResult(capture, Activity.RESULT_OK, photo);
        assertTrue(App.waitFor(() -> server.store.houses.faceImages.containsKey(me.phone)));
        // faces[phone][0] is the upload key. Its bytes must be in uploads, and the address
        // reported to the app's server must end with /qiniu/file/<key>.
        String[] registered = server.store.houses.faces.get(me.phone);
        assertTrue(server.store.houses.uploads.get(registered[0]).length > 0);
        assertTrue(server.store.houses.faceImages.get(me.phone).endsWith("/qiniu/file/" + registered[0]));
        assertTrue(ZghlMClient.getInstance().hasFace());
        // Settles first so that any second report would already have arrived; faceUploads must
        // then still be exactly 1.
        App.settle();
        assertEquals(1, server.store.houses.faceUploads);
        // After registration, the submit button reads 重新拍摄.
        assertEquals("重新拍摄", ((TextView) face.findViewById(R.id.btn_submit)).getText().toString());
    }

    /** The capture screen (reached by its capitalised route) takes a photo and hands back its file. */
    @Test
    public void captureScreenReturnsThePhotoFile() throws Exception {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        Activity capture = App.route("/activity/Vise/face");
        // Here the capture screen runs alone, without the face screen that usually starts it.
        capture.findViewById(R.id.iv_capture).performClick();
        assertTrue(App.waitFor(() -> capture.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE));
        capture.findViewById(R.id.tv_submit).performClick();
        // Submitting finishes the screen with the photo's path in the "face" extra, and that file
        // must hold bytes.
        assertTrue(capture.isFinishing());
        String path = shadowOf(capture).getResultIntent().getStringExtra("face");
        assertTrue(new File(path).length() > 0);
    }
}
