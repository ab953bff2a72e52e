/*
 * Drives the repair and complaint screens under Robolectric against the inherited server, from the
 * form to the stored record. Each test signs in, grants device permissions where media is
 * attached, and routes to a tabbed screen. It reaches the screen's pages and private fields by
 * reflection, because the forms keep their upload state in fields such as uploadToken, imageUrls,
 * videoUrl and voiceUrl. Media goes in through a gallery pick or through a recording file written
 * where the recorder points. Uploads are checked by counting server.store.social.uploads under
 * that store's lock. The tests then read what server.store.property saved and assert on its type,
 * content, status and media keys.
 */
package com.caldalia.android.ufamily;

import static com.caldalia.android.ufamily.ServiceScreens.idle;
import static com.caldalia.android.ufamily.ServiceScreens.key;
import static com.caldalia.android.ufamily.ServiceScreens.laidOut;
import static com.caldalia.android.ufamily.ServiceScreens.photo;
import static com.caldalia.android.ufamily.ServiceScreens.pick;
import static com.caldalia.android.ufamily.ServiceScreens.route;
import static com.caldalia.android.ufamily.ServiceScreens.row;
import static com.caldalia.android.ufamily.ServiceScreens.tapText;
import static com.caldalia.android.ufamily.ServiceScreens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldalia.android.ufamily.utils.AudioRecorder;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import standin.ServiceApi;
import standin.Store;

/** Repairs (submit, records, finish, evaluate) and complaints. */
@RunWith(RobolectricTestRunner.class)
public class PropertyRepairsTest extends ServerTest {
    @After
    public void clearDevice() {
        ServiceScreens.clearDevice();
    }

    /**
     * Grants microphone, storage and camera at runtime so the forms' record, gallery and video
     * paths run without a permission prompt; tests that attach no media skip it.
     */
    private static void grantDevicePermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** The page of the tabbed screen (its "fragments" list). */
    private static Fragment page(Activity screen, int index) throws Exception {
        // getDeclaredField looks only at the screen's own class, not its superclasses, and throws
        // if the list is absent; index 0 is the form and index 1 the records.
        Field field = screen.getClass().getDeclaredField("fragments");
        field.setAccessible(true);
        return (Fragment) ((List<?>) field.get(screen)).get(index);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object target, String name) throws Exception {
        // The cast is unchecked: a wrong T fails only where the caller uses the value, with a
        // ClassCastException.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(target);
    }

    /** Whether the form holds the uploaded address (a list of them, or one). */
    private static boolean taken(Fragment form, String name) {
        try {
            Object value = field(form, name);
            // A list counts only when non-empty, any other value when non-null, so an empty string
            // counts as taken; the deletion test adds its own non-empty check for that reason.
            return value instanceof List ? !((List<?>) value).isEmpty() : value != null;
        } catch (Exception e) {
            // Rethrown unchecked so the check can sit inside waitFor lambdas, as the inline try
            // blocks in the submit tests also do.
            throw new AssertionError(e);
        }
    }

    private static int uploads() {
        // Reads the count under the store's own monitor, as the byte comparison in the evaluation
        // test also does.
        synchronized (server.store.social) {
            return server.store.social.uploads.size();
        }
    }

    /** Taps the upload grid's cell of that id (add photo, video, record). */
    private static void tapUploadCell(View form, int id) {
        // The grid is laid out first so its cells exist to be found by id; idle then runs whatever
        // the tap posted to the main looper.
        RecyclerView grid = laidOut((RecyclerView) form.findViewById(R.id.rv_complain_upload));
        View cell = laidOut(grid).findViewById(id);
        cell.performClick();
        idle();
    }

