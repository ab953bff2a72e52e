/*
 * Tests the neighbourhood social feed. Each test seeds the server's home and social stores
 * directly (posts, comments, follows, blocks, topics), opens a screen through an ARouter route,
 * and then asserts on both the views and the stores as the app's requests land. Every test signs
 * in a new account numbered from a shared counter. neighbour creates other accounts in the same
 * community without signing them in. Lists and pagers are measured and laid out by hand so they
 * create their rows and pages. later() advances the main looper one second so that consecutive
 * navigations get past the routes' double-click guard.
 */
package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.mvp.helper.AccountStore;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.SocialCircleActivity;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.about.DynamicAboutMeActivity;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail.DynamicDetailActivity;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.fans.FansActivity;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.person.PersonDynamicActivity;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.shield.ShieldListActivity;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic.DynamicTopicActivity;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic.TopicPickActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import standin.DynamicApi;
import standin.HomeState;
import standin.Store;

/** The social feed: post detail, publishing, reports, a person's page, fans, about me, topics and blocked users. */
@RunWith(RobolectricTestRunner.class)
public class DynamicTest extends ServerTest {
    /**
     * Shared counter, so every account gets a new phone number whatever order the tests run in;
     * incrementAndGet makes the first one 13700027001.
     */
    private static final AtomicLong phones = new AtomicLong(13700027000L);

    /**
     * Community 1, 春华苑, is set as the last one used before App.signIn, so the signed-in session
     * starts there.
     */
    private static Store.Account signIn() {
        Store.Account account = server.store.newAccount(String.valueOf(phones.incrementAndGet()));
        account.nickName = "邻居" + account.id;
        account.lastCommunityId = 1;
        account.lastCommunityName = "春华苑";
        return App.signIn(account);
    }

    /**
     * Not signed in and without a community name; the tests use only its id and nickname.
     */
    private static Store.Account neighbour(String name) {
        Store.Account account = server.store.newAccount(String.valueOf(phones.incrementAndGet()));
        account.nickName = name;
        account.lastCommunityId = 1;
        return account;
    }

