/*
 * Robolectric tests that drive the messages tab against the test server's store. Each test signs
 * in an account with a chosen last community, lets the tab load, taps a row and follows the
 * started intent into a group chat, its settings or a one-to-one chat. The shared helpers sign in,
 * open the first listed group, or find a conversation row by its displayed name. Assertions
 * compare the screen with the store's groups, or with messages imported straight into the chat
 * client. Sign-in has to come before the tab opens, because the tab loads the groups of the
 * signed-in community.
 */
package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.android.ufamily.hx.HxEaseChatFragment;
import com.caldalia.android.ufamily.hx.UserCacheManager;
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunInfo;
import com.caldalia.android.ufamily.mvp.ui.adapter.MessageQunAdapter;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.ChatActivity;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.MessageListFragment;
import com.caldalia.android.ufamily.mvp.ui.page.qun.QunSettingsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.widget.EaseTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.ChatApi;
import standin.Store;

/** The messages tab: the groups of the user's community, a group's chat and its settings, the conversations. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest extends ServerTest {
    /**
     * Reuses the store's fixed account for this phone and sets its last community before signing
     * in, which decides whose groups the tab loads; the tests pass 1, 2 and 3.
     */
    private static Store.Account signIn(int communityId) {
        Store.Account account = server.store.account("13800000001");
        account.lastCommunityId = communityId;
        return App.signIn(account);
    }

    /** Opens the messages tab, waits for the groups it loads and taps the first one shown. */
    private static Intent openFirstGroup(List<String> shownNames) throws Exception {
        RecyclerView groups = App.tab(R.id.bnve_neighbor, MessageListFragment.class).getView().findViewById(R.id.qun_recycler);
        // The groups load asynchronously, and this helper only goes on once the adapter holds
        // exactly three items, so every community passed in has to yield three groups.
        assertTrue(App.waitFor(() -> groups.getAdapter().getItemCount() == 3));
        for (QunInfo info : ((MessageQunAdapter) groups.getAdapter()).getData()) {
            shownNames.add(info.getGroupName());
        }
        // Robolectric creates no view holders until the list is measured and laid out; the 1080 by
        // 1920 box leaves room for row 0, so the holder lookup below is not null.
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 1920);
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Returns the started intent rather than an activity, so callers can check its extras
        // before opening it with App.open.
        return App.awaitNextActivity(Duration.ZERO);
    }

    /** The tab lists the groups of the user's community (in reverse order); a group opens its chat. */
    @Test
    public void groupsOfTheCommunityAndAGroupChat() throws Exception {
        signIn(2);
        List<String> shown = new ArrayList<>();
        Intent chat = openFirstGroup(shown);

        List<String> expected = new ArrayList<>();
        // Each matching group is inserted at index 0, so store order A, B, C becomes C, B, A,
        // which is the reversed order the tab shows.
        for (ChatApi.Group group : server.store.groups.groups) {
            if (group.groupName.startsWith("秋实园")) {
                expected.add(0, group.groupName);
            }
        }
        assertEquals(expected, shown);
        // Finds the store group behind the first shown name; the chat intent must carry that
        // group's id and name.
        ChatApi.Group first = server.store.groups.groups.stream()
                .filter(g -> g.groupName.equals(shown.get(0))).findFirst().get();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(first.groupId, chat.getStringExtra("userId"));
        assertEquals(first.groupName, chat.getStringExtra("userTitle"));
        assertEquals(EaseConstant.CHATTYPE_GROUP, chat.getIntExtra(EaseConstant.EXTRA_CHAT_TYPE, 0));

        Activity chatScreen = App.open(chat);
        HxEaseChatFragment fragment = (HxEaseChatFragment) ((ChatActivity) chatScreen).getSupportFragmentManager()
                .findFragmentById(R.id.container);
        assertNotNull(fragment);
        // A group chat with no history shows an empty message list.
        assertEquals(0, ((ListView) fragment.getView().findViewById(R.id.chat_message_list)).getCount());
    }

    /** A group chat's settings button opens the group's settings, which show its members. */
    @Test
    public void groupSettingsShowTheMembers() throws Exception {
        signIn(1);
        Intent chat = openFirstGroup(new ArrayList<>());
        Activity chatScreen = App.open(chat);
        EaseTitleBar titleBar = chatScreen.findViewById(R.id.title_bar);
        // The title bar's child at index 1 is the settings button tapped here, so this relies on
        // EaseTitleBar's child order.
        titleBar.getChildAt(1).performClick();
        Intent settings = App.awaitNextActivity(Duration.ZERO);
        assertEquals(QunSettingsActivity.class.getName(), settings.getComponent().getClassName());

        Activity settingsScreen = App.open(settings);
        // Reads the member count of the group whose id the chat intent carried; a count of 5 must
        // appear as 共5人.
        int members = server.store.groups.groups.stream()
                .filter(g -> g.groupId.equals(chat.getStringExtra("userId"))).findFirst().get().count;
        TextView count = settingsScreen.findViewById(R.id.qun_settings_member_num);
        assertTrue(App.waitFor(() -> ("共" + members + "人").equals(count.getText().toString())));
    }

    /**
     * Builds an incoming text message; with a groupId it becomes a group chat message sent to that
     * group, otherwise only the sender is set.
     */
    private static EMMessage received(String from, String groupId, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        if (groupId != null) {
            message.setChatType(EMMessage.ChatType.GroupChat);
            message.setTo(groupId);
        }
        message.addBody(new EMTextMessageBody(text));
        return message;
    }

    /** The conversation row whose name is shown as given, with the tab's conversation list laid out. */
    private static View conversation(MessageListFragment tab, String name) {
        // The outer list is laid out 4000 tall so the nested conversation list creates views for
        // its rows; only child views that exist are searched, and a name with no row ends in the
        // AssertionError.
        RecyclerView rows = tab.getView().findViewById(R.id.rv_msg);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        RecyclerView conversations = rows.findViewById(R.id.rv_list);
        for (int i = 0; i < conversations.getChildCount(); i++) {
            View row = conversations.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no conversation shown as " + name);
    }

    /**
     * Conversations show the names that the app cached for the neighbour and the group, and their
     * unread counts; a row opens its chat under that name.
     */
    @Test
    public void conversationsShowCachedNamesAndOpenTheirChat() throws Exception {
        signIn(3);
        App.chatSignIn("u13800000001");
        // As the app caches them: a neighbour when their chat opens, a group when it is opened from the tab
        // (a group of its own: the chat screens of earlier tests, still open, read their conversations).
        ChatApi.Group ourGroup = server.store.groups.group("g1007");
        // Puts display names into the user cache, so the rows show these names rather than raw
        // ids.
        UserCacheManager.save(2, "u13666900002", "热心邻居", "");
        UserCacheManager.save(ourGroup.id, ourGroup.groupId, ourGroup.groupName, "");
        // One message from the neighbour and two into g1007 give the unread counts of 1 and 2
        // checked below.
        EMClient.getInstance().chatManager().importMessages(Arrays.asList(received("u13666900002", null, "在吗"),
                received("u13666900003", "g1007", "明天停水"), received("u13666900003", "g1007", "记得储水")));

        MessageListFragment tab = App.tab(R.id.bnve_neighbor, MessageListFragment.class);
        assertNotNull(((ImageView) conversation(tab, "热心邻居").findViewById(R.id.avatar)).getDrawable());
        TextView neighbourUnread = conversation(tab, "热心邻居").findViewById(R.id.unread_msg_number);
        assertEquals(View.VISIBLE, neighbourUnread.getVisibility());
        assertEquals("1", neighbourUnread.getText().toString());
        assertEquals("2", ((TextView) conversation(tab, ourGroup.groupName).findViewById(R.id.unread_msg_number)).getText().toString());

        // The tap goes to containerMenu inside the row, the view that opens the chat.
        conversation(tab, "热心邻居").findViewById(R.id.containerMenu).performClick();
        Activity single = App.open(App.awaitNextActivity(Duration.ZERO));
        assertEquals("热心邻居", ((EaseTitleBar) single.findViewById(R.id.title_bar)).getTitle());
        conversation(tab, ourGroup.groupName).findViewById(R.id.containerMenu).performClick();
        Activity group = App.open(App.awaitNextActivity(Duration.ZERO));
        assertEquals(ourGroup.groupName, ((EaseTitleBar) group.findViewById(R.id.title_bar)).getTitle());
        // Opening a chat leaves one row for it, not a copy per opening.
        RecyclerView conversations = tab.getView().findViewById(R.id.rv_list);
        // Counts the adapter rows whose conversation id is the neighbour's; opening the chat must
        // leave exactly one.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) conversations.getAdapter()).getData().stream()
                .filter(row -> "u13666900002".equals(((EMConversation) row).conversationId())).count());
    }
}
