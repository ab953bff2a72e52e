/*
 * Drives the group settings screen under Robolectric through three flows and then checks the
 * server's store: an activity form with a picked photo, an album upload, and the administrator
 * hand-over list with its confirmation. Each test signs in through QunTest.signIn, makes an
 * account administrator by writing adminAccountId on a store group, opens the screen with
 * openSettings, and waits for the admin layout or the member count before tapping anything.
 * pickPhoto and pickDay stand in for the gallery and the date dialog, so forms can be filled
 * without a device. After each test, the roles set here are cleared and the chat session is ended.
 */
package com.caldalia.android.ufamily;

import static com.caldalia.android.ufamily.QunTest.laidOut;
import static com.caldalia.android.ufamily.QunTest.openSettings;
import static com.caldalia.android.ufamily.QunTest.signIn;
import static com.caldalia.android.ufamily.QunTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.android.ufamily.mvp.base.BaseViewModel;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Collections;

import standin.ChatApi;
import standin.QunApi;
import standin.Store;

/** Publishing in a group from its settings screen: an activity with images, photos for the album, the admin hand-over page. */
@RunWith(RobolectricTestRunner.class)
public class QunPublishTest extends ServerTest {
    /**
     * Runs after every test because the tests write adminAccountId straight onto store groups;
     * without it a later test could find an administrator it never named.
     */
    @After
    public void signOutOfGroups() {
        QunTest.forgetAdminsAndSignOut();
    }

