/*
 * Robolectric tests that drive the services tab and the notice, news, article and service-detail
 * screens against the server that ServerTest starts once per class. Each test signs in a fresh
 * account through ServiceScreens, opens a screen by its tab or route, waits for the server data to
 * reach an adapter or a private field, and compares what is shown with the server's store. Screens
 * a tap starts are checked by resolving the expected route to its activity class with ARouter.
 * Tests that change the store put it back, and every test clears the saved recent tiles
 * afterwards.
 */
package com.caldalia.android.ufamily;

import static com.caldalia.android.ufamily.ServiceScreens.idle;
import static com.caldalia.android.ufamily.ServiceScreens.laidOut;
import static com.caldalia.android.ufamily.ServiceScreens.route;
import static com.caldalia.android.ufamily.ServiceScreens.row;
import static com.caldalia.android.ufamily.ServiceScreens.text;
import static com.caldalia.android.ufamily.ServiceScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.app.constant.AppUrls;
import com.caldalia.android.ufamily.mvp.http.entity.multi.ServiceItemMultiEntity;
import com.caldalia.android.ufamily.mvp.ui.page.home.service.ServiceContentAdapter;
import com.caldalia.android.ufamily.mvp.ui.page.home.service.ServiceFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.HomeState;
import standin.ServiceApi;
import standin.Store;

