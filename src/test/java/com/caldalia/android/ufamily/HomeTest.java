/*
 * Robolectric tests that sign a fresh user in, drive the home feed fragment, the banner web page
 * and the activity screens, and check each change twice: once in the in-memory data on
 * `server.store` and once on screen. `App.waitFor` polls until both sides agree, and `assertTrue`
 * fails the test when it gives up. Several helpers lay the `RecyclerView` out at a fixed, very
 * tall size so that `findViewHolderForAdapterPosition` returns a holder for rows far down the
 * feed. Some tests edit shared store objects, such as the first banner's URL or an activity's
 * `joined` set, before the screen loads them.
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.mvp.helper.TokenHelper;
import com.caldalia.android.ufamily.mvp.ui.page.active.ActiveDetailActivity;
import com.caldalia.android.ufamily.mvp.ui.page.active.MyActiveActivity;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.BannerUrlActivity;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.HomeAdapter;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.HomeMultiItemEntity;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.HomeV20Fragment;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.active.ActiveActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;

import standin.HomeState;
import standin.Store;

/** The main screen's home feed, its post actions, the banner page and the activities. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ServerTest {
    /**
     * Each `signIn` takes `incrementAndGet`, so the first account gets phone 13700005001, the next
     * 13700005002, and so on, and no two sign-ins in this JVM share a phone.
     */
    private static final AtomicLong phones = new AtomicLong(13700005000L);

    /**
     * Puts the new account in community 1 before signing in, so the feed and the activity lists
     * load that community's data; it returns whatever `App.signIn` gives back.
     */
    private static Store.Account signIn() {
        Store.Account account = server.store.newAccount(String.valueOf(phones.incrementAndGet()));
        account.lastCommunityId = 1;
        account.lastCommunityName = "春华苑";
        return App.signIn(account);
    }

    /**
     * Opens the home tab and blocks until at least one type-3 row (a post) is in the adapter, so
     * callers can look up posts right away.
     */
    private static HomeV20Fragment showHome() throws Exception {
        HomeV20Fragment home = App.tab(R.id.bnve_home, HomeV20Fragment.class);
        assertTrue(App.waitFor(() -> count(home, 3) > 0));
        return home;
    }

    private static RecyclerView list(HomeV20Fragment home) {
        RecyclerView list = home.requireView().findViewById(R.id.rv_home);
        // Measuring and laying out at 1080×40000 makes the `RecyclerView` bind holders for every
        // row that fits in that height. Without it, `findViewHolderForAdapterPosition` returns
        // null for off-screen rows and the callers' `.itemView` throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list;
    }

    private static HomeAdapter adapter(HomeV20Fragment home) {
        // Reads the adapter without measuring or laying out, so it is cheap enough to call inside
        // `waitFor` polls.
        return (HomeAdapter) ((RecyclerView) home.requireView().findViewById(R.id.rv_home)).getAdapter();
    }

    /**
     * Counts rows by item type. For example, on the first page `count(home, 3)` gives 10 posts and
     * `count(home, 8)` gives the single banner row.
     */
    private static int count(HomeV20Fragment home, int type) {
        int n = 0;
        for (HomeMultiItemEntity item : adapter(home).getData()) {
            if (item.getItemType() == type) {
                n++;
            }
        }
        return n;
    }

    /** The view with that id in the feed row of the post. */
    private static View postView(HomeV20Fragment home, int postId, int viewId) {
        // A negative position means the post is not in the adapter; the tests rely on this `< 0`
        // result to prove a post was removed.
        int position = adapter(home).findDynamicPosition(postId);
        assertTrue("post " + postId + " is listed", position >= 0);
        // Goes through `list(home)` so the row is laid out and its holder exists before the child
        // view is looked up.
        return list(home).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /**
     * Scans in adapter order and returns the id of the first type-3 row whose author matches, or
     * -1 when that user has no post shown, as after a block.
     */
    private static int firstPostBy(HomeV20Fragment home, int userId) {
        for (HomeMultiItemEntity item : adapter(home).getData()) {
            if (item.getItemType() == 3 && item.getDynamicResult().getUserId() == userId) {
                return item.getDynamicResult().getId();
            }
        }
        return -1;
    }

    /**
     * Fires the pull-to-refresh callback directly instead of simulating a drag, by reading the
     * listener field that `SwipeRefreshLayout` declares on the given view.
     */
    private static void pull(View refresh) throws Exception {
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The field is not public, so reflection must be allowed to read it.
        field.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(refresh)).onRefresh();
    }

    /**
     * Idling the main looper first lets the confirmation dialog that the tap queued get shown.
     * Only then is `getLatestDialog` the `AlertDialog` whose positive button is clicked.
     */
    private static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Clicks an option in the most recent dialog, which is the post's "more" sheet in these tests;
     * it fails fast if no dialog was shown.
     */
    private static void choose(int optionId) {
        Dialog options = ShadowDialog.getLatestDialog();
        assertNotNull(options);
        options.findViewById(optionId).performClick();
    }

    /** Job 2: banners, friends, hot activities, news and posts; a pull reloads without doubling. */
    @Test
    public void homeFeedShowsItsSectionsAndRefreshes() throws Exception {
        signIn();
        HomeV20Fragment home = showHome();
        // Row 0 is the banner row, and it holds both banners from the store.
        assertEquals(8, adapter(home).getItem(0).getItemType());
        assertEquals(2, adapter(home).getItem(0).getNewBannerList().size());
        assertEquals(1, count(home, 4));
        assertEquals(1, count(home, 2));
        assertEquals(1, count(home, 6));
        // The first page holds 10 posts, even though the store has more (checked below).
        assertEquals(10, count(home, 3));
        assertEquals(3, adapter(home).getData().stream().filter(i -> i.getItemType() == 6).findFirst().get().getCommunityNews().size());
        // Saved so the refresh can be shown to replace the rows rather than append to them.
        int rows = adapter(home).getItemCount();

        // A post written meanwhile shows after a pull, and nothing is doubled.
        HomeState.Post fresh = server.store.home.addPost(server.store.account("13800000101").id, "新鲜出炉的动态", 1, null);
        pull(home.requireView().findViewById(R.id.refresh_layout));
        assertTrue(App.waitFor(() -> adapter(home).findDynamicPosition(fresh.id) >= 0));
        // The row count is unchanged although a post is new. The refreshed first page again holds
        // the same number of posts, with the fresh one among them, so nothing was added twice.
        assertEquals(rows, adapter(home).getItemCount());
        assertEquals(1, count(home, 8));
        assertEquals(1, count(home, 4));

        // Loading more continues after the last post shown.
        SmartRefreshLayout refresh = home.requireView().findViewById(R.id.refresh_layout);
        // `autoLoadMore` starts loading the next page and returns true when it did.
        assertTrue(refresh.autoLoadMore());
        // Deleted posts are skipped because the feed doesn't show them; the wait below needs all
        // remaining posts to arrive in that one extra page.
        long visible = server.store.home.posts.values().stream().filter(p -> !p.deleted).count();
        assertTrue(visible > 10);
        assertTrue(App.waitFor(() -> count(home, 3) == visible));
    }

    /** Job 3: like and unlike, comment, follow, delete one's own post, hide a post, block a user. */
    @Test
    public void postActionsChangeTheFeed() throws Exception {
        Store.Account me = signIn();
        // Added before the feed loads so the user's own post is on the first page, where the
        // delete step finds it.
        HomeState.Post mine = server.store.home.addPost(me.id, "我的第一条动态", 1, null);
        HomeV20Fragment home = showHome();
        int aunt = server.store.account("13800000101").id;
        int fixer = server.store.account("13800000102").id;
        int student = server.store.account("13800000103").id;
        // A post by the first fixture account; the like, comment and follow steps all act on it.
        int post = firstPostBy(home, aunt);
        // The store's own object, so its `likedBy` and `comments` show what the server recorded,
        // independent of the screen.
        HomeState.Post stored = server.store.home.posts.get(post);

        postView(home, post, R.id.container_good).performClick();
        // Waits on both the server record and the adapter item's praise flag, since either can lag
        // behind the other.
        assertTrue(App.waitFor(() -> stored.likedBy.contains(me.id) && adapter(home).getDynamicResult(adapter(home).findDynamicPosition(post)).isPraise()));
        // "1" after a single like means the fixture post starts with no likes.
        assertEquals("1", ((TextView) postView(home, post, R.id.tv_good_num)).getText().toString());
        // The same control toggles, so a second tap unlikes.
        postView(home, post, R.id.container_good).performClick();
        assertTrue(App.waitFor(() -> !stored.likedBy.contains(me.id) && !adapter(home).getDynamicResult(adapter(home).findDynamicPosition(post)).isPraise()));

        postView(home, post, R.id.view_comment).performClick();
        // The comment input is a dialog, which is why it is found through `ShadowDialog` rather
        // than the fragment's views.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.etComment)).setText("说得好");
        sheet.findViewById(R.id.btnSend).performClick();
        // The adapter item's comment count must also read 1, showing the row was updated in place.
        assertTrue(App.waitFor(() -> stored.comments.size() == 1 && adapter(home).getDynamicResult(adapter(home).findDynamicPosition(post)).getCommentNum() == 1));
        assertEquals("说得好", stored.comments.get(0).content);

        postView(home, post, R.id.btn_attention).performClick();
        assertTrue(App.waitFor(() -> server.store.home.followsOf(me.id).contains(aunt) && "关注成功".equals(ShadowToast.getTextOfLatestToast())));

        postView(home, mine.id, R.id.container_action_more).performClick();
        choose(R.id.tvDelete);
        // The post must be flagged deleted in the store and also gone from the adapter.
        assertTrue(App.waitFor(() -> mine.deleted && adapter(home).findDynamicPosition(mine.id) < 0));

        int hidden = firstPostBy(home, fixer);
        postView(home, hidden, R.id.container_action_more).performClick();
        // The `tvCance` option hides this one post for the current user; the author's other posts
        // stay.
        choose(R.id.tvCance);
        assertTrue(App.waitFor(() -> server.store.home.hiddenBy(me.id).contains(hidden) && adapter(home).findDynamicPosition(hidden) < 0));

        postView(home, firstPostBy(home, student), R.id.container_action_more).performClick();
        // The `tvFouus` option blocks the author. The wait then checks that no post by them is
        // left while the feed still shows others.
        choose(R.id.tvFouus);
        assertTrue(App.waitFor(() -> server.store.home.blockedBy(me.id).contains(student) && firstPostBy(home, student) < 0 && count(home, 3) > 0));
    }

    /** Signs in with the first banner pointing at the url, taps it on the home tab and gives the page it opens. */
    private static Activity openBannerPage(String url) throws Exception {
        // Set before sign-in and before the feed loads, so the banner row carries this URL.
        server.store.home.banners.get(0).bannerUrl = url;
        signIn();
        HomeV20Fragment home = showHome();
        // Position 0 is the banner row; the pager sits somewhere inside the banner container, so
        // `findPager` searches for it.
        View page = ((FrameLayout) list(home).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.home_activity_banner));
        androidx.viewpager.widget.ViewPager pager = findPager(page);
        pager.getChildAt(0).performClick();
        // `Duration.ZERO` expects the click to have started the activity already, with no waiting.
        Intent next = App.awaitNextActivity(Duration.ZERO);
        assertEquals(BannerUrlActivity.class.getName(), next.getComponent().getClassName());
        return App.open(next);
    }

    /** Job 4: the banner opens the server's page with the token; both pay bridges end unpaid. */
    @Test
    public void bannerPageOpensWithTokenAndPaysNothing() throws Exception {
        // Built from the same base URL as the API, so the page counts as the app's own site.
        String own = System.getProperty("ufamily.api.url") + "h5/activity/1";
        Activity banner = openBannerPage(own);
        WebView web = banner.findViewById(R.id.mWebView);
        // For the app's own site, the loaded URL is the banner URL with `?auth=` and the current
        // token appended.
        assertEquals(own + "?auth=" + TokenHelper.getToken(), shadowOf(web).getLastLoadedUrl());

        Object bridge = shadowOf(web).getJavascriptInterface("vipService");
        Method alipay = bridge.getClass().getMethod("alipay", String.class);
        // `getMethod` finds the public method, but the bridge class itself may not be public, so
        // access is forced before invoking.
        alipay.setAccessible(true);
        alipay.invoke(bridge, "{\"sign\":\"order-1\"}");
        // The page is told the payment ended with status '2', which is the unpaid outcome this
        // test expects.
        assertTrue(App.waitFor(() -> "javascript:payStatus('2')".equals(shadowOf(web).getLastEvaluatedJavascript())));

        Method wxpay = bridge.getClass().getMethod("wxpay", String.class);
        wxpay.setAccessible(true);
        wxpay.invoke(bridge, "{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}");
        // WeChat pay ends unpaid with a toast instead of a JavaScript callback.
        assertTrue(App.waitFor(() -> banner.getString(R.string.wx_not_supported).equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A banner page on another site opens without the token, and a link there to a third site opens in the browser, away from the page's bridges. */
    @Test
    public void otherSitesGetNoToken() throws Exception {
        WebView web = openBannerPage("https://h5.example/activity/1").findViewById(R.id.mWebView);
        // A URL on another host is loaded exactly as given, with no `auth` parameter.
        assertEquals("https://h5.example/activity/1", shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // `false` keeps a link on the same host inside the `WebView`.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://h5.example/activity/2"));
        // `true` means the `WebView` does not load this other-host link itself; the next lines
        // show it is sent to an `ACTION_VIEW` intent instead.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://other.example/"));
        Intent browser = App.awaitNextActivity(Duration.ZERO);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/", browser.getDataString());
    }

    /**
     * Depth-first search that returns the first `ViewPager` found in pre-order, or null when the
     * tree has none.
     */
    private static androidx.viewpager.widget.ViewPager findPager(View view) {
        if (view instanceof androidx.viewpager.widget.ViewPager) {
            return (androidx.viewpager.widget.ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                androidx.viewpager.widget.ViewPager found = findPager(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same idea as `list`, at 1080×20000, which is tall enough for the activity lists so their row
     * holders exist.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /**
     * The status filter opens a `PopupWindow`; idling the looper makes it the application's latest
     * popup before its list is searched. The position is passed as the item id as well.
     */
    private static void pick(TextView filter, int position) {
        filter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = findList(popup.getContentView());
        items.performItemClick(null, position, position);
    }

    /**
     * Same pre-order search as `findPager`, but for the popup's `ListView`.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Job 5: the list and its status filter, the detail with enrol and quit, and my activities. */
    @Test
    public void activitiesListDetailEnrolQuitAndMine() throws Exception {
        Store.Account me = signIn();
        // Routing with `type` 1 opens the activity list container; the test asserts the class
        // rather than trusting the route name.
        ARouter.getInstance().build("/active/container").withInt("type", 1).navigation();
        Intent next = App.awaitNextActivity(Duration.ZERO);
        assertEquals(ActiveActivity.class.getName(), next.getComponent().getClassName());
        Activity container = App.open(next);
        RecyclerView list = container.findViewById(R.id.rvActive);
        assertTrue(App.waitFor(() -> list.getAdapter().getItemCount() == 3));

        // Filter option 2 narrows the three activities down to the single one titled 清晨健步走.
        pick(container.findViewById(R.id.tv_status), 2);
        assertTrue(App.waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("清晨健步走", ((TextView) laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        next = App.awaitNextActivity(Duration.ZERO);
        assertEquals(ActiveDetailActivity.class.getName(), next.getComponent().getClassName());
        TextView walkTitle = App.open(next).findViewById(R.id.tv_active_title);
        assertTrue(App.waitFor(() -> "清晨健步走".equals(walkTitle.getText().toString())));

        // Enrolling is open while the activity takes sign-ups (报名中).
        HomeState.Activity reading = server.store.home.activities.get(2);
        // Opened directly by id instead of from the list.
        Activity detail = App.open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActiveDetailActivity.class).putExtra("id", reading.id));
        TextView title = detail.findViewById(R.id.tv_active_title);
        assertTrue(App.waitFor(() -> "亲子绘本阅读".equals(title.getText().toString())));

        detail.findViewById(R.id.btn_apply).performClick();
        confirm();
        assertTrue(App.waitFor(() -> reading.joined.contains(me.id)));
        // A count of 1 after one join relies on no one having joined this activity beforehand.
        assertTrue(App.waitFor(() -> "已有1人参加".equals(((TextView) detail.findViewById(R.id.tv_join_num)).getText().toString())));

        ARouter.getInstance().build("/mine/active/activity").navigation();
        next = App.awaitNextActivity(Duration.ZERO);
        assertEquals(MyActiveActivity.class.getName(), next.getComponent().getClassName());
        Activity mineList = App.open(next);
        RecyclerView mine = mineList.findViewById(R.id.rv_list);
        // My activities lists only this one activity, the one just joined.
        assertTrue(App.waitFor(() -> mine.getAdapter().getItemCount() == 1));
        assertEquals("亲子绘本阅读", ((TextView) laidOut(mine).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_event_title)).getText().toString());

        // Tapping the same button again on the detail screen quits the activity, after a second
        // confirmation.
        detail.findViewById(R.id.btn_apply).performClick();
        confirm();
        assertTrue(App.waitFor(() -> !reading.joined.contains(me.id)));
        // My activities reload on the quit (HomeEvent 31) and are empty again.
        assertTrue(App.waitFor(() -> mine.getAdapter().getItemCount() == 0));
    }

    /** Rule: a full activity refuses one more with the server's message, and nothing changes. */
    @Test
    public void fullActivityRefusesEnrolment() throws Exception {
        Store.Account me = signIn();
        HomeState.Activity reading = server.store.home.activities.get(2);
        // Replaced with exactly two other members; the test relies on two sign-ups filling this
        // activity.
        reading.joined.clear();
        reading.joined.add(server.store.account("13800000101").id);
        reading.joined.add(server.store.account("13800000102").id);
        // The literal 2 addresses the activity held in `reading`.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActiveDetailActivity.class).putExtra("id", 2);
        Activity detail = App.open(intent);
        assertTrue(App.waitFor(() -> "已有2人参加".equals(((TextView) detail.findViewById(R.id.tv_join_num)).getText().toString())));
        detail.findViewById(R.id.btn_apply).performClick();
        confirm();
        assertTrue(App.waitFor(() -> "报名名额已满".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(reading.joined.contains(me.id));
        // The count text stays as it was, so a refusal does not refresh the detail screen.
        assertEquals("已有2人参加", ((TextView) detail.findViewById(R.id.tv_join_num)).getText().toString());
        // Emptied again because the enrol test expects no one to have joined this activity before
        // it runs.
        reading.joined.clear();
    }

    /** Rule: a blank comment is refused on the screen and nothing is sent. */
    @Test
    public void blankCommentIsRefused() throws Exception {
        signIn();
        HomeV20Fragment home = showHome();
        // Uses a post by a different fixture author than the action test, and records its comment
        // count first.
        int post = firstPostBy(home, server.store.account("13800000102").id);
        HomeState.Post stored = server.store.home.posts.get(post);
        int before = stored.comments.size();
        postView(home, post, R.id.view_comment).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.etComment)).setText("   ");
        sheet.findViewById(R.id.btnSend).performClick();
        assertTrue(App.waitFor(() -> "内容不能为空".equals(ShadowToast.getTextOfLatestToast())));
        // The sheet stays open so the user can correct the text, and the unchanged count shows
        // nothing reached the server.
        assertTrue(sheet.isShowing());
        assertEquals(before, stored.comments.size());
    }
}
