/*
 * Exercises a group's settings screen and the pages it leads to, under Robolectric and against the
 * test server's store: clearing and muting the chat, announcements, votes, the album, activities
 * and the member list. The static helpers are also used by QunPublishTest. signIn finds or creates
 * an account and sets its community; openSettings builds the activity from a QunInfo extra,
 * optionally with a nav action that jumps straight to a page; text and laidOut read views, the
 * latter after forcing layout. Tests make accounts administrators by writing adminAccountId on
 * store groups, and forgetAdminsAndSignOut undoes that after each test.
 */
package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.android.ufamily.mvp.base.RetrofitHelper;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseResp;
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunInfo;
import com.caldalia.android.ufamily.mvp.ui.page.qun.QunApiService;
import com.caldalia.android.ufamily.mvp.ui.page.qun.QunSettingsActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.ChatApi;
import standin.QunApi;
import standin.Store;

/** A group's settings and its pages (QunSettingsActivity and its navigation graph). */
@RunWith(RobolectricTestRunner.class)
public class QunTest extends ServerTest {
    /**
     * Resets roles and the chat login after each test, because tests here set adminAccountId
     * directly on store groups.
     */
    @After
    public void signOutOfGroups() {
        forgetAdminsAndSignOut();
    }

    /** Takes back the administrators the tests named for the groups, and signs out of the chat. */
    static void forgetAdminsAndSignOut() {
        // Nulls the administrator of every group, not only the ones a test touched, so no record
        // of the touched groups is needed.
        for (ChatApi.Group group : server.store.groups.groups) {
            group.adminAccountId = null;
        }
        // Logs the chat client out, so the next test's signIn starts without a chat session.
        EMClient.getInstance().logout(true);
    }

    /**
     * Finds the account by phone and creates it if it is missing, so tests do not depend on which
     * test ran first. lastCommunityId is set before App.signIn; refuseThenLoadMore changes it to 2
     * to make the server refuse this group's requests.
     */
    static Store.Account signIn(String phone, int communityId) {
        Store.Account account = server.store.account(phone);
        if (account == null) {
            account = server.store.newAccount(phone);
        }
        account.lastCommunityId = communityId;
        return App.signIn(account);
    }

    private static ChatApi.Group group(String groupId) {
        return server.store.groups.group(groupId);
    }

    /** The settings screen of a group, as the group chat's title button opens it (or a card, with an action). */
    static Activity openSettings(ChatApi.Group group, String action) {
        // The screen reads the group from the qun_info_data extra. Without nav_action it opens on
        // the settings page itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QunSettingsActivity.class)
                .putExtra("qun_info_data", new QunInfo(group.id, group.groupName, group.groupId, group.type, 0, null));
        if (action != null) {
            // nav_go with an action_name makes the screen start on that page, as a chat card
            // would; for example, action_vote opens the vote list.
            intent.putExtra("nav_action", "nav_go").putExtra("action_name", action);
        }
        // setup() runs the lifecycle up to a visible activity, so views exist on return; server
        // data arrives later, which is why callers wait.
        return Robolectric.buildActivity(QunSettingsActivity.class, intent).setup().get();
    }

