package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.MyHouseActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import standin.DoorApi;
import standin.Store;

/** My houses, their members, adding and removing a member, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HouseTest extends ServerTest {
    /** Signs a new owner in, in community 1, with one room of their own there. */
    private static Store.Account newOwner(String phone) {
        return newOwner(phone, "房主" + phone.substring(7), "5幢");
    }

    /** Signs a new owner of that name in, in community 1, with one room of their own in the building. */
    static Store.Account newOwner(String phone, String nickName, String building) {
        Store.Account account = server.store.newAccount(phone);
        account.nickName = nickName;
        account.lastCommunityId = 1;
        account.lastCommunityName = "春华苑";
        DoorApi.Room room = server.store.houses.addRoom(1, building, "1单元", phone.substring(8));
        server.store.houses.addMember(room, account.nickName, phone, 1, "");
        return App.signIn(account);
    }

    private static DoorApi.Room roomOf(String phone) {
        for (DoorApi.Room room : server.store.houses.rooms) {
            for (DoorApi.Member member : server.store.houses.members(room.id)) {
                if (member.phone.equals(phone) && member.type == 1) {
                    return room;
                }
            }
        }
        return null;
    }

    /** Taps the photo field; the picker ignores a second opening within 800 ms, as a double tap. */
    private static void openPicker(Activity add) throws InterruptedException {
        Thread.sleep(850);
        add.findViewById(R.id.addImage).performClick();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv_list);
    }

    /** The row of the list at position, laid out. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the member screen of the owner's room from My houses ("管理"). */
    private static Activity openMembers(Activity houses) throws Exception {
        assertTrue(App.waitFor(() -> list(houses).getAdapter().getItemCount() == 1));
        row(list(houses), 0).findViewById(R.id.manager).performClick();
        return App.open(App.awaitNextActivity(Duration.ZERO));
    }

    /** My houses lists the rooms of the current community with the user's place in each. */
    @Test
    public void myHousesListsTheCommunitysRooms() throws Exception {
        Store.Account owner = server.store.account("13800000001");
        owner.lastCommunityId = 1;
        App.signIn(owner);

        Activity houses = App.route("/mine/house/activity");
        assertTrue(houses instanceof MyHouseActivity);
        assertTrue(App.waitFor(() -> list(houses).getAdapter().getItemCount() == 2));
        View mine = row(list(houses), 0);
        assertEquals("1幢1单元101", ((TextView) mine.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("春华苑", ((TextView) mine.findViewById(R.id.communityName)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.manager).getVisibility());
        View rented = row(list(houses), 1);
        assertEquals("租户", ((TextView) rented.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(View.GONE, rented.findViewById(R.id.manager).getVisibility());
    }

    /** In pick mode (as the repair screen opens it) a tap returns the room. */
    @Test
    public void pickModeReturnsTheRoom() throws Exception {
        Store.Account owner = newOwner("13700000011");
        ARouter.getInstance().build("/mine/house/activity").withBoolean("isPick", true).navigation();
        Activity houses = App.open(App.awaitNextActivity(Duration.ZERO));
        assertTrue(App.waitFor(() -> list(houses).getAdapter().getItemCount() == 1));
        assertEquals(View.GONE, row(list(houses), 0).findViewById(R.id.manager).getVisibility());
        row(list(houses), 0).performClick();
        assertTrue(houses.isFinishing());
        Intent result = shadowOf(houses).getResultIntent();
        assertEquals(roomOf(owner.phone).id, result.getIntExtra("EXTRA_KEY_HOUSE_ID", -1));
        assertEquals("5幢1单元011", result.getStringExtra("EXTRA_KEY_HOUSE_NAME"));
    }

    /** The owner sees the room's members and removes one. */
    @Test
    public void ownerRemovesAMember() throws Exception {
        Store.Account owner = newOwner("13700000012");
        DoorApi.Room room = roomOf(owner.phone);
        server.store.houses.addMember(room, "小李", "13700000099", 2, "");

        Activity members = openMembers(App.route("/mine/house/activity"));
        // the header row, then the owner and the tenant
        assertTrue(App.waitFor(() -> list(members).getAdapter().getItemCount() == 3));
        View tenant = row(list(members), 2);
        assertEquals("小李", ((TextView) tenant.findViewById(R.id.tv_name)).getText().toString());
        tenant.findViewById(R.id.iv_del).performClick();
        assertTrue(App.waitFor(() -> list(members).getAdapter().getItemCount() == 2));
        assertEquals(1, server.store.houses.members(room.id).size());
        // the deleting tip closes when the answer comes
        App.settle();
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** The owner can't be removed: the server says so and the row stays. */
    @Test
    public void ownerCantBeRemoved() throws Exception {
        Store.Account owner = newOwner("13700000013");
        Activity members = openMembers(App.route("/mine/house/activity"));
        assertTrue(App.waitFor(() -> list(members).getAdapter().getItemCount() == 2));
        row(list(members), 1).findViewById(R.id.iv_del).performClick();
        assertTrue(App.waitFor(() -> "不能移除业主".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, list(members).getAdapter().getItemCount());
        assertEquals(1, server.store.houses.members(roomOf(owner.phone).id).size());
    }

    /** Adding a family member: SMS code to their phone, a face photo, and the member is in the room. */
    @Test
    public void ownerAddsAMemberWithCodeAndFace() throws Exception {
        Store.Account owner = newOwner("13700000014");
        Activity members = openMembers(App.route("/mine/house/activity"));
        assertTrue(App.waitFor(() -> list(members).getAdapter().getItemCount() == 2));
        members.findViewById(R.id.container_right).performClick();
        Intent addIntent = App.awaitNextActivity(Duration.ZERO);
        Activity add = App.open(addIntent);

        ((EditText) add.findViewById(R.id.et_name)).setText("王家属");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13700000098");
        ((EditText) add.findViewById(R.id.et_idCard)).setText("330100199001011234");
        add.findViewById(R.id.btn_code).performClick();
        assertTrue(App.waitFor(() -> server.store.codeFor("13700000098") != null));
        ((EditText) add.findViewById(R.id.phoneCodeEdit)).setText(server.store.codeFor("13700000098"));

        // The gallery is a device: its answer is a small photo on the phone.
        openPicker(add);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "member.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已采集", ((TextView) add.findViewById(R.id.addImage)).getText().toString());

        add.findViewById(R.id.btn_submit).performClick();
        assertTrue(App.waitFor(add::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        DoorApi.Member added = server.store.houses.members(roomOf(owner.phone).id).get(1);
        assertEquals("王家属", added.name);
        assertEquals("13700000098", added.phone);
        assertEquals(3, (int) added.type);

        shadowOf(members).receiveResult(addIntent, Activity.RESULT_OK, null);
        assertTrue(App.waitFor(() -> list(members).getAdapter().getItemCount() == 3));
    }

    /** A phone without its code, or no face photo, is refused on the screen; nothing is sent. */
    @Test
    public void addNeedsCodeAndPhoto() throws Exception {
        Store.Account owner = newOwner("13700000015");
        ARouter.getInstance().build("/house/member/add/activity").withInt("roomId", roomOf(owner.phone).id).navigation();
        Activity add = App.open(App.awaitNextActivity(Duration.ZERO));
        ((EditText) add.findViewById(R.id.et_name)).setText("赵某");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13700000097");
        add.findViewById(R.id.btn_submit).performClick();
        assertTrue(App.waitFor(() -> "填写了手机号的话验证码不能为空".equals(ShadowToast.getTextOfLatestToast())));

        ((EditText) add.findViewById(R.id.et_phone)).setText("");
        add.findViewById(R.id.btn_submit).performClick();
        assertTrue(App.waitFor(() -> "图片上传失败，请稍后再试".equals(App.toastText())));
        assertFalse(add.isFinishing());
        assertEquals(1, server.store.houses.members(roomOf(owner.phone).id).size());
    }

    /** A tenant can't add members to the room: the server refuses and the screen stays. */
    @Test
    public void tenantCantAddMembers() throws Exception {
        Store.Account tenant = newOwner("13700000016");
        DoorApi.Room other = server.store.houses.addRoom(1, "6幢", "2单元", "202");
        server.store.houses.addMember(other, "房东", "13700000095", 1, "");
        server.store.houses.addMember(other, tenant.nickName, tenant.phone, 2, "");
        ARouter.getInstance().build("/house/member/add/activity").withInt("roomId", other.id).navigation();
        Activity add = App.open(App.awaitNextActivity(Duration.ZERO));
        ((EditText) add.findViewById(R.id.et_name)).setText("钱某");
        openPicker(add);
        LocalMedia media = new LocalMedia();
        media.setPath("/sdcard/DCIM/face.jpg");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.btn_submit).performClick();
        assertTrue(App.waitFor(() -> "只有业主可以管理房屋成员".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(add.isFinishing());
        assertEquals(2, server.store.houses.members(other.id).size());
    }
}