    private static HomeState home() {
        return server.store.home;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A height of 20000 lays out every row of the short lists these tests use, so each row has
        // a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out again on each call, because rows added since the last layout have no
        // view holder yet.
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(RecyclerView list) {
        // Returns -1 before an adapter is set, so a waitFor comparing against a real count keeps
        // polling instead of throwing.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The items of a list (without its header and footer). */
    private static int items(RecyclerView list) {
        // Assumes a BaseQuickAdapter and reads its data list. Unlike getItemCount, this leaves out
        // header and footer rows; any other adapter type fails the cast.
        return list.getAdapter() == null ? -1 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Lays the activity out, so that pagers create their pages. */
    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // Idles after layout so the fragments the pagers created get their views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the double-click guard of the routes pass the next navigation. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void confirm() {
        // Idles so the dialog the last click asked for is showing. That dialog must be an AndroidX
        // AlertDialog, whose positive button is then pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static boolean toast(String text) {
        // False while no toast has been shown, because equals with a null argument returns false.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The root fragment's view of the social feed's host. */
    private static View page(Activity host) {
        // Returns the view of the first fragment that is visible or already has a view, and throws
        // when the manager holds no such fragment.
        for (Fragment fragment : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() || fragment.getView() != null) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no fragment");
    }

    private static Activity openDetail(int postId) throws Exception {
        // The circle host picks its fragment by FRAGMENT_KEY. CIRCLE_CARD_DETAIL with dynamicId
        // opens that one post.
        ARouter.getInstance().build("/activity/social/circle").withString("FRAGMENT_KEY", "CIRCLE_CARD_DETAIL").withInt("dynamicId", postId).navigation();
        return App.openNext(SocialCircleActivity.class);
    }

    /** Job 1: the post with its comments and replies; comment, reply, like, follow, delete a comment, hide the post. */
    @Test
    public void postDetailCommentsRepliesAndActions() throws Exception {
        Store.Account me = signIn();
        Store.Account author = neighbour("赵大姐");
        Store.Account other = neighbour("钱大哥");
        HomeState.Post post = home().addPost(author.id, "楼下的玉兰开了", 1, null);
        HomeState.Comment first = addComment(post, other.id, "真好看");
        // The post starts with one comment that has one reply, so the detail must show a nested
        // reply list under the first row.
        home().addReply(first, author.id, other.id, 1, "谢谢");

        Activity host = openDetail(post.id);
        View page = page(host);
        assertTrue(App.waitFor(() -> "楼下的玉兰开了".equals(text(page.findViewById(R.id.mContentTv)))));
        RecyclerView comments = page.findViewById(R.id.mRvComment);
        assertTrue(App.waitFor(() -> items(comments) == 1));
        RecyclerView replies = row(comments, 0).findViewById(R.id.rv_comment_child);
        assertEquals(1, count(replies));
        assertTrue(replies.isShown());

        // Like, then follow the author.
        page.findViewById(R.id.iv_good).performClick();
        // The like counts only when the store has recorded it and the counter reads 1.
        assertTrue(App.waitFor(() -> post.likedBy.contains(me.id) && "1".equals(text(page.findViewById(R.id.tv_good_num)))));
        page.findViewById(R.id.mCollection).performClick();
        // The follow must reach the store and turn the button into 已关注.
        assertTrue(App.waitFor(() -> home().followsOf(me.id).contains(author.id) && "已关注".equals(text(page.findViewById(R.id.mCollection)))));

        // A comment of one's own, then a reply to the neighbour's comment.
        EditText input = page.findViewById(R.id.mCommentEt);
        input.setText("我也去看看");
        page.findViewById(R.id.btn_comment_send).performClick();
        // My comment is stored second, and the list shows both comments.
        assertTrue(App.waitFor(() -> post.comments.size() == 2 && items(comments) == 2));
        HomeState.Comment mine = post.comments.get(1);
        assertEquals("我也去看看", mine.content);

        row(comments, 1).performClick(); // the neighbour's comment, now below mine
        input.setText("在哪栋楼？");
        // Sending after tapping another user's comment makes the text a reply to that comment. It
        // therefore lands in first.replies with the neighbour as toUid, not as a new comment.
        page.findViewById(R.id.btn_comment_send).performClick();
        // The message reports both counts and the last toast, so a failure shows where the text
        // went.
        assertTrue("replies " + first.replies.size() + " comments " + post.comments.size() + " toast " + ShadowToast.getTextOfLatestToast(), App.waitFor(() -> first.replies.size() == 2));
        assertEquals((int) other.id, first.replies.get(1).toUid);
        assertEquals("在哪栋楼？", first.replies.get(1).content);

        // Tapping one's own comment offers deleting it.
        row(comments, 0).performClick();
        // Confirms the delete dialog that tapping one's own comment opened.
        confirm();
        assertTrue(App.waitFor(() -> !post.comments.contains(mine) && items(comments) == 1));

        // Hide the post: the page closes.
        host.findViewById(R.id.action_more).performClick();
        // tvCance in the more-menu dialog hides the post.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCance).performClick();
        // The wait requires both the store's hidden list and the page closing.
        assertTrue(App.waitFor(() -> home().hiddenBy(me.id).contains(post.id) && host.isFinishing()));
    }

    /** Job 2: a post with text, a topic picked in the topic page and an image uploaded to Qiniu's endpoint. */
    @Test
    public void publishWithTopicAndImage() throws Exception {
        Store.Account me = signIn();
        // The picked image is a small temp file whose exact bytes are compared later with what the
        // server serves.
        File image = File.createTempFile("pick", ".jpg");
        Files.write(image.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        // The media extra is a JSON list of maps carrying the picker's path fields and MIME type,
        // passed through the route as a string.
        Map<String, Object> media = new LinkedHashMap<>();
        media.put("path", image.getPath());
        media.put("realPath", image.getPath());
        media.put("compressPath", image.getPath());
        media.put("mimeType", "image/jpeg");
        ARouter.getInstance().build("/activity/social/circle").withString("FRAGMENT_KEY", "POST_CARD_TOPIC_FRAGMENT")
                .withString("media", new Gson().toJson(Collections.singletonList(media))).navigation();
        Activity host = App.openNext(SocialCircleActivity.class);
        View page = page(host);
        RecyclerView images = page.findViewById(R.id.rv_social_circle_card_imgs);
        assertTrue("images " + count(images) + " toast " + ShadowToast.getTextOfLatestToast(), App.waitFor(() -> count(images) == 2)); // the add tile and the image

        page.findViewById(R.id.container_topic).performClick();
        Intent pickIntent = App.awaitNextActivity(Duration.ZERO);
        assertEquals(TopicPickActivity.class.getName(), pickIntent.getComponent().getClassName());
        Activity pick = App.open(pickIntent);
        RecyclerView topics = pick.findViewById(R.id.rv_list);
        // The picker lists every topic in the store.
        assertTrue(App.waitFor(() -> count(topics) == server.store.social.topics.size()));
        row(topics, 0).performClick();
        assertTrue(pick.isFinishing());
        // Robolectric does not pass the picker's result back, so its result code and intent are
        // handed to the host by hand.
        shadowOf(host).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // Row 0 is the topic with id 1, as the post's topicId check below confirms.
        assertEquals("小区美食", text(page.findViewById(R.id.tv_topic)));

        ((EditText) page.findViewById(R.id.et_social_circle_card_content)).setText("面馆的牛肉面不错");
        host.findViewById(R.id.btn_release).performClick();
        // Read under the server's lock: its thread adds the post while this waits.
        assertTrue(App.waitFor(() -> {
            synchronized (home()) {
                return home().posts.values().stream().anyMatch(p -> p.userId == me.id && p.topicId > 0);
            }
        }));
        // The account is new, so its only post is the one just published.
        HomeState.Post post = home().posts.values().stream().filter(p -> p.userId == me.id).findFirst().get();
        assertEquals("面馆的牛肉面不错", post.content);
        assertEquals(1, post.topicId);
        // The post names the picture at the CDN address, where the server serves the uploaded bytes.
        try (java.io.InputStream served = new java.net.URL(post.images).openStream()) {
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(image.toPath()), served.readAllBytes()));
        }
        // The page closes 1.5 s after the server's answer.
        assertTrue(App.waitFor(() -> {
            // Each poll advances the looper half a second, so the 1.5 s close is reached within a
            // few polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return host.isFinishing();
        }));
    }

    /** Job 3: the report types, then submitting one; the success page follows. */
    @Test
    public void reportPost() throws Exception {
        Store.Account me = signIn();
        HomeState.Post post = home().addPost(neighbour("孙阿姨").id, "出售二手家具", 1, null);
        // The report page receives the post as a serializable DynamicResult with only its id,
        // author name and content set.
        DynamicResult result = new DynamicResult();
        result.setId(post.id);
        result.setUserName("孙阿姨");
        result.setDynamicContent(post.content);
        ARouter.getInstance().build("/activity/social/circle").withString("FRAGMENT_KEY", "dynamic_report").withSerializable("dynamicResult", result).navigation();
        Activity host = App.openNext(SocialCircleActivity.class);
        View page = page(host);
        RecyclerView types = page.findViewById(R.id.mRecyclerView);
        assertTrue(App.waitFor(() -> count(types) == server.store.social.reportTypes.size()));
        // Row 1 must send reportTypeId 2, the value the store check expects.
        row(types, 1).performClick();
        page.findViewById(R.id.btn_report).performClick();
        assertTrue(App.waitFor(() -> server.store.social.reports.stream().anyMatch(r -> r.userId == me.id && r.dynamicId == post.id && r.reportTypeId == 2)));
        // The success page is recognised by its tv_privacy view.
        assertTrue(App.waitFor(() -> host.findViewById(R.id.tv_privacy) != null));
    }

    /** Job 4: a person's profile, counts and posts; unfollow and follow, block, chat, one's own cover picture and editing one's own profile. */
    @Test
    public void personPage() throws Exception {
        Store.Account me = signIn();
        Store.Account person = neighbour("周老师");
        Store.Account fan = neighbour("钱同学");
        person.signature = "爱好书法";
        HomeState.Post liked = home().addPost(person.id, "周末书法课", 1, null);
        home().addPost(person.id, "欢迎来学", 1, null);
        liked.likedBy.add(fan.id);
        liked.likedBy.add(me.id);
        home().followsOf(person.id).add(fan.id);
        home().followsOf(fan.id).add(person.id);
        home().followsOf(me.id).add(person.id);
        ARouter.getInstance().build("/activity/dynamic/person").withInt("userId", person.id).navigation();
        Activity page = App.openNext(PersonDynamicActivity.class);
        assertTrue(App.waitFor(() -> "周老师".equals(text(page.findViewById(R.id.tv_user_name)))));
        assertEquals("爱好书法", text(page.findViewById(R.id.tv_user_desc)));
        // The counts and the follow state are the server's: one follow, two fans (me among them), two likes.
        assertEquals("1", text(page.findViewById(R.id.tv_attention_num)));
        assertEquals("2", text(page.findViewById(R.id.tv_fans_num)));
        assertEquals("2", text(page.findViewById(R.id.tv_like_num)));
        assertEquals("已关注", text(page.findViewById(R.id.btn_attention_bottom)));
        // The pager only creates its page, and the post list in it, after a layout.
        layout(page);
        assertTrue(App.waitFor(() -> page.findViewById(R.id.lvList) != null && items(page.findViewById(R.id.lvList)) == 2));

        page.findViewById(R.id.btn_attention_bottom).performClick();
        // Unfollowing asks for confirmation; following again in the next step does not.
        confirm();
        assertTrue(App.waitFor(() -> !home().followsOf(me.id).contains(person.id) && "关注".equals(text(page.findViewById(R.id.btn_attention_bottom)))));
        page.findViewById(R.id.btn_attention_bottom).performClick();
        assertTrue(App.waitFor(() -> home().followsOf(me.id).contains(person.id) && "已关注".equals(text(page.findViewById(R.id.btn_attention_bottom)))));

        page.findViewById(R.id.btn_chat_bottom).performClick();
        Intent chat = App.awaitNextActivity(Duration.ZERO);
        assertEquals("com.caldalia.android.ufamily.mvp.ui.page.home.message.ChatActivity", chat.getComponent().getClassName());

        page.findViewById(R.id.container_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_block_this_user).performClick();
        // Blocking must reach the store and close the page.
        assertTrue(App.waitFor(() -> home().blockedBy(me.id).contains(person.id) && page.isFinishing()));

        // One's own page offers editing the profile instead of following.
        later();
        // later() just before lets the route's guard pass this second navigation.
        ARouter.getInstance().build("/activity/dynamic/person").withInt("userId", me.id).navigation();
        Activity own = App.openNext(PersonDynamicActivity.class);
        assertEquals(View.VISIBLE, own.findViewById(R.id.iv_edit).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.container_bottom).getVisibility());
        own.findViewById(R.id.iv_edit).performClick();
        Intent edit = App.awaitNextActivity(Duration.ZERO);
        assertEquals("com.caldalia.android.ufamily.mvp.ui.page.account.update.UserUpdateActivity", edit.getComponent().getClassName());

        // The cover picture: a photo from the gallery (a device: its answer is a small file) goes up
        // through Qiniu's form upload and is set as the user's backImg.
        PictureSelectionConfig.listener = null;
        own.findViewById(R.id.iv_bar_bg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The listener was cleared before the tap, so a non-null value shows this tap set it.
        assertNotNull(PictureSelectionConfig.listener);
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", App.awaitNextActivity(Duration.ZERO).getComponent().getClassName());
        File photo = File.createTempFile("cover", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 4, 5, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        // Calling the listener directly delivers the picked media the way the gallery would.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        assertTrue(App.waitFor(() -> server.store.coverPictures.get(me.id) != null));
        String cover = server.store.coverPictures.get(me.id);
        // The cover address's last path segment is the upload key, and the bytes stored under it
        // must equal the file's.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(photo.toPath()), server.store.social.uploads.get(cover.substring(cover.lastIndexOf('/') + 1))));
        // The signed-in user's saved profile must carry the same backImg.
        assertTrue(App.waitFor(() -> cover.equals(AccountStore.getUserResult().getBackImg())));
        // Opened again, the page has it from the server.
        own.finish();
        later();
        ARouter.getInstance().build("/activity/dynamic/person").withInt("userId", me.id).navigation();
        Activity again = App.openNext(PersonDynamicActivity.class);
        // Reads the page's loaded user, since the cover is not checked through a view here.
        assertTrue(App.waitFor(() -> cover.equals(shownUser(again).getBackImg())));
    }

    /** The user the person page has shown (its userInfo), or an empty one before it loads. */
    private static UserResult shownUser(Activity page) {
        // Reads the private userInfo field by reflection. A missing field or failed access becomes
        // an AssertionError, and the empty UserResult returned before loading keeps the caller's
        // getBackImg from throwing.
        try {
            java.lang.reflect.Field field = PersonDynamicActivity.class.getDeclaredField("userInfo");
            field.setAccessible(true);
            UserResult user = (UserResult) field.get(page);
            return user == null ? new UserResult() : user;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Job 5: one's follows and fans; follow a fan back, unfollow from the follows tab. */
    @Test
    public void fansAndFollows() throws Exception {
        Store.Account me = signIn();
        Store.Account followed = neighbour("吴先生");
        Store.Account fan = neighbour("郑小妹");
        home().followsOf(me.id).add(followed.id);
        home().followsOf(fan.id).add(me.id);
        ARouter.getInstance().build("/person/fans/activity").navigation();
        Activity page = App.openNext(FansActivity.class);
        // The two lists are found by walking the container's views; depth-first order puts the
        // follows list first and the fans list second.
        List<RecyclerView> lists = lists(page.findViewById(R.id.fragmentContainer));
        assertEquals(2, lists.size());
        RecyclerView follows = lists.get(0);
        RecyclerView fans = lists.get(1);
        assertTrue(App.waitFor(() -> count(follows) == 1 && count(fans) == 1));
        assertEquals("吴先生", text(row(follows, 0).findViewById(R.id.tvNickName)));
        assertEquals("郑小妹", text(row(fans, 0).findViewById(R.id.tvNickName)));

        // tvReply on a fan's row follows that fan back.
        row(fans, 0).findViewById(R.id.tvReply).performClick();
        assertTrue(App.waitFor(() -> home().followsOf(me.id).contains(fan.id)));

        row(follows, 0).findViewById(R.id.btAttention).performClick();
        // Unfollowing from the follows tab asks for confirmation first.
        confirm();
        assertTrue(App.waitFor(() -> !home().followsOf(me.id).contains(followed.id)));
    }

    private static List<RecyclerView> lists(View view) {
        // Depth-first search. A RecyclerView is taken as found and not searched inside, so lists
        // nested in its rows are not returned.
        List<RecyclerView> found = new ArrayList<>();
        if (view instanceof RecyclerView) {
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(lists(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** Job 6: about me: the replies, likes and follows tabs each load their own list. */
    @Test
    public void aboutMeTabs() throws Exception {
        Store.Account me = signIn();
        Store.Account replier = neighbour("冯奶奶");
        Store.Account liker = neighbour("陈同学");
        Store.Account follower = neighbour("褚师傅");
        // Seeds one entry for each tab: a comment on my post, a like of it, and a follower.
        HomeState.Post post = home().addPost(me.id, "家里的猫生了小猫", 1, null);
        addComment(post, replier.id, "好可爱");
        post.likedBy.add(liker.id);
        home().followsOf(follower.id).add(me.id);
        ARouter.getInstance().build("/dynamic/aboutme/activity").navigation();
        Activity page = App.openNext(DynamicAboutMeActivity.class);
        androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.vp_content);

        RecyclerView replies = currentList(page);
        assertTrue(App.waitFor(() -> count(replies) == 1));
        assertEquals("冯奶奶", text(row(replies, 0).findViewById(R.id.tv_name)));
        assertEquals("好可爱", text(row(replies, 0).findViewById(R.id.tv_content)));

        // Switches tab without smooth scrolling and idles so the new tab's fragment is created
        // before its list is read.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView likes = currentList(page);
        assertTrue(App.waitFor(() -> count(likes) == 1));
        assertEquals("陈同学", text(row(likes, 0).findViewById(R.id.tv_name)));
        // A like row shows the liker's name and the fixed text 赞了你的动态.
        assertEquals("赞了你的动态", text(row(likes, 0).findViewById(R.id.tv_content)));

        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView follows = currentList(page);
        assertTrue(App.waitFor(() -> count(follows) == 1));
        assertEquals("褚师傅", text(row(follows, 0).findViewById(R.id.tv_name)));
        // tv_attention on a follower's row follows them back.
        row(follows, 0).findViewById(R.id.tv_attention).performClick();
        assertTrue(App.waitFor(() -> home().followsOf(me.id).contains(follower.id)));
    }

    /** The list of the about-me tab on screen. */
    private static RecyclerView currentList(Activity page) {
        androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.vp_content);
        // Asks the adapter for the fragment at the current index. requireView throws if that
        // fragment has no view yet.
        Fragment fragment = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return fragment.requireView().findViewById(R.id.rv_list);
    }

    /** Job 7: a topic with its all and hot tabs, and joining its group chat. */
    @Test
    public void topicPage() throws Exception {
        Store.Account me = signIn();
        DynamicApi.Topic topic = server.store.social.addTopic("周末遛娃", 0);
        Store.Account a = neighbour("卫妈妈");
        HomeState.Post older = home().addPost(a.id, "公园的滑梯很好玩", 1, null);
        HomeState.Post newer = home().addPost(a.id, "图书馆有绘本活动", 1, null);
        HomeState.Post elsewhere = home().addPost(a.id, "别的话题", 1, null);
        // Only the older and newer posts are put in the topic; elsewhere stays outside it.
        for (HomeState.Post p : new HomeState.Post[]{older, newer}) {
            p.topicId = topic.id;
            p.topicTitle = topic.title;
        }
        older.likedBy.add(me.id);
        ARouter.getInstance().build("/topic/index/activity").withInt("topicId", topic.id).navigation();
        Activity page = App.openNext(DynamicTopicActivity.class);
        assertTrue(App.waitFor(() -> "周末遛娃".equals(text(page.findViewById(R.id.tv_title)))));
        assertEquals("1人参与话题", text(page.findViewById(R.id.tv_topic_person_num)));

        androidx.viewpager2.widget.ViewPager2 pager = page.findViewById(R.id.vp_content);
        RecyclerView all = topicList(page, 0);
        // The all tab lists both topic posts, and so does the hot tab below.
        assertTrue(App.waitFor(() -> items(all) == 2));
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView hot = topicList(page, 1);
        assertTrue(App.waitFor(() -> items(hot) == 2));
        // Confirms that the third post was never in the topic, so it cannot explain the count of
        // 2.
        assertFalse(elsewhere.topicId == topic.id);

        page.findViewById(R.id.btn_chat).performClick();
        // Joining must reach the topic's joined set before the chat screen opens.
        assertTrue(App.waitFor(() -> topic.joined.contains(me.id)));
        Intent chat = App.awaitNextActivity(Duration.ZERO);
        assertEquals("com.caldalia.android.ufamily.mvp.ui.page.home.message.ChatActivity", chat.getComponent().getClassName());
    }

    private static RecyclerView topicList(Activity page, int index) {
        // Lays the page out first so ViewPager2 creates its tab fragments. These are then picked
        // out of the activity's fragments by type, in the manager's order.
        layout(page);
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment fragment : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic.DynamicFragment) {
                tabs.add(fragment);
            }
        }
        assertTrue("tabs " + tabs.size(), tabs.size() > index);
        return tabs.get(index).requireView().findViewById(R.id.rv_list);
    }

    /** Job 8: the blocked users and un-blocking one; the old detail page opens. */
    @Test
    public void blockedUsersAndUnblock() throws Exception {
        Store.Account me = signIn();
        Store.Account blocked = neighbour("蒋大爷");
        home().blockedBy(me.id).add(blocked.id);
        ARouter.getInstance().build("/shield/list/activity").navigation();
        Activity page = App.openNext(ShieldListActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_list);
        // Requires both the row count and the adapter's data to be exactly one.
        assertTrue(App.waitFor(() -> count(list) == 1 && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1));
        assertEquals("蒋大爷", text(row(list, 0).findViewById(R.id.tv_person_name_shield)));
        // tv_remove unblocks the row's user, which must leave both the store and the list.
        row(list, 0).findViewById(R.id.tv_remove).performClick();
        assertTrue(App.waitFor(() -> !home().blockedBy(me.id).contains(blocked.id)
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()));

        // Opened without any extras; the check is only that the page builds with its title view.
        ARouter.getInstance().build("/dynamic/detail/activity").navigation();
        Activity detail = App.openNext(DynamicDetailActivity.class);
        assertNotNull(detail.findViewById(R.id.tv_title));
    }

    /** Rule: a blank comment is refused on the page and nothing is sent. */
    @Test
    public void blankCommentIsRefused() throws Exception {
        signIn();
        HomeState.Post post = home().addPost(neighbour("沈叔叔").id, "修好了自行车", 1, null);
        Activity host = openDetail(post.id);
        View page = page(host);
        assertTrue(App.waitFor(() -> "修好了自行车".equals(text(page.findViewById(R.id.mContentTv)))));
        ((EditText) page.findViewById(R.id.mCommentEt)).setText("   ");
        // Spaces only count as blank. The page refuses with a toast, and the store must then hold
        // no comment.
        page.findViewById(R.id.btn_comment_send).performClick();
        assertTrue(App.waitFor(() -> toast("内容不能为空!")));
        assertTrue(post.comments.isEmpty());
    }

    /** Rule: a post can be reported once per user; the second report gets the server's message. */
    @Test
    public void secondReportIsRefused() throws Exception {
        Store.Account me = signIn();
        HomeState.Post post = home().addPost(neighbour("韩先生").id, "低价转让", 1, null);
        DynamicResult result = new DynamicResult();
        result.setId(post.id);
        result.setUserName("韩先生");
        result.setDynamicContent(post.content);
        // Reports the same post twice; later() at the start of each round lets the route guard
        // pass.
        for (int round = 0; round < 2; round++) {
            later();
            ARouter.getInstance().build("/activity/social/circle").withString("FRAGMENT_KEY", "dynamic_report").withSerializable("dynamicResult", result).navigation();
            Activity host = App.openNext(SocialCircleActivity.class);
            View page = page(host);
            RecyclerView types = page.findViewById(R.id.mRecyclerView);
            assertTrue(App.waitFor(() -> count(types) > 0));
            row(types, 0).performClick();
            page.findViewById(R.id.btn_report).performClick();
            if (round == 0) {
                assertTrue(App.waitFor(() -> host.findViewById(R.id.tv_privacy) != null));
            } else {
                // The second report is refused by the server, and the page shows its message as a
                // toast.
                assertTrue(App.waitFor(() -> toast("已经举报过该动态")));
            }
        }
        // Only the first report is stored for this user.
        assertEquals(1, server.store.social.reports.stream().filter(r -> r.userId == me.id).count());
    }

    /** Rule: an empty post is refused on the page and nothing is published. */
    @Test
    public void emptyPostIsRefused() throws Exception {
        Store.Account me = signIn();
        ARouter.getInstance().build("/activity/social/circle").withString("FRAGMENT_KEY", "POST_CARD_TOPIC_FRAGMENT").navigation();
        Activity host = App.openNext(SocialCircleActivity.class);
        // Releasing with no text and no image must be refused on the page before any request.
        host.findViewById(R.id.btn_release).performClick();
        assertTrue(App.waitFor(() -> toast(host.getString(R.string.dynamic_publish_empty))));
        assertFalse(home().posts.values().stream().anyMatch(p -> p.userId == me.id));
    }

    /** Rule: an image that fails to upload is reported with the loading closed, nothing is published, and the post can be sent again. */
    @Test
    public void failedUploadIsShownAndCanBeSentAgain() throws Exception {
        Store.Account me = signIn();
        // A path in the cache directory that nothing in this test creates, so reading it for
        // upload fails.
        String missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "removed.jpg").getPath();
        Map<String, Object> media = new LinkedHashMap<>();
        media.put("path", missing);
        media.put("realPath", missing);
        media.put("compressPath", missing);
        media.put("mimeType", "image/jpeg");
        ARouter.getInstance().build("/activity/social/circle").withString("FRAGMENT_KEY", "POST_CARD_TOPIC_FRAGMENT")
                .withString("media", new Gson().toJson(Collections.singletonList(media))).navigation();
        Activity host = App.openNext(SocialCircleActivity.class);
        View page = page(host);
        // The picker's data still gives the add tile and one image tile, even though the file does
        // not exist.
        assertTrue(App.waitFor(() -> count(page.findViewById(R.id.rv_social_circle_card_imgs)) == 2));
        ((EditText) page.findViewById(R.id.et_social_circle_card_content)).setText("楼下花园的月季开了");
        View release = host.findViewById(R.id.btn_release);
        release.performClick();
        // Sending disables the button as soon as it is clicked.
        assertFalse(release.isEnabled());
        assertTrue(App.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("文件上传失败")));
        // After the failed upload the button is enabled again, and the latest dialog, the loading
        // dialog, is no longer showing.
        assertTrue(release.isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(home().posts.values().stream().anyMatch(p -> p.userId == me.id));
    }

    /** Rule: a deleted post's detail shows the server's message instead of the post. */
    @Test
    public void deletedPostCannotBeOpened() throws Exception {
        signIn();
        HomeState.Post post = home().addPost(neighbour("杨阿姨").id, "已删除的动态", 1, null);
        // The store marks the post deleted, so the server answers the detail request with its
        // message.
        post.deleted = true;
        Activity host = openDetail(post.id);
        View page = page(host);
        assertTrue(App.waitFor(() -> toast("动态不存在")));
        // The content view stays empty because no post was shown.
        assertEquals("", text(page.findViewById(R.id.mContentTv)));
    }

    private static HomeState.Comment addComment(HomeState.Post post, int from, String content) {
        // Adds the comment through the home store by the post's id and returns it, so tests can
        // later check its replies.
        return home().addComment(post.id, from, content);
    }
}