    static String text(Activity screen, int id) {
        View view = screen.findViewById(id);
        // Returns null while the view is not yet inflated, which lets waitFor lambdas poll for a
        // page to appear.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /**
     * Measures and lays out at a fixed 1080 by 4000 pixels, so the RecyclerView binds its rows
     * before callers read getChildAt; only rows that fit in that height get child views.
     */
    static RecyclerView laidOut(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** As the group's administrator: the settings screen, its announcements, the form; writes the text and taps publish. */
    private static Activity publishAnnouncement(ChatApi.Group group, String content) throws InterruptedException {
        Activity settings = openSettings(group, null);
        assertTrue(App.waitFor(() -> settings.findViewById(R.id.qun_setting_admin_layout).getVisibility() == View.VISIBLE));
        settings.findViewById(R.id.qun_settings_gong_gao).performClick();
        assertTrue(App.waitFor(() -> "发布".equals(text(settings, R.id.base_app_bar_center_right))));
        settings.findViewById(R.id.base_app_bar_center_right).performClick();
        assertTrue(App.waitFor(() -> settings.findViewById(R.id.add_announcement_edit) != null));
        ((EditText) settings.findViewById(R.id.add_announcement_edit)).setText(content);
        // Returns right after the publish tap without waiting, so each caller decides whether to
        // expect success (the screen finishing) or a refusal.
        settings.findViewById(R.id.base_app_bar_center_right).performClick();
        return settings;
    }

    /** Clearing the group's chat empties its conversation; the mute switch is kept for the group. */
    @Test
    public void settingsClearHistoryAndMute() throws Exception {
        signIn("13800000001", 1);
        ChatApi.Group group = group("g1001");
        // Sending a group message creates the local conversation that clearing must remove.
        EMMessage message = EMMessage.createTxtSendMessage("大家好", group.groupId);
        message.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().sendMessage(message);

        Activity settings = openSettings(group, null);
        assertTrue(App.waitFor(() -> text(settings, R.id.qun_settings_member_num).startsWith("共")));
        // With no adminAccountId set, this account is not an administrator and the admin layout
        // stays GONE.
        assertEquals(View.GONE, settings.findViewById(R.id.qun_setting_admin_layout).getVisibility());
        settings.findViewById(R.id.qun_settings_qun_clear_message).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing removes the whole conversation, so getConversation returns null rather than an
        // empty conversation.
        assertNull(EMClient.getInstance().chatManager().getConversation(group.groupId));

        ((SwitchCompat) settings.findViewById(R.id.qun_settings_qun_message_mian_da_rao)).setChecked(true);
        // A new screen for the same group must show the switch on while g1002 stays off, which
        // shows the mute setting is kept per group.
        Activity again = openSettings(group, null);
        assertTrue(((SwitchCompat) again.findViewById(R.id.qun_settings_qun_message_mian_da_rao)).isChecked());
        assertFalse(((SwitchCompat) openSettings(group("g1002"), null).findViewById(R.id.qun_settings_qun_message_mian_da_rao)).isChecked());
    }

    /** The group's administrator publishes an announcement, which sends its card; members read it. */
    @Test
    public void adminPublishesAnAnnouncement() throws Exception {
        Store.Account account = signIn("13800000001", 1);
        ChatApi.Group group = group("g1001");
        group.adminAccountId = account.id;

        Activity settings = publishAnnouncement(group, "本周六上午十点开业主大会");
        assertTrue(App.waitFor(settings::isFinishing));

        // The newest notice is the last one in the store's list.
        QunApi.Notice notice = server.store.qun.notices.get(server.store.qun.notices.size() - 1);
        assertEquals("本周六上午十点开业主大会", notice.content);
        assertEquals(account.nickName, notice.publishName);
        EMConversation chat = EMClient.getInstance().chatManager().getConversation(group.groupId);
        EMCustomMessageBody card = (EMCustomMessageBody) chat.getLastMessage().getBody();
        assertEquals("qun_announcement", card.event());
        assertEquals("本周六上午十点开业主大会", card.getParams().get("content"));

        // A member opens the list from the card and reads it.
        signIn("13800000009", 1);
        // Opening with action_announcement goes straight to the list, as a tap on the card would.
        Activity list = openSettings(group, "action_announcement");
        assertTrue(App.waitFor(() -> laidOut(list, R.id.qun_announcement_recycler).getAdapter().getItemCount() == 1));
        // For a member, the app-bar right button holds empty text instead of 发布.
        assertEquals("", text(list, R.id.base_app_bar_center_right));
        RecyclerView rows = laidOut(list, R.id.qun_announcement_recycler);
        assertEquals("本周六上午十点开业主大会", ((TextView) rows.getChildAt(0).findViewById(R.id.content)).getText().toString());
        // Opening a row counts one view: the detail page shows 1 人已观看 and the notice's seeNum in
        // the store becomes 1.
        rows.getChildAt(0).performClick();
        assertTrue(App.waitFor(() -> "1 人已观看".equals(text(list, R.id.fragment_announcement_num))));
        assertEquals("本周六上午十点开业主大会", text(list, R.id.fragment_announcement_content));
        assertEquals(1, notice.seeNum);
    }

    /** Too short an announcement is refused on the page. */
    @Test
    public void shortAnnouncementIsRefused() throws Exception {
        Store.Account account = signIn("13800000001", 1);
        ChatApi.Group group = group("g1001");
        group.adminAccountId = account.id;
        int before = server.store.qun.notices.size();
        // The two-character text is refused by the page. The idle lets any pending work run, so
        // the screen not finishing and the unchanged notice count show that nothing was published.
        Activity settings = publishAnnouncement(group, "停水");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.isFinishing());
        assertEquals(before, server.store.qun.notices.size());
    }

    /**
     * Forces layout the same way laidOut does, then clicks a view inside the row at position,
     * because the click listeners sit on those inner views and not on the row itself.
     */
    private static void clickRow(RecyclerView list, int position, int childId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.getChildAt(position).findViewById(childId).performClick();
    }

    /** An administrator releases a vote (its card goes into the group); a member votes; the results and voters show. */
    @Test
    public void releaseVoteAndResults() throws Exception {
        Store.Account admin = signIn("13800000001", 1);
        ChatApi.Group group = group("g1001");
        group.adminAccountId = admin.id;
        Activity settings = openSettings(group, null);
        assertTrue(App.waitFor(() -> settings.findViewById(R.id.qun_setting_admin_layout).getVisibility() == View.VISIBLE));
        settings.findViewById(R.id.qun_settings_vote).performClick();
        assertTrue(App.waitFor(() -> "创建".equals(text(settings, R.id.base_app_bar_center_right))));
        settings.findViewById(R.id.base_app_bar_center_right).performClick();
        assertTrue(App.waitFor(() -> settings.findViewById(R.id.release_vote_title) != null));

        ((EditText) settings.findViewById(R.id.release_vote_title)).setText("周末活动");
        ((EditText) settings.findViewById(R.id.release_vote_context)).setText("周末一起去哪里玩?");
        // The form starts with at least two option rows, and both are filled.
        RecyclerView options = laidOut(settings, R.id.release_vote_select_recycler);
        ((EditText) options.getChildAt(0).findViewById(R.id.edit)).setText("爬山");
        ((EditText) options.getChildAt(1).findViewById(R.id.edit)).setText("钓鱼");
        // Confirms an end day three days ahead; the page then shows that day ending at 23:59:59.
        settings.findViewById(R.id.release_vote_end_time).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar later = java.util.Calendar.getInstance();
        later.add(java.util.Calendar.DAY_OF_MONTH, 3);
        picker.updateDate(later.get(java.util.Calendar.YEAR), later.get(java.util.Calendar.MONTH), later.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(settings, R.id.release_vore_end_time_textView).endsWith("23:59:59"));
        settings.findViewById(R.id.base_app_bar_center_right).performClick();
        assertTrue(App.waitFor(settings::isFinishing));

        QunApi.Vote vote = server.store.qun.votes.get(server.store.qun.votes.size() - 1);
        assertEquals("周末活动", vote.title);
        assertEquals(2, vote.optionList.size());
        assertEquals("钓鱼", vote.optionList.get(1).content);
        EMCustomMessageBody card = (EMCustomMessageBody) EMClient.getInstance().chatManager()
                .getConversation(group.groupId).getLastMessage().getBody();
        assertEquals("qun_vote", card.event());

        // A member votes from the card's page.
        Store.Account member = signIn("13800000009", 1);
        Activity votes = openSettings(group, "action_vote");
        assertTrue(App.waitFor(() -> laidOut(votes, R.id.qun_vote_fragment_RecyclerView).getAdapter().getItemCount() >= 1));
        assertEquals("周末活动", ((TextView) laidOut(votes, R.id.qun_vote_fragment_RecyclerView).getChildAt(0)
                .findViewById(R.id.qun_vote_target_title)).getText().toString());
        // Tapping the not-yet-voted header of the first row opens the voting page.
        clickRow(laidOut(votes, R.id.qun_vote_fragment_RecyclerView), 0, R.id.qun_vote_layout_no_vote_head_include_layout);
        assertTrue(App.waitFor(() -> votes.findViewById(R.id.start_vote_recycler) != null));
        // Selects the second option, the one the store checks below expect to gain the vote.
        clickRow(laidOut(votes, R.id.start_vote_recycler), 1, R.id.item_vote_select_radioButton);
        votes.findViewById(R.id.start_vote_button).performClick();
        // Polls totalNum on the store's own vote object, which the server updates in place.
        assertTrue(App.waitFor(() -> vote.totalNum == 1));
        assertEquals(1, vote.optionList.get(1).voteNum);
        // userId in the voter list is an int, so the account's Integer id is unboxed for the
        // comparison.
        assertEquals(member.id.intValue(), vote.userInfoList.get(0).userId);

        // Opened again, the vote shows as voted; its results and voters.
        Activity again = openSettings(group, "action_vote");
        assertTrue(App.waitFor(() -> laidOut(again, R.id.qun_vote_fragment_RecyclerView).getAdapter().getItemCount() >= 1));
        View row = laidOut(again, R.id.qun_vote_fragment_RecyclerView).getChildAt(0);
        // Reopened, the row shows the voted tip. The results page gives the second option 100%
        // because it holds the only vote (1 of 1).
        assertEquals("已经投票成功", ((TextView) row.findViewById(R.id.qun_vote_end_include_tip)).getText().toString());
        row.findViewById(R.id.qun_vote_end_include).performClick();
        assertTrue(App.waitFor(() -> "已有1投票".equals(text(again, R.id.item_qun_vote_people_num))));
        RecyclerView results = laidOut(again, R.id.item_qun_vote_select_recycler);
        assertEquals("100%", ((TextView) results.getChildAt(1).findViewById(R.id.item_qun_vote_select_percentage)).getText().toString());
        again.findViewById(R.id.item_qun_vote_details).performClick();
        assertTrue(App.waitFor(() -> "1人已投票".equals(text(again, R.id.vote_member_list_text))));
    }

    /** The album lists what members saved, newest first, with who added how many photos. */
    @Test
    public void albumListsSavedPhotos() throws Exception {
        Store.Account member = signIn("13800000009", 1);
        // Saves an album entry directly through the Retrofit service as the signed-in member,
        // without the upload form.
        QunApiService api = RetrofitHelper.instance.createService(QunApiService.class);
        MediaType json = MediaType.get("application/json");
        BaseResp<String> saved = api.savePhoto(RequestBody.create("{\"content\":\"中秋晚会\",\"hxGroupId\":\"g1002\","
                + "\"urls\":[\"http://img.example/1.jpg\",\"http://img.example/2.jpg\"]}", json)).execute().body();
        assertEquals(0, saved.getCode());

        Activity album = openSettings(group("g1002"), "action_album");
        assertTrue(App.waitFor(() -> laidOut(album, R.id.qun_album_recycler).getAdapter().getItemCount() == 1));
        View row = laidOut(album, R.id.qun_album_recycler).getChildAt(0);
        assertEquals("中秋晚会", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // The row text combines the uploader's nickname with the number of URLs, 2 here.
        assertEquals("用户:" + member.nickName + "上传了2张照片", ((TextView) row.findViewById(R.id.tv_dec)).getText().toString());
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.gift_recycler)).getAdapter().getItemCount());
    }

    /**
     * The member moves to another community, so the group refuses a refresh and a load more; the
     * refresh must end. Back again, the member asks for the next page.
     */
    private static void refuseThenLoadMore(Store.Account member, SmartRefreshLayout refresh) throws InterruptedException {
        // Moving the member to community 2 makes the server refuse this group's requests. The wait
        // checks that a failed refresh still stops the spinner.
        member.lastCommunityId = 2;
        assertTrue(refresh.autoRefresh());
        assertTrue(App.waitFor(() -> !refresh.isRefreshing()));
        // The load-more request sent while refused fails as well; settle lets it end.
        assertTrue(refresh.autoLoadMore());
        App.settle();
        // Back in community 1, the next load-more must ask again for the page that failed;
        // otherwise the caller's final item never appears.
        member.lastCommunityId = 1;
        assertTrue(refresh.autoLoadMore());
    }

    /** Rule: an album request that fails ends the spinner, and a failed page is asked for again. */
    @Test
    public void failedAlbumPageIsAskedForAgain() throws Exception {
        Store.Account member = signIn("13800000019", 1);
        QunApiService api = RetrofitHelper.instance.createService(QunApiService.class);
        // Four entries, with 3 shown on the first load, so the fourth arrives only when the failed
        // second page is requested again.
        for (int i = 1; i <= 4; i++) {
            api.savePhoto(RequestBody.create("{\"content\":\"照片" + i + "\",\"hxGroupId\":\"g1003\",\"urls\":[\"http://img.example/" + i + ".jpg\"]}",
                    MediaType.get("application/json"))).execute();
        }
        Activity album = openSettings(group("g1003"), "action_album");
        assertTrue(App.waitFor(() -> laidOut(album, R.id.qun_album_recycler).getAdapter().getItemCount() == 3));
        SmartRefreshLayout refresh = album.findViewById(R.id.qun_ablum_refreshLayout);
        refuseThenLoadMore(member, refresh);
        assertTrue(App.waitFor(() -> laidOut(album, R.id.qun_album_recycler).getAdapter().getItemCount() == 4));
    }

    /** Rule: an announcement request that fails ends the spinner, and a failed page is asked for again. */
    @Test
    public void failedAnnouncementPageIsAskedForAgain() throws Exception {
        Store.Account member = signIn("13800000019", 1);
        ChatApi.Group group = group("g1003");
        // The member is made administrator before six notices are added directly. The first page
        // shows 5, so the sixth arrives only through the retried second page.
        group.adminAccountId = member.id;
        QunApiService api = RetrofitHelper.instance.createService(QunApiService.class);
        for (int i = 1; i <= 6; i++) {
            api.addNotice(RequestBody.create("{\"content\":\"第" + i + "次业主大会的通知\",\"hxGroupId\":\"g1003\"}",
                    MediaType.get("application/json"))).execute();
        }
        Activity list = openSettings(group, "action_announcement");
        assertTrue(App.waitFor(() -> laidOut(list, R.id.qun_announcement_recycler).getAdapter().getItemCount() == 5));
        SmartRefreshLayout refresh = list.findViewById(R.id.qun_announcement_refresh);
        refuseThenLoadMore(member, refresh);
        assertTrue(App.waitFor(() -> laidOut(list, R.id.qun_announcement_recycler).getAdapter().getItemCount() == 6));
    }

    /**
     * Builds the JSON by string concatenation, so title must contain no quotes or backslashes. The
     * start time, end time, contact, fee and image are fixed, and quota varies by call.
     */
    private static BaseResp<String> addActivity(String title, int quota) throws Exception {
        String body = "{\"title\":\"" + title + "\",\"content\":\"一起来\",\"activityAddress\":\"小区广场\","
                + "\"activityStartTime\":\"2099-05-01 09:00\",\"activityEndTime\":\"2099-05-01 11:00\",\"contacts\":\"王\","
                + "\"contactNumber\":\"13900000000\",\"enrollFee\":0,\"enrollQuota\":" + quota + ",\"activityImg\":\"\",\"hxGroupId\":\"g1003\"}";
        // Posts as whoever is signed in; joinAnActivity signs the administrator in before calling.
        return RetrofitHelper.instance.createService(QunApiService.class)
                .addActivity(RequestBody.create(body, MediaType.get("application/json"))).execute().body();
    }

    /** A member joins a group activity from the list; its details open from the row. */
    @Test
    public void joinAnActivity() throws Exception {
        Store.Account admin = signIn("13800000001", 1);
        group("g1003").adminAccountId = admin.id;
        assertEquals(0, addActivity("植树活动", 10).getCode());
        // The created activity is the store's last one; its joinNum and userInfoList are checked
        // after the join.
        QunApi.Activity activity = server.store.qun.activities.get(server.store.qun.activities.size() - 1);

        Store.Account member = signIn("13800000009", 1);
        Activity list = openSettings(group("g1003"), "action_activity");
        assertTrue(App.waitFor(() -> laidOut(list, R.id.qun_activity_list_recycler).getAdapter().getItemCount() >= 1));
        View row = laidOut(list, R.id.qun_activity_list_recycler).getChildAt(0);
        // The list row's title view shows the activity's content (一起来), not its title; the title
        // appears on the detail page.
        assertEquals("一起来", ((TextView) row.findViewById(R.id.qun_activity_list_item_title_tv)).getText().toString());
        row.findViewById(R.id.join_activity_btn).performClick();
        // The join button's text changing to 成功参加 marks the join as done.
        assertTrue(App.waitFor(() -> "成功参加".equals(((TextView) laidOut(list, R.id.qun_activity_list_recycler).getChildAt(0)
                .findViewById(R.id.join_activity_btn)).getText().toString())));
        assertEquals(1, activity.joinNum);
        assertEquals(member.id.intValue(), activity.userInfoList.get(0).userId);

        laidOut(list, R.id.qun_activity_list_recycler).getChildAt(0).findViewById(R.id.qun_activity_list_item_opt).performClick();
        assertTrue(App.waitFor(() -> "植树活动".equals(text(list, R.id.item_qun_title))));
        assertEquals("小区广场", text(list, R.id.item_qun_activity_address));
    }

    /** The member page splits administrators (type 1, as on the settings page) from members and searches by nickname. */
    @Test
    public void membersAndSearch() throws Exception {
        Store.Account me = signIn("13800000001", 1);
        // Makes sure a second account exists in community 1, so searching for its nickname finds a
        // member.
        Store.Account other = server.store.account("13800000009") != null ? server.store.account("13800000009") : server.store.newAccount("13800000009");
        other.lastCommunityId = 1;
        ChatApi.Group group = group("g1001");
        group.adminAccountId = me.id;
        Activity settings = openSettings(group, null);
        assertTrue(App.waitFor(() -> settings.findViewById(R.id.qun_setting_admin_layout).getVisibility() == View.VISIBLE));
        int total = Integer.parseInt(text(settings, R.id.qun_settings_member_num).replaceAll("\\D", ""));
        settings.findViewById(R.id.qun_settings_qun_layout).performClick();
        // Administrators are counted apart from members: 群管理(1) for this account and 群成员 with the
        // total minus one, so a total of 5 shows 群成员(4).
        assertTrue(App.waitFor(() -> "群管理(1)".equals(text(settings, R.id.textView_14sp))));
        assertEquals("群成员(" + (total - 1) + ")", text(settings, R.id.textView_14sp_1));
        RecyclerView admins = laidOut(settings, R.id.recycler_view_to_name_image);
        assertEquals(me.nickName, ((TextView) admins.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        ((EditText) settings.findViewById(R.id.qun_mesage_list_search)).setText(other.nickName);
        assertEquals("群管理(0)", text(settings, R.id.textView_14sp));
        assertEquals("群成员(1)", text(settings, R.id.textView_14sp_1));
        RecyclerView members = laidOut(settings, R.id.recycler_view_to_name_image_1);
        assertEquals(other.nickName, ((TextView) members.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
