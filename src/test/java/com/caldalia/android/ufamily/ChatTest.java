/*
 * Tests the chat screens against the server's store and the chat client. The @Before signs the
 * chat client in before each test. Chats are opened through ChatActivity's static starters, and
 * the started intent is picked up with App.awaitNextActivity and created with App.open. The
 * HxEaseChatFragment is then taken from R.id.container. Messages go out through the input menu or
 * DemoHelper, or are imported into the client. Results are read back from the client's
 * conversation, from rows of a list measured and laid out by hand, and from server.store.
 */
package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.hx.DemoHelper;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.add.FriendAddActivity;
import com.caldalia.android.ufamily.hx.HxEaseChatFragment;
import com.caldalia.android.ufamily.mvp.helper.AccountStore;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.ChatActivity;
import com.caldalia.android.ufamily.mvp.xl.page.keeper.ui.KeeperServiceCreateActivity;
import com.caldalia.android.ufamily.mvp.ui.page.qun.QunSettingsActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseQunVoteChatRow;
import com.hyphenate.easeui.widget.chatrow.QunAnnouncementChatRow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import standin.ChatApi;
import standin.DynamicApi;
import standin.Store;

/**
 * One-to-one and group chat in the chat screen (ChatActivity and its HxEaseChatFragment): text and
 * the extend menu's kinds, the cards and their rows, clearing, sending while signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends ServerTest {
    /**
     * Runs before every test, including the ones that later log the chat client out or sign an app
     * account in. It also gives DemoHelper the same current user name and a nick name.
     */
    @Before
    public void signInToChat() {
        App.chatSignIn("u13800000001");
        DemoHelper.getInstance().setCurrentUserName("u13800000001");
        DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName("业主一");
    }

    /** Starts a one-to-one (a chat name) or group (a group id) chat as the app does; returns its fragment. */
    private static HxEaseChatFragment openChat(String id, int chatType) throws Exception {
        // For a group, the store is searched by chat group id. findFirst().get() throws
        // NoSuchElementException when no group has that id, so only ids the store holds, such as
        // "g1001", can be opened. The store's own id and group name are passed to the starter.
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            ChatApi.Group group = server.store.groups.groups.stream().filter(g -> g.groupId.equals(id)).findFirst().get();
            ChatActivity.startGroupChatWithCache(RuntimeEnvironment.getApplication(), group.id, id, group.groupName, "");
        } else {
            ChatActivity.startSingleChat(RuntimeEnvironment.getApplication(), id);
        }
        // The starter only starts the activity. awaitNextActivity(Duration.ZERO) takes the started
        // intent without advancing the clock, and App.open creates, starts and resumes it.
        return chatOf(App.open(App.awaitNextActivity(Duration.ZERO)));
    }

    private static HxEaseChatFragment chatOf(Activity screen) {
        // Idles the main looper first so the activity's pending fragment transaction has
        // committed; before that, findFragmentById could return null.
        shadowOf(Looper.getMainLooper()).idle();
        return (HxEaseChatFragment) ((ChatActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static ListView list(HxEaseChatFragment fragment) {
        ListView list = fragment.getView().findViewById(R.id.chat_message_list);
        // Measures the list at exactly 1080 by 4000 pixels and lays it out, so the ListView
        // creates row views that getChildAt can return. The tests call this again after each
        // change to see the rows the adapter holds at that point.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static void send(HxEaseChatFragment fragment, String text) {
        EaseChatInputMenu menu = fragment.getView().findViewById(R.id.chat_input_menu);
        // Sets the text in the primary menu's edit text and taps send, as a user would.
        menu.getPrimaryMenu().getEditText().setText(text);
        menu.getPrimaryMenu().getSendButton().performClick();
    }

    /** Text and a picture go out in order, show as rows and make the conversation; the title clears it. */
    @Test
    public void oneToOneChat() throws Exception {
        HxEaseChatFragment chat = openChat("u13800000002", EaseConstant.CHATTYPE_SINGLE);
        send(chat, "你好");
        send(chat, "明天见");

        EaseChatInputMenu menu = chat.getView().findViewById(R.id.chat_input_menu);
        menu.getExtendMenuItem(2).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat.requireActivity()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // A three-byte temporary file stands as the picked picture. Its generated name appears in
        // the image row's text checked below.
        File image = File.createTempFile("photo", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // Returns RESULT_OK with the file's Uri to the pick request, then idles so the activity
        // handles the result.
        shadowOf(chat.requireActivity()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        shadowOf(Looper.getMainLooper()).idle();

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("u13800000002");
        assertNotNull(conversation);
        // The conversation holds three messages in send order: index 0 is the first text and the
        // last is the image, which has reached SUCCESS status.
        assertEquals(3, conversation.getAllMsgCount());
        assertEquals("你好", ((EMTextMessageBody) conversation.getAllMessages().get(0).getBody()).getMessage());
        assertEquals(EMMessage.Type.IMAGE, conversation.getLastMessage().getType());
        assertEquals(EMMessage.Status.SUCCESS, conversation.getLastMessage().status());
        ListView rows = list(chat);
        // The laid-out list has one row per message. Row 1 is the second text, and row 2 shows the
        // image as the prefix plus the temp file name.
        assertEquals(3, rows.getCount());
        assertEquals("明天见", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_chatcontent)).getText().toString());
        assertEquals("[图片] " + image.getName(), ((TextView) rows.getChildAt(2).findViewById(R.id.tv_chatcontent)).getText().toString());

        // The title's right button clears the chat after confirmation.
        EaseTitleBar titleBar = chat.getView().findViewById(R.id.title_bar);
        // Child 1 of the title bar is the right-hand button. It opens a confirmation dialog, and
        // its positive button clears the chat.
        titleBar.getChildAt(1).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After clearing, the client has no conversation for this name, and a fresh layout of the
        // list shows no rows.
        assertNull(EMClient.getInstance().chatManager().getConversation("u13800000002"));
        assertEquals(0, list(chat).getCount());
    }

    /** Cards sent into a group show through their rows; a card's button opens its group page. */
    @Test
    public void groupChatCards() throws Exception {
        HxEaseChatFragment chat = openChat("g1001", EaseConstant.CHATTYPE_GROUP);
        send(chat, "大家好");
        // The vote and the announcement cards are sent through DemoHelper rather than the input
        // menu. Each goes to "g1001" with a sender nick name and a group name.
        DemoHelper.getInstance().sendQunVoteMessage("周末去哪里?", "g1001", "", "业主一", "春华苑小区群");
        DemoHelper.getInstance().sendQunAnnouncementMessage("明天停水", "g1001", "", "业主一", "1", "u13800000001", "春华苑小区群");
        // Detaching and re-attaching the fragment, each committed at once, rebuilds its view. The
        // list below then includes the cards sent outside the input menu.
        chat.getParentFragmentManager().beginTransaction().detach(chat).commitNow();
        chat.getParentFragmentManager().beginTransaction().attach(chat).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // The text sent from the group chat is a GroupChat message and carries the group's chat id
        // in its "groupId" attribute.
        EMMessage text = EMClient.getInstance().chatManager().getConversation("g1001").getAllMessages().get(0);
        assertEquals(EMMessage.ChatType.GroupChat, text.getChatType());
        assertEquals("g1001", text.getStringAttribute("groupId", null));
        ListView rows = list(chat);
        // Rows follow send order: 0 is the text, 1 the vote card row and 2 the announcement card
        // row.
        assertEquals(3, rows.getCount());
        assertTrue(rows.getChildAt(1) instanceof EaseQunVoteChatRow);
        assertEquals("【业主一】发起了投票", ((TextView) rows.getChildAt(1).findViewById(R.id.xl_qun_username)).getText().toString());
        assertEquals("周末去哪里?", ((TextView) rows.getChildAt(1).findViewById(R.id.xl_qun_vote_content)).getText().toString());
        assertTrue(rows.getChildAt(2) instanceof QunAnnouncementChatRow);

        // Both card buttons start QunSettingsActivity. The "action_name" extra tells which page
        // opens: "action_vote" for the vote and "action_announcement" for the announcement.
        rows.getChildAt(1).findViewById(R.id.qun_vote_layout_button).performClick();
        Intent vote = shadowOf(chat.requireActivity()).getNextStartedActivity();
        assertEquals(QunSettingsActivity.class.getName(), vote.getComponent().getClassName());
        assertEquals("action_vote", vote.getStringExtra("action_name"));
        rows.getChildAt(2).findViewById(R.id.xl_qun_announcement_chat_row_queren).performClick();
        assertEquals("action_announcement", shadowOf(chat.requireActivity()).getNextStartedActivity().getStringExtra("action_name"));
    }

    /** Signed out, a message is not sent. */
    @Test
    public void sendingWhileSignedOut() throws Exception {
        // Logs out the chat client that the @Before signed in, so the send below happens while
        // disconnected.
        EMClient.getInstance().logout(true);
        assertFalse(EMClient.getInstance().isConnected());
        HxEaseChatFragment chat = openChat("u13800000004", EaseConstant.CHATTYPE_SINGLE);
        send(chat, "你好");
        // The unsent message is still stored in the conversation, with FAIL status, and its row
        // shows the text followed by the unsent mark.
        assertEquals(EMMessage.Status.FAIL, EMClient.getInstance().chatManager().getConversation("u13800000004").getLastMessage().status());
        assertEquals("你好  (未发送)", ((TextView) list(chat).getChildAt(0).findViewById(R.id.tv_chatcontent)).getText().toString());
    }

    /**
     * Takes the store's account for the phone, or creates one if none exists. The store lives as
     * long as the server, so several tests can share 13800000001.
     */
    private static Store.Account signIn(String phone) {
        Store.Account account = server.store.account(phone);
        if (account == null) {
            account = server.store.newAccount(phone);
        }
        return App.signIn(account);
    }

    /**
     * Like list(), measures and lays out the RecyclerView at 1080 by 4000 pixels, so its row views
     * exist for getChildAt.
     */
    private static RecyclerView results(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The search page (/message/search/activity) finds people to follow and unfollow, and topics. */
    @Test
    public void findPeopleAndTopics() throws Exception {
        Store.Account me = signIn("13800000001");
        Store.Account neighbour = server.store.account("13800000006") != null
                ? server.store.account("13800000006") : server.store.newAccount("13800000006");
        // The nick name is set so that the search for "邻居" below matches this account. The test
        // expects exactly one result.
        neighbour.nickName = "热心邻居";
        ARouter.getInstance().build("/message/search/activity").navigation();
        Intent next = App.awaitNextActivity(Duration.ZERO);
        assertEquals(FriendAddActivity.class.getName(), next.getComponent().getClassName());
        Activity search = App.open(next);

        ((EditText) search.findViewById(R.id.et_search)).setText("邻居");
        // Typing alone updates the find-person prompt with the entered text. The search itself
        // runs on the tap below.
        assertEquals("找人: 邻居", ((TextView) search.findViewById(R.id.tv_find_person)).getText().toString());
        search.findViewById(R.id.container_find_person).performClick();
        // The search answer arrives from another thread, so waitFor keeps running the looper. The
        // adapter can be null until then, which is why it is checked before the count.
        assertTrue(App.waitFor(() -> results(search).getAdapter() != null && results(search).getAdapter().getItemCount() == 1));
        View row = results(search).getChildAt(0);
        assertEquals("热心邻居", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        TextView follow = row.findViewById(R.id.tv_attention);
        assertEquals("关注", follow.getText().toString());

        // Following flips the row's label to "已关注", and the store then lists the neighbour among
        // this account's follows.
        follow.performClick();
        assertTrue(App.waitFor(() -> "已关注".equals(((TextView) results(search).getChildAt(0).findViewById(R.id.tv_attention)).getText().toString())));
        assertTrue(server.store.home.followsOf(me.id).contains(neighbour.id));

        // Tapping the label again opens a confirmation dialog. Idling lets it show before its
        // positive button, android.R.id.button1, is clicked.
        results(search).getChildAt(0).findViewById(R.id.tv_attention).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        confirm.findViewById(android.R.id.button1).performClick();
        // Once confirmed, the label returns to "关注" and the follow is gone from the store.
        assertTrue(App.waitFor(() -> "关注".equals(((TextView) results(search).getChildAt(0).findViewById(R.id.tv_attention)).getText().toString())));
        assertFalse(server.store.home.followsOf(me.id).contains(neighbour.id));

        // Topics: the search lists the matching topics.
        DynamicApi.Topic topic = server.store.social.topics.values().iterator().next();
        ((EditText) search.findViewById(R.id.et_search)).setText(topic.title);
        // Searches topics by the title of the first topic in the store. The check allows more than
        // one result, and the first row must show "#" plus that title.
        search.findViewById(R.id.container_find_group).performClick();
        assertTrue(App.waitFor(() -> "查找的话题".equals(((TextView) search.findViewById(R.id.tv_result_title)).getText().toString())
                && results(search).getAdapter().getItemCount() >= 1));
        assertEquals("#" + topic.title, ((TextView) results(search).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** An empty search sends nothing. */
    @Test
    public void emptySearchIsRefused() throws Exception {
        signIn("13800000001");
        ARouter.getInstance().build("/message/search/activity").navigation();
        Activity search = App.open(App.awaitNextActivity(Duration.ZERO));
        ((EditText) search.findViewById(R.id.et_search)).setText("   ");
        // The query is only spaces. After the tap, the result container must stay GONE.
        search.findViewById(R.id.container_find_person).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, search.findViewById(R.id.container_search_result).getVisibility());
    }

    /** A message from the person chatted with shows their avatar, which opens their person page. */
    @Test
    public void avatarOpensThePersonPage() throws Exception {
        signIn("13800000001");
        // Caches user id 2 for chat name u13800000002. The avatar tap below is expected to start
        // the person page with that same id as "userId".
        com.caldalia.android.ufamily.hx.UserCacheManager.save(2, "u13800000002", "邻居", "");
        // A received text from the other person is imported straight into the client, so the chat
        // opens with it as row 0.
        EMMessage received = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        received.setFrom("u13800000002");
        received.addBody(new EMTextMessageBody("你好呀"));
        EMClient.getInstance().chatManager().importMessages(Collections.singletonList(received));

        HxEaseChatFragment chat = openChat("u13800000002", EaseConstant.CHATTYPE_SINGLE);
        View row = list(chat).getChildAt(0);
        assertEquals("你好呀", ((TextView) row.findViewById(R.id.tv_chatcontent)).getText().toString());
        // The avatar in the received row starts PersonDynamicActivity, checked by its class name.
        row.findViewById(R.id.iv_userhead).performClick();
        Intent person = App.awaitNextActivity(Duration.ZERO);
        assertEquals("com.caldalia.android.ufamily.mvp.ui.page.dynamic.person.PersonDynamicActivity", person.getComponent().getClassName());
        assertEquals(2, person.getIntExtra("userId", 0));
    }

    /** Binds the account to housekeeper 501, signs it in and opens the keeper chat holding one service card. */
    private static HxEaseChatFragment openKeeperChat(Store.Account me) throws Exception {
        me.lastCommunityId = 1;
        server.store.keepers.bind(me.id, 501);
        App.signIn(me);
        // A custom "keeperService" message from "keeper501" is imported before the chat opens, so
        // the card is row 0 of the list.
        EMMessage card = EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM);
        card.setFrom("keeper501");
        card.addBody(new EMCustomMessageBody("keeperService"));
        EMClient.getInstance().chatManager().importMessages(Collections.singletonList(card));
        ChatActivity.startKeeperChat(RuntimeEnvironment.getApplication(), AccountStore.getUserResult().getKeeperHxName());
        return chatOf(App.open(App.awaitNextActivity(Duration.ZERO)));
    }

    /** The housekeeper's service card in the keeper chat opens the request form for the bound housekeeper. */
    @Test
    public void keeperServiceCardOpensTheRequest() throws Exception {
        HxEaseChatFragment chat = openKeeperChat(server.store.newAccount("13800000321"));
        // This button of the card starts KeeperServiceCreateActivity with keeperId 501, the bound
        // keeper, and serviceId 9.
        list(chat).getChildAt(0).findViewById(R.id.keeper_service_pao_tui).performClick();
        Intent request = shadowOf(chat.requireActivity()).getNextStartedActivity();
        assertEquals(KeeperServiceCreateActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(501, request.getIntExtra("keeperId", -1));
        assertEquals(9, request.getIntExtra("serviceId", -1));
    }

    /** A service the housekeeper doesn't offer is refused: the 正在创建 tip closes and the reason shows. */
    @Test
    public void aRefusedKeeperRequestClosesTheTipAndSaysWhy() throws Exception {
        Store.Account me = server.store.newAccount("13800000322");
        HxEaseChatFragment chat = openKeeperChat(me);
        // A different service button of the same card. For this service the request is expected to
        // be refused.
        list(chat).getChildAt(0).findViewById(R.id.keeper_service_ji_kuai_di).performClick();
        Activity request = App.open(App.awaitNextActivity(Duration.ZERO));
        ((EditText) request.findViewById(R.id.keeper_service_content)).setText("寄一箱书到北京");
        // Opens the appointment picker, confirms it with the button whose text is "确定", and idles
        // so the choice is applied.
        request.findViewById(R.id.container_appoint_layout).performClick();
        ServiceScreens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting shows a tip dialog at once. It closes only after the refusal arrives, which
        // is why waitFor polls.
        request.findViewById(R.id.keeper_service_create_content_button).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(App.waitFor(() -> !tip.isShowing()));
        assertTrue(App.toasted("该管家没有此项服务"));
        // After the refusal the form stays open, and the store holds no order for the account.
        assertFalse(request.isFinishing());
        assertTrue(server.store.keepers.orders(me.id).isEmpty());
    }
}
