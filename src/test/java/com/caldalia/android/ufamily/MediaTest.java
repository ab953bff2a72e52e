/*
 * Exercises the web, mall, video, video-feed and report screens reached through ARouter paths,
 * with a fresh signed-in account for each test. route opens a screen the way the app navigates.
 * callBridge invokes a JavaScript interface method by reflection, as a page would. shownWith finds
 * popup windows outside the activity. feedJson fetches the feed page so the video feed receives
 * the same data as its extra. Results are checked on screen, in started intents, in toasts, and in
 * the store's posts, comments and reports.
 */
package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.app.constant.AppUrls;
import com.caldalia.android.ufamily.mvp.helper.TokenHelper;
import com.caldalia.android.ufamily.mvp.http.entity.helper.DynamicCollection;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.ui.activity.RecycleVideoActivity;
import com.caldalia.android.ufamily.mvp.ui.activity.ReportActivity;
import com.caldalia.android.ufamily.mvp.ui.activity.ShopWebActivity;
import com.caldalia.android.ufamily.mvp.ui.activity.VideoActivity;
import com.caldalia.android.ufamily.mvp.ui.activity.WebActivity;
import com.caldalia.android.ufamily.mvp.ui.widget.RecycleJZVideoPlayer;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import standin.HomeState;
import standin.MediaApi;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class MediaTest extends ServerTest {
    /**
     * Kept so that tests can check likes, comments and reports by this account's id.
     */
    private Store.Account account;

    @Before
    public void signIn() {
        // The suffix is 1000 plus a random value truncated to an int, so it falls in 1000..9998.
        account = server.store.newAccount("1360000" + (int) (1000 + Math.random() * 8999));
        account.lastCommunityId = 1;
        account.lastCommunityName = "春华苑";
        App.signIn(account);
    }

    /** Runs the main looper for about the given time, letting requests finish. */
    private static void idle(long millis) throws InterruptedException {
        // Wall-clock loop: it idles the main looper and sleeps 25 ms until the time is up, so work
        // posted to the looper during that time gets run.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Follows a route as the app does and opens the screen it starts. */
    private static Activity route(Function<Postcard, Postcard> extras, String path) throws Exception {
        // Past the router's double-tap guard (500 ms a path).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // extras adds the intent values to the postcard, and navigation with the application
        // context starts the screen; Duration.ZERO then expects the start intent to be there
        // already.
        extras.apply(ARouter.getInstance().build(path)).navigation(RuntimeEnvironment.getApplication());
        Intent intent = App.awaitNextActivity(Duration.ZERO);
        assertNotNull("no screen for " + path, intent);
        return App.open(intent);
    }

    /** Calls a method of a JavaScript bridge the page would call. */
    private static void callBridge(WebView web, String bridge, String method, String arg) throws Exception {
        // The target is the object registered on the WebView under the given name. The method is
        // looked up with a single String parameter, so only such methods can be called this way;
        // setAccessible lets the test call it even when the class is not public.
        Object target = shadowOf(web).getJavascriptInterface(bridge);
        Method m = target.getClass().getDeclaredMethod(method, String.class);
        m.setAccessible(true);
        m.invoke(target, arg);
    }

    /** The root of a shown window (a popup) that holds a view with the given id, or null. */
    @SuppressWarnings("unchecked")
    private static View shownWith(int id) {
        try {
            // Popups are not part of the activity's view tree, so the root views in
            // WindowManagerGlobal's mViews field are searched by reflection. The list is copied
            // before the loop so that a window added meanwhile does not change it while it is
            // being read.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            for (View root : new ArrayList<>((List<View>) views.get(global))) {
                if (root.findViewById(id) != null) {
                    return root;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            // Any reflection failure is rethrown unchecked, so callers need not declare it.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Collects the store's posts that have a video and are not deleted, in the order the posts
     * map's values give.
     */
    private static List<HomeState.Post> videoPosts() {
        List<HomeState.Post> found = new ArrayList<>();
        for (HomeState.Post post : server.store.home.posts.values()) {
            if (post.video != null && !post.deleted) {
                found.add(post);
            }
        }
        return found;
    }

    /** The feed page as the app receives it (GET /social/app/dynamicDetail/page), as the extra. */
    private String feedJson() throws Exception {
        // Requests the first page, startId 0 and pageSize 50, with the signed-in token. It reads
        // data.list as DynamicResult objects and wraps them in a DynamicCollection. The collection
        // is serialized back to JSON, the form the feed screen takes as EXTRA_KEY_VIDEO_DATA.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                AppUrls.apiUrl() + "social/app/dynamicDetail/page?startId=0&pageSize=50").openConnection();
        c.setRequestProperty("Authorization", TokenHelper.getToken());
        String body = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        com.google.gson.JsonObject page = new Gson().fromJson(body, com.google.gson.JsonObject.class).getAsJsonObject("data");
        DynamicResult[] posts = new Gson().fromJson(page.get("list"), DynamicResult[].class);
        DynamicCollection collection = new DynamicCollection();
        collection.setResults(java.util.Arrays.asList(posts));
        return new Gson().toJson(collection);
    }

    /** Job 6: the web page shows its title, loads its URL, and its phone bridge dials. */
    @Test
    public void webPageTitleAndPhoneBridgeDials() throws Exception {
        String url = AppUrls.apiUrl() + "h5/agreement.html";
        // URL and title go in as extras; the top bar must show the title, and the WebView must
        // load exactly that URL.
        Activity web = route(p -> p.withString("EXTRA_KEY_WEB_URL", url).withString("EXTRA_KEY_WEB_TITLE", "用户协议"), "/activity/web");
        assertTrue(web instanceof WebActivity);
        assertEquals("用户协议", String.valueOf(((QMUITopBar) web.findViewById(R.id.top_bar)).getTitle()));
        WebView page = web.findViewById(R.id.web_content);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        callBridge(page, "shop", "callPhone", "057188880000");
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel://057188880000"), dial.getData());
    }

    /** Job 6: each way of the mall page loads its URL; Alipay answers unpaid, WeChat is missing. */
    @Test
    public void shopPageWaysAndPayBridgeAnswersUnpaid() throws Exception {
        String mall = AppUrls.mallH5Url();
        String token = TokenHelper.getToken();
        // Expected URLs for ways 1 to 5 in order. Way 1 adds categoryId 7, and way 3 adds id 42
        // with source 5. Every way except way 2 carries storeId and communityid 1; way 2 carries
        // only the token.
        String[] expected = {
                mall + "#/?token=" + token + "&storeId=1&communityid=1&categoryId=7",
                mall + "#/order?token=" + token,
                mall + "#/details?token=" + token + "&storeId=1&communityid=1&id=42&source=5",
                mall + "#/search?token=" + token + "&storeId=1&communityid=1",
                mall + "#/cart?token=" + token + "&storeId=1&communityid=1&source=1"};
        Activity shop = null;
        for (int way = 1; way <= 5; way++) {
            // Copied into an effectively final variable so the lambda can capture it.
            int w = way;
            shop = route(p -> p.withInt("way", w).withInt("categoryId", 7).withInt("id", 42), "/activity/web/shop");
            assertTrue(shop instanceof ShopWebActivity);
            assertEquals(expected[way - 1], shadowOf((WebView) shop.findViewById(R.id.web_view)).getLastLoadedUrl());
        }

        // The screen from the last pass, way 5, is used for the bridge calls.
        WebView page = shop.findViewById(R.id.web_view);
        callBridge(page, "shop", "changeTitle", "购物车");
        // changeTitle updates the title view only after the looper runs, hence the idle.
        idle(500);
        assertEquals("购物车", ((TextView) shop.findViewById(R.id.title_tv)).getText().toString());

        // The pay bridge answers the page later by evaluating payResult('2'), so the test polls
        // for that script.
        callBridge(page, "shop", "AliPay", "{\"sign\":\"order-1\",\"tradeNo\":\"T1\"}");
        assertTrue(App.waitFor(() -> "javascript:payResult('2')".equals(shadowOf(page).getLastEvaluatedJavascript())));

        // WeChatPay toasts that the client is missing instead of starting a payment.
        callBridge(page, "shop", "WeChatPay", "{}");
        assertTrue(App.waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Job 7: the video page opens with its title, cover and URL. */
    @Test
    public void videoPageOpens() throws Exception {
        // The first video post supplies the video URL, cover and title passed as extras.
        HomeState.Post post = videoPosts().get(0);
        Activity video = route(p -> p.withString("videoUrl", post.video).withString("coverUrl", post.images)
                .withString("title", post.content), "/activity/videoplayer");
        assertTrue(video instanceof VideoActivity);
        RecycleJZVideoPlayer player = video.findViewById(R.id.video_player);
        assertEquals(post.content, player.titleTextView.getText().toString());
        assertEquals(post.video, player.jzDataSource.getCurrentUrl().toString());
        video.findViewById(R.id.back_iv).performClick();
        assertTrue(video.isFinishing());
    }

    /** Job 7: the video feed opens on the chosen post; like, unlike, comment and report it. */
    @Test
    public void videoFeedLikeCommentAndReport() throws Exception {
        List<HomeState.Post> videos = videoPosts();
        // The last video post is chosen, so opening on it shows that the feed starts at the
        // requested noteId rather than at the first post.
        HomeState.Post chosen = videos.get(videos.size() - 1);
        String json = feedJson();
        RecycleVideoActivity feed = (RecycleVideoActivity) route(p -> p.withInt("noteId", chosen.id)
                .withString("EXTRA_KEY_VIDEO_DATA", json), "/activity/recyclevideoplayer");
        RecyclerView list = feed.findViewById(R.id.rv_video);
        // The feed has one row for each video post in the store.
        assertEquals(videos.size(), list.getAdapter().getItemCount());
        idle(500);
        // After idling, the first laid-out child is the chosen post's row.
        View row = list.getLayoutManager().getChildAt(0);
        assertEquals(chosen.content, ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        // The first click likes the post, so likedBy gains the account and the count shows 1. A
        // second click unlikes it and removes the account again.
        row.findViewById(R.id.ll_like).performClick();
        assertTrue(App.waitFor(() -> chosen.likedBy.contains(account.id)));
        assertTrue(App.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_like_num)).getText().toString());
        row.findViewById(R.id.ll_like).performClick();
        assertTrue(App.waitFor(() -> !chosen.likedBy.contains(account.id)));
        assertTrue(App.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast())));

        // The comment count is taken before sending, so the new comment is found at that index.
        int comments = chosen.comments.size();
        ((EditText) row.findViewById(R.id.et_eveluate)).setText("拍得真好");
        row.findViewById(R.id.tv_send).performClick();
        assertTrue(App.waitFor(() -> chosen.comments.size() == comments + 1));
        assertEquals("拍得真好", chosen.comments.get(comments).content);
        assertTrue(App.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast())));

        // The comment list opens in a popup that shownWith finds; the one-element array lets the
        // lambda hand the found root back out.
        row.findViewById(R.id.ll_comment).performClick();
        View[] dialog = new View[1];
        assertTrue(App.waitFor(() -> (dialog[0] = shownWith(R.id.comment_title_view)) != null));
        RecyclerView shown = dialog[0].findViewById(R.id.recycler_view);
        assertEquals(chosen.comments.size(), shown.getAdapter().getItemCount());

        // The report button is on the feed screen, not on the row, and it passes the chosen post's
        // id and content.
        feed.findViewById(R.id.ll_report).performClick();
        Intent report = App.awaitNextActivity(Duration.ZERO);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(chosen.id, report.getIntExtra("noteId", -1));
        assertEquals(chosen.content, report.getStringExtra("noteContent"));
    }

    /** Job 7: the report screen lists the types, refuses no type, then saves the chosen one. */
    @Test
    public void reportScreenTypesThenSubmit() throws Exception {
        HomeState.Post post = videoPosts().get(0);
        Activity report = route(p -> p.withInt("noteId", post.id).withString("nickName", "李师傅")
                .withString("noteContent", post.content), "/activity/notereport");
        RecyclerView types = report.findViewById(R.id.rv_report_type);
        // Five report types are expected once the list has bound its children.
        assertTrue(App.waitFor(() -> types.getAdapter() != null && types.getChildCount() == 5));
        assertEquals("举报李师傅", ((TextView) report.findViewById(R.id.tv_report_name)).getText().toString());

        // Submitting with no type picked toasts 请选择举报类型 and saves nothing.
        report.findViewById(R.id.tv_commit).performClick();
        assertTrue(App.waitFor(() -> "请选择举报类型".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.store.media.reportsOf(post.id).isEmpty());

        // Picking the second row saves a report with reportTypeId 2 for this account.
        types.getChildAt(1).findViewById(R.id.tpe_tv).performClick();
        report.findViewById(R.id.tv_commit).performClick();
        assertTrue(App.waitFor(() -> server.store.media.reportsOf(post.id).size() == 1));
        MediaApi.Report saved = server.store.media.reportsOf(post.id).get(0);
        assertEquals(2, saved.reportTypeId);
        assertEquals((int) account.id, saved.userId);
        assertTrue(App.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast())));
        // The screen finishes a moment after the success toast; one second of looper time covers
        // that delay.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(report.isFinishing());
    }

    /** An empty comment is refused on the screen and nothing reaches the server. */
    @Test
    public void emptyCommentIsNotSent() throws Exception {
        HomeState.Post post = videoPosts().get(0);
        // The comment count is recorded first so that an unsent comment leaves it unchanged.
        int comments = post.comments.size();
        String json = feedJson();
        RecycleVideoActivity feed = (RecycleVideoActivity) route(p -> p.withInt("noteId", post.id)
                .withString("EXTRA_KEY_VIDEO_DATA", json), "/activity/recyclevideoplayer");
        RecyclerView list = feed.findViewById(R.id.rv_video);
        idle(500);
        View row = list.getLayoutManager().getChildAt(0);
        // Send is clicked with the comment field still empty.
        row.findViewById(R.id.tv_send).performClick();
        assertTrue(App.waitFor(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast())));
        // Idled again so that any request that might have been sent would already have reached the
        // store.
        idle(500);
        assertEquals(comments, post.comments.size());
        // The send click also left the post unliked.
        assertFalse(post.likedBy.contains(account.id));
    }
}