    /** Records a voice note: the record cell starts the microphone, the dialog's stop ends it. */
    private static void recordVoice(Fragment form, int stopId) throws Exception {
        tapUploadCell(form.getView(), R.id.iv_record);
        // The form's private recorder gives the path it records to, which the file written next
        // fills.
        AudioRecorder recorder = field(form, "audioRecorder");
        // the microphone is a device: the recording it leaves behind
        Files.write(new File(recorder.getFilePath()).toPath(), ("\u00ff\u00f1voice" + System.nanoTime()).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        // The stop control lives in the latest popup and its id differs per form, so the caller
        // passes it; stopping with a file in place lets the form upload it.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(stopId).performClick();
        idle();
    }

    private static Store.Account ownerWithRoom() throws Exception {
        return ServiceScreens.signIn(server, true);
    }

    /** Job 2: a repair with type, text, photo, video, voice, booking time and the house picked from my houses. */
    @Test
    public void submitARepair() throws Exception {
        // Media is attached only after the form has fetched its upload token, so every pick below
        // has one to upload with.
        Store.Account owner = ownerWithRoom();
        grantDevicePermissions();
        Activity repairs = route("/activity/repairs");
        Fragment form = page(repairs, 0);
        View view = form.getView();
        assertTrue(App.waitFor(() -> {
            try {
                return field(form, "uploadToken") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));

        // The type is picked by its label in the type list; this one is stored as type 1.
        tapText(laidOut((RecyclerView) view.findViewById(R.id.rv_complain_type)), "房屋质量");
        ((EditText) view.findViewById(R.id.et_post_complain_content)).setText("卫生间漏水");

        // Uploads are counted from here: one more after the photo, two after the video, three
        // after the voice note.
        int before = uploads();
        ServiceScreens.openGallery(() -> tapUploadCell(view, R.id.iv_add));
        pick(photo("leak.jpg"), "image/jpeg", true);
        assertTrue(App.waitFor(() -> uploads() == before + 1 && taken(form, "imageUrls")));
        ServiceScreens.openGallery(() -> tapUploadCell(view, R.id.iv_video));
        pick(ServiceScreens.video("leak.mp4"), "video/mp4", false);
        assertTrue(App.waitFor(() -> uploads() == before + 2 && taken(form, "videoUrl")));
        recordVoice(form, R.id.tv_dialog_record_stop);
        assertTrue(App.waitFor(() -> uploads() == before + 3 && taken(form, "voiceUrl")));
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_complain_record).getVisibility());

        view.findViewById(R.id.ll_complain_choose_time).performClick();
        idle();
        // Accepts the picker's preselected time; the label it leaves is compared with the stored
        // bookingTime at the end.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String booking = text(view, R.id.tv_complain_time);

        // the house comes from my houses, picked there
        ServiceScreens.forgetStarted();
        view.findViewById(R.id.container_complain_house).performClick();
        Intent pickHouse = App.awaitNextActivity(Duration.ZERO);
        // The house list is opened in pick mode, so tapping a row returns it as a result.
        assertTrue(pickHouse.getBooleanExtra("isPick", false));
        Activity houses = App.open(pickHouse);
        RecyclerView houseList = laidOut((RecyclerView) houses.findViewById(R.id.rv_list));
        assertTrue(App.waitFor(() -> houseList.getAdapter().getItemCount() == 1));
        row(houseList, 0).performClick();
        // Robolectric does not deliver activity results on its own, so the house screen's result
        // intent is handed back to the form here, matched to the intent it was started with.
        shadowOf(repairs).receiveResult(pickHouse, Activity.RESULT_OK, shadowOf(houses).getResultIntent());
        idle();
        // The expected label joins building and unit with the owner's phone from index 8 on, the
        // room this test expects for this account.
        assertEquals("5幢1单元" + owner.phone.substring(8), text(view, R.id.tv_complain_house));

        view.findViewById(R.id.tv_post_complain).performClick();
        assertTrue(App.waitFor(repairs::isFinishing));

        // The first repair stored for this owner is the one just sent, and status 1 is how a new
        // one is saved.
        ServiceApi.Repair repair = server.store.property.repairsOf(owner.id).get(0);
        assertEquals(1, (int) repair.type);
        assertEquals("卫生间漏水", repair.content);
        assertEquals(booking, repair.bookingTime);
        assertEquals("5幢", repair.buildName);
        assertEquals(1, (int) repair.status);
        // Each media address, the video's cover included, must name an upload held in the store
        // once passed through key.
        for (String url : new String[]{repair.img, repair.video, repair.coverUrl, repair.voice}) {
            assertNotNull(server.store.social.uploads.get(key(url)));
        }
    }

    /**
     * Adds a repair straight through the store, skipping the form, with a fixed booking time; the
     * caller picks its type.
     */
    private static ServiceApi.Repair repairOn(Store.Account owner, int type, String content) {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("type", type);
        body.addProperty("content", content);
        body.addProperty("bookingTime", "2026-12-20 09:30:00");
        return server.store.property.addRepair(owner, body);
    }

    /** Job 2: the records tab lists the repair; one in hand is finished there and evaluated with text and a photo. */
    @Test
    public void finishAndEvaluateARepair() throws Exception {
        Store.Account owner = ownerWithRoom();
        grantDevicePermissions();
        // A type-2 repair, listed below under the elevator title.
        ServiceApi.Repair repair = repairOn(owner, 2, "电梯异响");
        Activity repairs = route("/activity/repairs");
        ((ViewPager) repairs.findViewById(R.id.view_pager_complain_container)).setCurrentItem(1);
        idle();
        Fragment records = page(repairs, 1);
        RecyclerView list = records.getView().findViewById(R.id.rv_repairs_list);
        assertTrue(App.waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("电梯", text(row(list, 0), R.id.tv_title));
        assertEquals("待处理", text(row(list, 0), R.id.tv_status));
        // The row offers no finish button until the property takes the repair in hand.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.processing).getVisibility());
        // no evaluation yet: its text is hidden with its row
        assertFalse(row(list, 0).findViewById(R.id.tv_finish_reply).isShown());

        // the property takes it in hand; the list, refreshed, offers to finish it
        server.store.property.handle(repair.id, "王师傅", "13900001111");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) records.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // Handling it in the store changes nothing on screen until the refresh reloads the list.
        assertTrue(App.waitFor(() -> "处理中".equals(text(row(list, 0), R.id.tv_status))));
        assertEquals("王师傅", text(row(list, 0), R.id.tv_master_name));
        ServiceScreens.forgetStarted();
        // The finish tap is checked three ways below: the store moves the repair to status 4, the
        // evaluation screen starts with its id, and the row relabels.
        row(list, 0).findViewById(R.id.processing).performClick();
        Intent evaluate = App.awaitNextActivity(Duration.ZERO);
        assertEquals(4, (int) repair.status);
        assertEquals(repair.id.intValue(), evaluate.getIntExtra("repairId", 0));
        assertEquals("已处理", text(row(list, 0), R.id.tv_status));

        Activity evaluation = App.open(evaluate);
        // the upload token comes first
        assertTrue(App.waitFor(() -> fieldOf(evaluation, "uploadKey") != null));
        ((EditText) evaluation.findViewById(R.id.et_content)).setText("修得很好");
        // Cell 0 of the upload grid opens the gallery.
        RecyclerView images = laidOut((RecyclerView) evaluation.findViewById(R.id.rv_upload));
        ServiceScreens.openGallery(() -> row(images, 0).performClick());
        File done = photo("done.jpg");
        pick(done, "image/jpeg", true);
        // Counted after the pick because the photo goes up only on commit, adding one upload.
        int before = uploads();
        evaluation.findViewById(R.id.tv_commit).performClick();
        assertTrue(App.waitFor(evaluation::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(evaluation).getResultCode());
        assertEquals("修得很好", repair.finishReply);
        // the photo went up, and the evaluation names what was stored
        assertEquals(before + 1, uploads());
        synchronized (server.store.social) {
            // The stored bytes must equal the picked file, and the evaluation's finishImg must
            // resolve through key to them.
            assertArrayEquals(Files.readAllBytes(done.toPath()), server.store.social.uploads.get(key(repair.finishImg)));
        }

        // Hands the evaluation's result back to the repairs screen; after it the row shows the
        // reply with its prefix.
        shadowOf(repairs).receiveResult(evaluate, Activity.RESULT_OK, null);
        assertTrue(App.waitFor(() -> "评价:修得很好".equals(text(row(list, 0), R.id.tv_finish_reply))));
    }

    /** The form sends nothing without a booking time, and an evaluation needs its text. */
    @Test
    public void repairNeedsTimeAndEvaluationNeedsText() throws Exception {
        Store.Account owner = ownerWithRoom();
        Activity repairs = route("/activity/repairs");
        View view = page(repairs, 0).getView();
        ((EditText) view.findViewById(R.id.et_post_complain_content)).setText("路灯不亮");
        tapText(laidOut((RecyclerView) view.findViewById(R.id.rv_complain_type)), "公共照明");
        // Sent with type and text but no booking time: refused with a toast, the form stays open
        // and the store holds no repair.
        view.findViewById(R.id.tv_post_complain).performClick();
        assertTrue(App.toasted("请选择预约时间"));
        assertFalse(repairs.isFinishing());
        assertTrue(server.store.property.repairsOf(owner.id).isEmpty());

        ServiceApi.Repair repair = repairOn(owner, 6, "路灯不亮");
        // Handled but not finished, so the server later refuses the evaluation.
        server.store.property.handle(repair.id, "李师傅", "13900002222");
        Activity evaluation = route("/activity/repaireveluate", p -> p.withInt("repairId", repair.id));
        evaluation.findViewById(R.id.tv_commit).performClick();
        assertTrue(App.toasted("请输入评价内容"));
        assertFalse(evaluation.isFinishing());
        // a repair not yet finished can't be evaluated: the server says so
        ((EditText) evaluation.findViewById(R.id.et_content)).setText("还行");
        evaluation.findViewById(R.id.tv_commit).performClick();
        assertTrue(App.toasted("报修尚未完成"));
        // The refused evaluation leaves finishReply null in the store.
        assertNull(repair.finishReply);
    }

    /** A recording deleted on the form is left out of the repair sent. */
    @Test
    public void deletedRecordingIsLeftOut() throws Exception {
        Store.Account owner = ownerWithRoom();
        grantDevicePermissions();
        Activity repairs = route("/activity/repairs");
        Fragment form = page(repairs, 0);
        View view = form.getView();
        assertTrue(App.waitFor(() -> taken(form, "uploadToken")));
        tapText(laidOut((RecyclerView) view.findViewById(R.id.rv_complain_type)), "电梯");
        // This type hides the house picker, and the stored repair ends up with a null roomId.
        assertEquals(View.GONE, view.findViewById(R.id.container_complain_house).getVisibility());
        ((EditText) view.findViewById(R.id.et_post_complain_content)).setText("电梯按钮失灵");
        recordVoice(form, R.id.tv_dialog_record_stop);
        // taken accepts an empty string, so the voice address is also checked to be non-empty
        // before it is deleted.
        assertTrue(App.waitFor(() -> taken(form, "voiceUrl") && !((String) fieldOf(form, "voiceUrl")).isEmpty()));
        // Deleting drops the voice note: the label hides and the repair is sent with voice as an
        // empty string, not null.
        view.findViewById(R.id.iv_complain_record_delete).performClick();
        idle();
        assertEquals(View.GONE, view.findViewById(R.id.tv_complain_record).getVisibility());
        view.findViewById(R.id.ll_complain_choose_time).performClick();
        idle();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        view.findViewById(R.id.tv_post_complain).performClick();
        assertTrue(App.waitFor(repairs::isFinishing));
        ServiceApi.Repair repair = server.store.property.repairsOf(owner.id).get(0);
        // The elevator type picked on the form is stored as type 2, the same number repairOn used
        // in the finish test.
        assertEquals(2, (int) repair.type);
        assertEquals("", repair.voice);
        assertNull(repair.roomId);
    }

    /**
     * The same reflection read, with its checked exceptions turned into AssertionError for use
     * inside lambdas.
     */
    private static Object fieldOf(Object target, String name) {
        try {
            return field(target, name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Job 3: a complaint with type, text, photo, video, voice, anonymous; the records show the type sent. */
    @Test
    public void submitAComplaintAndSeeItListed() throws Exception {
        Store.Account owner = ServiceScreens.signIn(server, true);
        grantDevicePermissions();
        Activity complain = route("/activity/complain");
        Fragment form = page(complain, 0);
        View view = form.getView();
        // As with repairs, media waits for the upload token.
        assertTrue(App.waitFor(() -> {
            try {
                return field(form, "uploadToken") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        // This label is stored as complaint type 8, and the records list shows it back under the
        // same label.
        tapText(laidOut((RecyclerView) view.findViewById(R.id.rv_complain_type)), "其他");
        ((EditText) view.findViewById(R.id.et_content)).setText("楼道堆放杂物");
        ((CheckBox) view.findViewById(R.id.cb_anonymity)).setChecked(true);
        // One upload per medium again: photo, video, then voice.
        int before = uploads();
        ServiceScreens.openGallery(() -> tapUploadCell(view, R.id.iv_add));
        pick(photo("stairs.jpg"), "image/jpeg", true);
        assertTrue(App.waitFor(() -> uploads() == before + 1 && taken(form, "imageUrls")));
        ServiceScreens.openGallery(() -> tapUploadCell(view, R.id.iv_video));
        pick(ServiceScreens.video("stairs.mp4"), "video/mp4", false);
        assertTrue(App.waitFor(() -> uploads() == before + 2 && taken(form, "videoUrl")));
        // The complaint form's recording popup stops on a different control than the repair
        // form's.
        recordVoice(form, R.id.rl_record);
        assertTrue(App.waitFor(() -> uploads() == before + 3 && taken(form, "voiceUrl")));

        view.findViewById(R.id.btn_commit).performClick();
        assertTrue(App.waitFor(() -> !server.store.property.complaintsOf(owner.id).isEmpty()));
        assertTrue(App.toasted("提交成功"));
        ServiceApi.Complaint complaint = server.store.property.complaintsOf(owner.id).get(0);
        assertEquals(8, (int) complaint.type);
        assertEquals("楼道堆放杂物", complaint.content);
        // The checked anonymity box is stored as anonymous 1.
        assertEquals(1, complaint.anonymous);
        for (String url : new String[]{complaint.img, complaint.video, complaint.coverUrl, complaint.voice}) {
            // The address itself is the failure message, so a missing upload names which one it
            // was.
            assertNotNull(url, server.store.social.uploads.get(key(url)));
        }
        // the form closes a moment after saying so
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The form toasts first and finishes a second later on the looper's clock.
        assertTrue(complain.isFinishing());

        // A fresh complaint screen; its second page loads the list from the store and shows the
        // one complaint.
        Activity again = route("/activity/complain");
        ((ViewPager) again.findViewById(R.id.vp_container)).setCurrentItem(1);
        idle();
        RecyclerView list = page(again, 1).getView().findViewById(R.id.rv_complain_list);
        assertTrue(App.waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("其他", text(row(list, 0), R.id.tv_type_name));
        assertEquals("楼道堆放杂物", text(row(list, 0), R.id.tv_content));
    }

    /** A complaint needs its text: the form says so and sends nothing. */
    @Test
    public void complaintNeedsText() throws Exception {
        // Signed in without the owner flag; the empty-text check still applies, with a toast and
        // nothing stored.
        Store.Account owner = ServiceScreens.signIn(server, false);
        Activity complain = route("/activity/complain");
        View view = page(complain, 0).getView();
        view.findViewById(R.id.btn_commit).performClick();
        assertTrue(App.toasted("请填写投诉详情"));
        assertTrue(server.store.property.complaintsOf(owner.id).isEmpty());
    }
}