    /** Taps the add tile of a photo grid; the gallery (a device) answers with a small photo. */
    private static void pickPhoto(Activity screen, int gridId, String name) throws Exception {
        // Grants storage and camera up front, so the tap on the add tile is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Clears the static result listener, so the assertNotNull below proves that this tap
        // installed a new listener rather than leaving one from an earlier pick.
        PictureSelectionConfig.listener = null;
        // The picker ignores a second opening within 800 ms of the last (by a clock that each test starts again).
        java.lang.reflect.Field last = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        // Reflection is needed because the field is private; passing null as the target in the set
        // call below works because the field is static.
        last.setAccessible(true);
        last.set(null, 0L);
        // The grid is laid out at a fixed size so its rows exist. The last child is taken as the
        // add tile, which sits after any photos already picked.
        RecyclerView grid = laidOut(screen, gridId);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        // Idling the main looper runs the work the click posted, which is what registers the
        // picker's listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(PictureSelectionConfig.listener);
        // Writes a four-byte file into the app cache, so the path handed to the listener names a
        // real file that the upload can read.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Answers as the picker would, with one LocalMedia; the idle after it lets the screen's
        // adapter update. For example, the activity grid goes from 1 item (the add tile) to 2.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a day that many days from today in the date dialog a tap opens. */
    private static void pickDay(Activity screen, int id, int days) {
        screen.findViewById(id).performClick();
        // The tap must open a DatePickerDialog, which ShadowDialog reports as the latest dialog;
        // any other dialog type would fail this cast.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls the month and year over, so day 30 of a 30-day month plus 2 becomes
        // day 2 of the next month; updateDate takes the same 0-based month that Calendar returns.
        day.add(Calendar.DAY_OF_MONTH, days);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Confirming with the positive button is what fires the screen's date listener; updateDate
        // alone only moves the dialog.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The administrator publishes an activity with a photo from the activity list; its card goes into the group. */
    @Test
    public void adminPublishesAnActivityWithImages() throws Exception {
        Store.Account admin = signIn("13800000001", 1);
        ChatApi.Group group = server.store.groups.group("g1003");
        // Makes the signed-in account the group's administrator in the store; the admin layout
        // waited for below depends on this.
        group.adminAccountId = admin.id;
        Activity settings = openSettings(group, null);
        assertTrue(App.waitFor(() -> settings.findViewById(R.id.qun_setting_admin_layout).getVisibility() == View.VISIBLE));
        settings.findViewById(R.id.qun_settings_qun_activity).performClick();
        // The activity list is ready when its app-bar right button reads 发布. The same button then
        // opens the form and, once the form is shown, submits it.
        assertTrue(App.waitFor(() -> "发布".equals(text(settings, R.id.base_app_bar_center_right))));
        settings.findViewById(R.id.base_app_bar_center_right).performClick();
        assertTrue(App.waitFor(() -> settings.findViewById(R.id.add_activity_theme_edit) != null));

        ((EditText) settings.findViewById(R.id.add_activity_theme_edit)).setText("亲子运动会");
        pickDay(settings, R.id.add_activity_start_time, 2);
        pickDay(settings, R.id.add_activity_end_time, 3);
        ((EditText) settings.findViewById(R.id.add_activity_address)).setText("小区中心广场");
        ((EditText) settings.findViewById(R.id.add_activity_people_num)).setText("30");
        ((EditText) settings.findViewById(R.id.add_activity_money)).setText("20");
        ((EditText) settings.findViewById(R.id.add_activity_userName)).setText("李老师");
        ((EditText) settings.findViewById(R.id.add_activity_phone)).setText("13900000001");
        ((EditText) settings.findViewById(R.id.add_activity_content)).setText("周六上午带孩子来参加亲子运动会");
        pickPhoto(settings, R.id.qun_add_qun_activity_recycler, "activity.jpg");
        // Two items: the one picked photo plus the add tile.
        assertEquals(2, laidOut(settings, R.id.qun_add_qun_activity_recycler).getAdapter().getItemCount());
        // Records the store's size first, so the new activity sits at index before even when
        // earlier tests left activities behind.
        int before = server.store.qun.activities.size();
        settings.findViewById(R.id.base_app_bar_center_right).performClick();
        // The screen finishing is the sign that the publish request came back successful.
        assertTrue(App.waitFor(settings::isFinishing));

        assertEquals(before + 1, server.store.qun.activities.size());
        QunApi.Activity activity = server.store.qun.activities.get(before);
        assertEquals("亲子运动会", activity.title);
        assertEquals("小区中心广场", activity.activityAddress);
        assertEquals(30, activity.enrollQuota);
        assertEquals(20, activity.enrollFee);
        assertEquals(admin.nickName, activity.publishName);
        // activityImg is a comma-joined string. The last path segment of its first URL must be a
        // key in the uploads map, which shows the photo went through the upload endpoint before
        // the activity was saved.
        String url = activity.activityImg.split(",")[0];
        assertTrue(server.store.social.uploads.containsKey(url.substring(url.lastIndexOf('/') + 1)));
        // The group conversation's last message must be the custom card sent after publishing,
        // with event qun_activity and the title in its params.
        EMCustomMessageBody card = (EMCustomMessageBody) EMClient.getInstance().chatManager()
                .getConversation(group.groupId).getLastMessage().getBody();
        assertEquals("qun_activity", card.event());
        assertEquals("亲子运动会", card.getParams().get("title"));
    }

    /** A member adds a photo to the album from the album page; the album card goes into the group. */
    @Test
    public void memberAddsPhotosToTheAlbum() throws Exception {
        Store.Account member = signIn("13800000009", 1);
        ChatApi.Group group = server.store.groups.group("g1002");
        Activity settings = openSettings(group, null);
        // As a plain member the admin layout stays hidden, so readiness is judged by the member
        // count text starting with 共.
        assertTrue(App.waitFor(() -> text(settings, R.id.qun_settings_member_num).startsWith("共")));
        settings.findViewById(R.id.qun_setting_album).performClick();
        assertTrue(App.waitFor(() -> "发布".equals(text(settings, R.id.base_app_bar_center_right))));
        settings.findViewById(R.id.base_app_bar_center_right).performClick();
        assertTrue(App.waitFor(() -> settings.findViewById(R.id.qun_add_album_content) != null));

        ((EditText) settings.findViewById(R.id.qun_add_album_content)).setText("春游合影");
        pickPhoto(settings, R.id.qun_add_album_recycler, "album.jpg");
        // Holds the publish tap until BaseViewModel's token is set, so the requests that follow do
        // not start without it.
        assertTrue(App.waitFor(() -> BaseViewModel.Companion.getToken() != null));
        int before = server.store.qun.photos.size();
        settings.findViewById(R.id.base_app_bar_center_right).performClick();
        assertTrue(App.waitFor(settings::isFinishing));

        assertEquals(before + 1, server.store.qun.photos.size());
        QunApi.Photos photos = server.store.qun.photos.get(before);
        assertEquals("春游合影", photos.content);
        assertEquals(1, photos.urls.size());
        String url = photos.urls.get(0);
        assertTrue(server.store.social.uploads.containsKey(url.substring(url.lastIndexOf('/') + 1)));
        // userId is kept as a string, so the account's numeric id is compared through
        // String.valueOf.
        assertEquals(String.valueOf(member.id), photos.userId);
        EMCustomMessageBody card = (EMCustomMessageBody) EMClient.getInstance().chatManager()
                .getConversation(group.groupId).getLastMessage().getBody();
        assertEquals("qun_album", card.event());
        // The card carries the photo count as the string "1" and the first URL, the same URL that
        // was saved in the store.
        assertEquals("1", card.getParams().get("photoNum"));
        assertEquals(photos.urls.get(0), card.getParams().get("photoUrl"));
    }

    /** The administrator opens the hand-over page from "管理员设置": the group's members, sorted, under their initials. */
    @Test
    public void adminOpensTheHandOverPage() throws Exception {
        Store.Account admin = signIn("13800000001", 1);
        ChatApi.Group group = server.store.groups.group("g1001");
        group.adminAccountId = admin.id;
        Activity settings = openSettings(group, null);
        assertTrue(App.waitFor(() -> settings.findViewById(R.id.qun_setting_admin_layout).getVisibility() == View.VISIBLE));
        // Strips every non-digit from the member count text (a text such as 共12 yields 12) so it
        // can be compared with the size of the hand-over list.
        int total = Integer.parseInt(text(settings, R.id.qun_settings_member_num).replaceAll("\\D", ""));
        settings.findViewById(R.id.qun_admin_setings).performClick();
        assertTrue(App.waitFor(() -> settings.findViewById(R.id.change_qun_admin_recycler_view1) != null));
        // Climbs two parents from the list to reach the page root, so the title is read from this
        // page's app bar and not from another one in the same activity.
        View page = (View) settings.findViewById(R.id.change_qun_admin_recycler_view1).getParent().getParent();
        assertEquals("管理员移交", ((TextView) page.findViewById(R.id.base_app_bar_center_title)).getText().toString());

        RecyclerView list = laidOut(settings, R.id.change_qun_admin_recycler_view1);
        // The hand-over list holds as many rows as the member count and includes the
        // administrator, unlike the member page, which counts administrators apart.
        assertEquals(total, list.getAdapter().getItemCount());
        java.util.List<String> names = new java.util.ArrayList<>();
        // Reads only the rows that were laid out, so the sort check covers the rows that fit in
        // the 4000-pixel height.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        assertTrue(names.contains(admin.nickName));
        java.util.List<String> sorted = new java.util.ArrayList<>(names);
        // Collections.sort uses String's natural order, which compares UTF-16 chars, so the
        // adapter's order must match that order exactly.
        Collections.sort(sorted);
        assertEquals(sorted, names);
        // The first row's section header must equal the first character of its name.
        assertEquals(names.get(0).substring(0, 1),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    /** The administrator taps a member and confirms: the group has the new administrator, and the settings page back no longer offers the old one the admin actions. */
    @Test
    public void adminHandsTheRoleToAMember() throws Exception {
        // Makes sure the account that will receive the role exists in community 1 before the list
        // loads, creating it if no earlier test did.
        Store.Account member = server.store.account("13800000019");
        if (member == null) {
            member = server.store.newAccount("13800000019");
        }
        member.lastCommunityId = 1;
        Store.Account admin = signIn("13800000001", 1);
        ChatApi.Group group = server.store.groups.group("g1001");
        group.adminAccountId = admin.id;
        Activity settings = openSettings(group, null);
        assertTrue(App.waitFor(() -> settings.findViewById(R.id.qun_setting_admin_layout).getVisibility() == View.VISIBLE));
        settings.findViewById(R.id.qun_admin_setings).performClick();
        assertTrue(App.waitFor(() -> settings.findViewById(R.id.change_qun_admin_recycler_view1) != null));

        RecyclerView list = laidOut(settings, R.id.change_qun_admin_recycler_view1);
        int row = -1;
        // The loop has no break, so with duplicate nicknames the last matching row is used; the
        // test expects the nickname to be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (member.nickName.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                row = i;
            }
        }
        // Tapping the row opens a confirmation AlertDialog, and its positive button sends the
        // hand-over.
        list.getChildAt(row).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The hand-over list leaving the view tree marks the request as done.
        assertTrue(App.waitFor(() -> settings.findViewById(R.id.change_qun_admin_recycler_view1) == null));

        assertEquals(member.id, group.adminAccountId);
        // Back on the settings page, this account is no longer the administrator, so the admin
        // layout turns GONE.
        assertTrue(App.waitFor(() -> settings.findViewById(R.id.qun_setting_admin_layout).getVisibility() == View.GONE));
    }

    /** The pages refuse what the form lacks: an album upload without photos, an activity with a short phone number; a server refusal closes the tip. */
    @Test
    public void publishingNeedsPhotosAndAPhoneNumber() throws Exception {
        Store.Account admin = signIn("13800000001", 1);
        ChatApi.Group group = server.store.groups.group("g1003");
        group.adminAccountId = admin.id;
        // Counts taken before any tap; the end of the test asserts that neither store list grew.
        int photos = server.store.qun.photos.size();
        int activities = server.store.qun.activities.size();
        Activity settings = openSettings(group, null);
        assertTrue(App.waitFor(() -> settings.findViewById(R.id.qun_setting_admin_layout).getVisibility() == View.VISIBLE));
        settings.findViewById(R.id.qun_setting_album).performClick();
        assertTrue(App.waitFor(() -> "发布".equals(text(settings, R.id.base_app_bar_center_right))));
        settings.findViewById(R.id.base_app_bar_center_right).performClick();
        assertTrue(App.waitFor(() -> settings.findViewById(R.id.qun_add_album_content) != null));
        // Publishing the empty album form is refused on the page with a toast asking for at least
        // one image.
        settings.findViewById(R.id.base_app_bar_center_right).performClick();
        assertTrue(App.toasted("必须上传至少一张图片"));

        // A new settings screen is opened for the activity form instead of navigating back from
        // the album form.
        Activity again = openSettings(group, null);
        assertTrue(App.waitFor(() -> again.findViewById(R.id.qun_setting_admin_layout).getVisibility() == View.VISIBLE));
        again.findViewById(R.id.qun_settings_qun_activity).performClick();
        assertTrue(App.waitFor(() -> "发布".equals(text(again, R.id.base_app_bar_center_right))));
        again.findViewById(R.id.base_app_bar_center_right).performClick();
        assertTrue(App.waitFor(() -> again.findViewById(R.id.add_activity_theme_edit) != null));
        ((EditText) again.findViewById(R.id.add_activity_theme_edit)).setText("篮球赛");
        pickDay(again, R.id.add_activity_start_time, 1);
        pickDay(again, R.id.add_activity_end_time, 1);
        ((EditText) again.findViewById(R.id.add_activity_address)).setText("小区篮球场");
        ((EditText) again.findViewById(R.id.add_activity_userName)).setText("张");
        ((EditText) again.findViewById(R.id.add_activity_phone)).setText("139000");
        ((EditText) again.findViewById(R.id.add_activity_content)).setText("业主篮球友谊赛报名");
        again.findViewById(R.id.base_app_bar_center_right).performClick();
        // Six digits is refused with a phone-length toast; the final counts confirm nothing
        // reached the store.
        assertTrue(App.toasted("请输入正确的手机号码长度"));
        // The server refuses (the role was handed on meanwhile): the 正在创建 tip closes and the form stays.
        ((EditText) again.findViewById(R.id.add_activity_phone)).setText("13900000001");
        // Moves the administrator role to another id in the store, so the server refuses the form
        // even though it now passes the page's checks.
        group.adminAccountId = admin.id + 1;
        again.findViewById(R.id.base_app_bar_center_right).performClick();
        // Checked right after the click: the progress dialog shows while the request is under way,
        // and the next wait requires it to close after the refusal.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(App.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        // Letting queued work finish means a late finish() call would show up in the isFinishing
        // checks.
        App.settle();
        assertFalse(settings.isFinishing());
        assertFalse(again.isFinishing());
        assertEquals(photos, server.store.qun.photos.size());
        assertEquals(activities, server.store.qun.activities.size());
    }
}