/** The services tab, notices, community news and articles, service detail. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest extends ServerTest {
    @After
    public void clearDevice() {
        ServiceScreens.clearDevice();
    }

    /** The services tab of the main screen, shown, with its groups loaded. */
    private static ServiceFragment servicesTab() throws Exception {
        // App.tab picks the bottom-navigation item and returns its fragment. The wait only ends
        // once at least one group row has arrived from the server, so groups() has data to read.
        ServiceFragment tab = App.tab(R.id.bnve_dining, ServiceFragment.class);
        RecyclerView content = tab.getView().findViewById(R.id.rv_content);
        assertTrue(App.waitFor(() -> content.getAdapter().getItemCount() > 0));
        return tab;
    }

    /**
     * Gives one label per content row in adapter order. The recent row (item type 1) has no
     * service result, so it gets its fixed heading instead.
     */
    private static List<String> groups(ServiceFragment tab) {
        List<String> labels = new ArrayList<>();
        for (ServiceItemMultiEntity item : ((ServiceContentAdapter) ((RecyclerView) tab.getView().findViewById(R.id.rv_content)).getAdapter()).getData()) {
            labels.add(item.getItemType() == 1 ? "最近浏览" : item.getServiceResult().getLabel());
        }
        return labels;
    }

    /** Taps the tile of a group and returns the screen it starts (null when none). */
    private static Intent tapTile(ServiceFragment tab, String group, String tile) throws Exception {
        // Drops the intents started before this tap, so the one awaited below belongs to this
        // tile.
        ServiceScreens.forgetStarted();
        // Moves the clock 600 ms so the router's 500 ms guard doesn't swallow a tap on the same
        // route as the one before.
        ServiceScreens.pauseBetweenTaps();
        RecyclerView content = tab.getView().findViewById(R.id.rv_content);
        // The group's position in groups() is also its row position in the content list. A group
        // that isn't shown gives -1 here.
        View groupRow = row(content, groups(tab).indexOf(group));
        RecyclerView tiles = laidOut((RecyclerView) groupRow.findViewById(R.id.recycler_view));
        ServiceScreens.tapText(tiles, tile);
        // With a zero wait this is null when the tap started nothing, as the 开锁换锁 case below
        // expects.
        return App.awaitNextActivity(Duration.ZERO);
    }

    /** The screen class of a route. */
    private static String screenOf(String path) {
        // completion fills the postcard from ARouter's route table, so getDestination gives the
        // activity class registered for the path.
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        return postcard.getDestination().getName();
    }

    private static void assertOpens(String path, Intent started) {
        assertNotNull(path, started);
        // The check is by class name only; extras are checked by the callers.
        assertEquals(screenOf(path), started.getComponent().getClassName());
    }

    /** Job 1: an owner's tab, each kind of tile opening its screen, and the tiles used shown as recent. */
    @Test
    public void servicesTabOpensEachScreenAndRemembersRecentTiles() throws Exception {
        ServiceScreens.signIn(server, true);
        ServiceFragment tab = servicesTab();
        // An owner gets the three fixed groups first, then the server's service classes in the
        // order the store lists them.
        List<String> expected = new ArrayList<>(List.of("物业服务", "社区服务", "家装服务"));
        expected.addAll(server.store.services.classLabels());
        assertEquals(expected, groups(tab));
        assertEquals((int) server.store.services.deviceType(1), MyApplication.getInstance().activityCount);

        assertOpens("/door/access/activity/zg", tapTile(tab, "物业服务", "开门"));
        assertOpens("/activity/repairs", tapTile(tab, "物业服务", "报修"));
        assertOpens("/activity/payfee", tapTile(tab, "物业服务", "缴费"));
        Intent notices = tapTile(tab, "物业服务", "物业公告");
        assertOpens("/activity/community/notice", notices);
        assertEquals("EXTRA_KEY_LIST", notices.getStringExtra("EXTRA_KEY_FRAGMENT"));
        assertOpens("/activity/complain", tapTile(tab, "物业服务", "投诉"));
        assertOpens("/community/news/list", tapTile(tab, "社区服务", "社区资讯"));
        Intent volunteer = tapTile(tab, "社区服务", "志愿招募");
        assertOpens("/community/service/web", volunteer);
        assertEquals(AppUrls.volunteerUrl, volunteer.getStringExtra("url"));
        Intent design = tapTile(tab, "家装服务", "免费设计");
        assertOpens("/service/detail/activity", design);
        assertEquals(4, design.getIntExtra("serviceType", 0));
        Intent cleaning = tapTile(tab, "生活服务", "家政保洁");
        assertOpens("/service/detail/activity", cleaning);
        assertEquals(serviceId("家政保洁"), cleaning.getIntExtra("serviceId", 0));
        // a service no provider offers in this community opens nothing
        assertNull(tapTile(tab, "生活服务", "开锁换锁"));
        assertTrue(App.toasted("该小区暂未开通此服务"));

        // pulled down, the tab shows the tiles used, the latest first; a recent tile opens its screen
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) tab.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(App.waitFor(() -> "最近浏览".equals(groups(tab).get(0))));
        RecyclerView recent = laidOut((RecyclerView) row(tab.getView().findViewById(R.id.rv_content), 0).findViewById(R.id.recycler_view));
        List<String> used = new ArrayList<>();
        for (int i = 0; i < recent.getAdapter().getItemCount(); i++) {
            used.add(text(row(recent, i), R.id.tv_name));
        }
        // Newest first, so the taps come back in reverse. The two 社区服务 tiles and the 开锁换锁 tile,
        // which opened nothing, are not expected in the list.
        assertEquals(List.of("家政保洁", "免费设计", "投诉", "物业公告", "缴费", "报修", "开门"), used);
        ServiceScreens.forgetStarted();
        // Row 5 of the list above is 报修: 0 家政保洁, 1 免费设计, 2 投诉, 3 物业公告, 4 缴费, 5 报修.
        row(recent, 5).findViewById(R.id.tv_name).performClick();
        assertOpens("/activity/repairs", App.awaitNextActivity(Duration.ZERO));
    }

    /** In a community of the other door system, 开门 opens that system's screen. */
    @Test
    public void doorTileFollowsTheCommunitysDeviceType() throws Exception {
        // Sets community 1's device type to 1. The server lives for the whole class, so the
        // finally block puts the type back to 2 for the other tests.
        server.store.services.setDeviceType(1, 1);
        try {
            ServiceScreens.signIn(server, true);
            assertOpens("/door/access/activity/ol", tapTile(servicesTab(), "物业服务", "开门"));
        } finally {
            server.store.services.setDeviceType(1, 2);
        }
    }

    /**
     * Reads the store the way the tab gets it: the private no-argument classes() gives the groups,
     * each with public children, and each child has public label and id fields. A label in no
     * group fails the test.
     */
    private static int serviceId(String label) throws Exception {
        // the service classes as the tab gets them
        for (Object group : (List<?>) invoke(server.store.services, "classes")) {
            for (Object service : (List<?>) group.getClass().getField("children").get(group)) {
                if (label.equals(service.getClass().getField("label").get(service))) {
                    return (Integer) service.getClass().getField("id").get(service);
                }
            }
        }
        throw new AssertionError("no service " + label);
    }

    /**
     * getDeclaredMethod looks only at the runtime class itself, so a method inherited from a
     * superclass isn't found.
     */
    private static Object invoke(Object target, String method) throws Exception {
        java.lang.reflect.Method m = target.getClass().getDeclaredMethod(method);
        m.setAccessible(true);
        return m.invoke(target);
    }

    /** Someone who owns no house in the community gets no property group. */
    @Test
    public void noPropertyGroupForOthers() throws Exception {
        // false makes a plain account with no room, so the owner-only group is left out.
        ServiceScreens.signIn(server, false);
        ServiceFragment tab = servicesTab();
        assertEquals("社区服务", groups(tab).get(0));
        assertTrue(!groups(tab).contains("物业服务"));
    }

    /** Job 5: the community's notices, newest first, and one's detail. */
    @Test
    public void noticesAndDetail() throws Exception {
        Store.Account account = ServiceScreens.signIn(server, false);
        // The first notice goes to community 1, where the account lives. The second goes to
        // community 2 and must not appear.
        ServiceApi.Notice latest = server.store.property.addNotice(1, "消防演练", "周五下午三点消防演练，请配合。", "春华苑物业");
        server.store.property.addNotice(2, "别处的公告", "秋实园的事", "秋实园物业");
        Activity notices = route("/activity/community/notice", p -> p.withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_LIST"));
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        List<ServiceApi.Notice> expected = server.store.property.noticesOf(account.lastCommunityId);
        // The count expected comes from the store's own filter for the account's community, so it
        // covers any notices the store already holds.
        assertTrue(App.waitFor(() -> list.getAdapter().getItemCount() == expected.size()));
        // Row 0 holds the notice just added, since the list shows the newest first.
        assertEquals("消防演练", text(row(list, 0), R.id.tv_item_title));
        // The list is laid out first so every row exists; no match means community 2's notice
        // isn't shown.
        assertNull(withText(laidOut(list), "别处的公告"));

        // The tap swaps in the detail inside the same activity. idle runs the posted work, and the
        // wait covers the detail's views arriving later.
        row(list, 0).performClick();
        idle();
        assertTrue(App.waitFor(() -> notices.findViewById(R.id.tv_notice_title) != null));
        assertEquals(latest.title, text(notices, R.id.tv_notice_title));
        assertEquals(latest.note, text(notices, R.id.tv_notice));
        assertEquals("春华苑物业", text(notices, R.id.tv_source));

        // a notice handed over by another screen (the home page) opens on its detail
        com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNoticeResult handed =
                new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(latest), com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNoticeResult.class);
        // The Gson round trip copies the server's notice into the app's type by matching JSON
        // names. Handing it over with the "detail" fragment should show it without tapping a list.
        Activity detail = route("/activity/community/notice", p -> p.withString("EXTRA_KEY_FRAGMENT", "detail").withSerializable("result", handed));
        idle();
        assertEquals("消防演练", text(detail, R.id.tv_notice_title));
    }

    /** Job 6: the community news, and an article's page asked for that article. */
    @Test
    public void communityNewsAndArticlePage() throws Exception {
        // Only community 1 articles are kept, in store order, because the account's community is 1
        // and the list's first row is compared with articles.get(0).
        Store.Account account = ServiceScreens.signIn(server, false);
        List<HomeState.Article> articles = new ArrayList<>();
        for (HomeState.Article article : server.store.home.articles) {
            if (article.communityId == 1) {
                articles.add(article);
            }
        }
        Activity news = route("/community/news/list");
        RecyclerView list = news.findViewById(R.id.rv_list);
        assertTrue(App.waitFor(() -> list.getAdapter().getItemCount() == articles.size()));
        // An empty list would make the count check pass trivially and leave no row 0 to tap.
        assertTrue(articles.size() > 0);

        ServiceScreens.forgetStarted();
        row(list, 0).performClick();
        Intent page = App.awaitNextActivity(Duration.ZERO);
        assertOpens("/community/service/web", page);
        // The default is -1 so that a missing extra can't match a real id.
        assertEquals(articles.get(0).id, page.getIntExtra("articleId", -1));
        Activity web = App.open(page);
        WebView view = web.findViewById(R.id.webView);
        assertEquals(AppUrls.informationUrl, shadowOf(view).getLastLoadedUrl());
        // The framework's WebView here loads no page, so the finished callback is fired by hand.
        // That should make the page run its script with the article.
        shadowOf(view).getWebViewClient().onPageFinished(view, AppUrls.informationUrl);
        String script = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("javascript:getInformationInfo("));
        // The script must carry both the article id and the account's community id, 1.
        assertTrue(script, script.contains(String.valueOf(articles.get(0).id)) && script.contains(String.valueOf(account.lastCommunityId)));
    }

    /** Job 7: a service's page: its detail and bookable parameters from the server, booked from the dialog. */
    @Test
    public void serviceDetailAndBooking() throws Exception {
        ServiceScreens.signIn(server, false);
        int cleaning = serviceId("家政保洁");
        Activity detail = route("/service/detail/activity", p -> p.withInt("serviceId", cleaning));
        assertEquals("服务详情", text(detail, R.id.tv_title));
        // The page loads the detail H5 for this id, with isApp=1 in the query.
        assertEquals("http://serviceh5.example?serviceId=" + cleaning + "&isApp=1", shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl());
        // serviceResult is the activity's private copy of the server's answer. Until it is set,
        // the booking button has nothing to offer.
        assertTrue(App.waitFor(() -> field(detail, "serviceResult") != null));
        detail.findViewById(R.id.btn_service_go).performClick();
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's window is laid out so its parameter rows exist before they are searched.
        laidOut(dialog);
        assertNotNull(withText(dialog, "日常保洁 2小时"));
        assertNotNull(withText(dialog, "深度保洁 4小时"));
    }

    /** A service the server doesn't know can't be booked; a decoration page asks the server nothing. */
    @Test
    public void unknownServiceAndDecorationPage() throws Exception {
        ServiceScreens.signIn(server, false);
        // 99999 is an id the store holds no service for.
        Activity detail = route("/service/detail/activity", p -> p.withInt("serviceId", 99999));
        // After settling, the failed request leaves serviceResult null, and the button can only
        // show the toast.
        App.settle();
        assertNull(field(detail, "serviceResult"));
        detail.findViewById(R.id.btn_service_go).performClick();
        assertTrue(App.toasted("服务获取失败"));

        // A serviceType with no serviceId is expected to title the page and hide the bottom bar,
        // so no booking is offered.
        Activity decoration = route("/service/detail/activity", p -> p.withInt("serviceType", 1));
        assertEquals("新房装修", text(decoration, R.id.tv_title));
        assertEquals(View.GONE, decoration.findViewById(R.id.container_bottom).getVisibility());
    }

    /**
     * The lookup looks at the runtime class only. Reflection failures become AssertionError, so
     * they show as test failures.
     */
    private static Object field(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
