package com.caldalia.android.ufamily.app;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$login;
import com.alibaba.android.arouter.routes.ARouter$$Group$$normal;

import com.blankj.utilcode.util.Utils;
import com.caldalia.android.mcas.base.BaseApplication;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.di.component.AppComponentImpl;
import com.caldalia.android.ufamily.app.constant.AppUrls;
import com.caldalia.android.ufamily.mvp.helper.AccountStore;
import com.caldalia.android.ufamily.mvp.helper.TokenHelper;
import com.caldalia.android.ufamily.mvp.http.entity.event.HttpErrorEvent;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.caldalia.android.ufamily.mvp.ui.page.account.community.CommunityUpdateActivity;
import com.caldalia.android.ufamily.observer.ErrorUtils;

import java.lang.reflect.Method;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import org.greenrobot.eventbus.EventBus;

/**
 * The application: builds the AppComponent (Retrofit at AppUrls.apiUrl(), every request carrying
 * the signed-in user's token), loads the ARouter routes and interceptors, and keeps the signed-in
 * user's info.
 */
public class MyApplication extends BaseApplication {
    private static MyApplication instance;

    /**
     * The door-device type of the current community (GET /estate/app/estateDevice/getDeviceType),
     * set by the services tab when it loads and read when a door or property screen is opened.
     */
    public int activityCount;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        Utils.init(this);
        super.onCreate();
        initRouter();
        // Koin provides the Kotlin screens' view models (app/koin/AppModule.kt). Robolectric makes the
        // application again for each test in one JVM, so a Koin left by an earlier one is closed first.
        // Its logger stays at ERROR: at INFO Koin 2.2 times itself with kotlin.time classes that the
        // Kotlin 1.7+ standard library changed.
        org.koin.core.context.GlobalContext.INSTANCE.stop();
        org.koin.core.context.GlobalContextExtKt.startKoin(org.koin.core.context.GlobalContext.INSTANCE,
                org.koin.android.java.KoinAndroidApplication.create(this, org.koin.core.logger.Level.ERROR)
                        .modules(com.caldalia.android.ufamily.app.koin.AppModuleKt.getModule()));
    }

    @NonNull
    @Override
    protected AppComponent createAppComponent() {
        RxErrorHandler errorHandler = RxErrorHandler.builder()
                .with(this)
                .responseErrorListener((context, t) -> EventBus.getDefault().post(new HttpErrorEvent(ErrorUtils.getMessage(t), t)))
                .build();
        return AppComponentImpl.builder()
                .application(this)
                .baseUrl(AppUrls.apiUrl())
                .rxErrorHandler(errorHandler)
                .addInterceptor(chain -> chain.proceed(TokenHelper.isLogin()
                        ? chain.request().newBuilder().header("Authorization", TokenHelper.getToken()).build()
                        : chain.request()))
                .build();
    }

    /**
     * ARouter finds the generated tables through code that its Gradle plugin injects into
     * LogisticsCenter; that build step does not run here, so the same registration is made
     * directly: ARouter's own tables (the autowiring service) and the app's interceptors. The route
     * groups of the screens in the build are added one by one.
     */
    private void initRouter() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : new String[]{"ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi", "ARouter$$Interceptors$$app"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes." + table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$normal());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$login());
        ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$community());
        ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$service());
        // Groups whose screens are not all in the build yet: only the routes of the screens that
        // are, each line as the group's generated file declares it. Each lambda gives way to the
        // group class once every screen of the group compiles.
        ARouter.getInstance().addRouteGroup(atlas -> {
            atlas.put("/order/gm/detail/activity", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.service.gm.GMOrderDetailActivity.class, "/order/gm/detail/activity", "order", new java.util.HashMap<String, Integer>() {{put("orderId", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
            atlas.put("/order/gm/working/activity", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.service.gm.GMOrderActivity.class, "/order/gm/working/activity", "order", new java.util.HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
            atlas.put("/order/create/activity", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.service.order.OrderCreateActivity.class, "/order/create/activity", "order", new java.util.HashMap<String, Integer>() {{put("count", 3); put("params", 9); }}, -1, Integer.MIN_VALUE));
            atlas.put("/order/detail/activity", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.order.detail.OrderDetailActivity.class, "/order/detail/activity", "order", new java.util.HashMap<String, Integer>() {{put("orderId", 3); }}, -1, Integer.MIN_VALUE));
            atlas.put("/order/evaluate/activity", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate.OrderEvaluateActivity.class, "/order/evaluate/activity", "order", null, -1, Integer.MIN_VALUE));
            atlas.put("/order/evaluate/edit/activity", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate.OrderEvaluateEditActivity.class, "/order/evaluate/edit/activity", "order", new java.util.HashMap<String, Integer>() {{put("orderId", 3); put("avatarUrl", 8); put("servicePrice", 8); put("serviceName", 8); }}, -1, Integer.MIN_VALUE));
            atlas.put("/order/list/activity", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.order.mine.MyOrderActivity.class, "/order/list/activity", "order", null, -1, Integer.MIN_VALUE));
            atlas.put("/order/refund/activity", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.order.refund.OrderRefundActivity.class, "/order/refund/activity", "order", new java.util.HashMap<String, Integer>() {{put("refundType", 3); put("order", 9); }}, -1, Integer.MIN_VALUE));
            atlas.put("/order/refund/list/activity", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.order.refund.OrderRefundListActivity.class, "/order/refund/list/activity", "order", null, -1, Integer.MIN_VALUE));
            atlas.put("/order/remarks/activity", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.service.order.OrderRemarksActivity.class, "/order/remarks/activity", "order", null, -1, Integer.MIN_VALUE));
            atlas.put("/order/result/activity", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.service.order.OrderResultActivity.class, "/order/result/activity", "order", new java.util.HashMap<String, Integer>() {{put("orderNo", 8); put("appointmentTime", 8); put("orderId", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
        });
        ARouter.getInstance().addRouteGroup(atlas -> {
            atlas.put("/activity/notereport", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.activity.ReportActivity.class, "/activity/notereport", "activity", new java.util.HashMap<String, Integer>(){{put("noteContent", 8); put("nickName", 8); put("noteId", 3); }}, -1, Integer.MIN_VALUE));
            atlas.put("/activity/recyclevideoplayer", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.activity.RecycleVideoActivity.class, "/activity/recyclevideoplayer", "activity", new java.util.HashMap<String, Integer>(){{put("noteId", 3); put("EXTRA_KEY_VIDEO_DATA", 8); }}, -1, Integer.MIN_VALUE));
            atlas.put("/activity/videoplayer", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.activity.VideoActivity.class, "/activity/videoplayer", "activity", new java.util.HashMap<String, Integer>(){{put("coverUrl", 8); put("videoUrl", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
            atlas.put("/activity/web", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.activity.WebActivity.class, "/activity/web", "activity", new java.util.HashMap<String, Integer>(){{put("EXTRA_KEY_WEB_URL", 8); put("EXTRA_KEY_WEB_TITLE", 8); }}, -1, Integer.MIN_VALUE));
            atlas.put("/activity/web/shop", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.activity.ShopWebActivity.class, "/activity/web/shop", "activity", new java.util.HashMap<String, Integer>(){{put("id", 3); put("way", 3); put("categoryId", 3); }}, -1, Integer.MIN_VALUE));
            atlas.put("/activity/Vise/face", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.mine.face.ViseFaceActivity.class, "/activity/vise/face", "activity", null, -1, Integer.MIN_VALUE));
            atlas.put("/activity/ZghlVideo", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.mine.house.door.ZghlVideoActivity.class, "/activity/zghlvideo", "activity", null, -1, Integer.MIN_VALUE));
            atlas.put("/activity/mine/info", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.mine.settings.MineInfo.class, "/activity/mine/info", "activity", null, -1, Integer.MIN_VALUE));
            atlas.put("/activity/eventdetail", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.active.ActiveDetailActivity.class, "/activity/eventdetail", "activity", new java.util.HashMap<String, Integer>(){{put("id", 3); }}, -1, Integer.MIN_VALUE));
            atlas.put("/activity/main", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.home.MainActivity.class, "/activity/main", "activity", new java.util.HashMap<String, Integer>(){{put("EXTRA_KEY_REFRESH", 0); }}, -1, Integer.MIN_VALUE));
            atlas.put("/activity/community/notice", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.service.property.notice.CommunityNoticeActivity.class, "/activity/community/notice", "activity", new java.util.HashMap<String, Integer>(){{put("result", 9); put("EXTRA_KEY_FRAGMENT", 8); }}, -1, Integer.MIN_VALUE));
            atlas.put("/activity/complain", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.service.complain.ComplainActivity.class, "/activity/complain", "activity", null, -1, Integer.MIN_VALUE));
            atlas.put("/activity/payfee", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.service.fee.PayFeeActivity.class, "/activity/payfee", "activity", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
            atlas.put("/activity/payfeehistory", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.service.fee.PayFeeHistoryActivity.class, "/activity/payfeehistory", "activity", null, -1, Integer.MIN_VALUE));
            atlas.put("/activity/payfeehistorydetail", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.service.fee.PayFeeHistoryDetailActivity.class, "/activity/payfeehistorydetail", "activity", new java.util.HashMap<String, Integer>(){{put("result", 9); }}, -1, Integer.MIN_VALUE));
            atlas.put("/activity/payfeehome", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.service.fee.PayFeeHomeActivity.class, "/activity/payfeehome", "activity", null, -1, Integer.MIN_VALUE));
            atlas.put("/activity/repaireveluate", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.service.repairs.RepairsEveluateActivity.class, "/activity/repaireveluate", "activity", new java.util.HashMap<String, Integer>(){{put("repairId", 3); }}, -1, Integer.MIN_VALUE));
            atlas.put("/activity/repairs", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.service.repairs.RepairsActivity.class, "/activity/repairs", "activity", null, -1, Integer.MIN_VALUE));
            atlas.put("/activity/dynamic/person", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.dynamic.person.PersonDynamicActivity.class, "/activity/dynamic/person", "activity", new java.util.HashMap<String, Integer>(){{put("userId", 3); }}, -1, Integer.MIN_VALUE));
            atlas.put("/activity/social/circle", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.dynamic.SocialCircleActivity.class, "/activity/social/circle", "activity", new java.util.HashMap<String, Integer>(){{put("EXTRA_KEY_ORDER_MINE_INDEX", 3); put("FRAGMENT_KEY", 8); put("dynamicId", 3); put("dynamicResult", 9); put("EXTRA_KEY_USER_ID", 3); put("media", 8); put("FRAGMENT_KEY_CARD_BEAN", 9); }}, -1, Integer.MIN_VALUE));
        });
        ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$active());
        ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$sys());
        ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$userinfo());
        ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$home());
        ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$dynamic());
        ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$person());
        ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$shield());
        ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$topic());
        ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$door());
        ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$house());
        ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$zg());
        ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$keeper());
        ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$message());
        ARouter.getInstance().addRouteGroup(atlas -> {
            atlas.put("/mine/active/activity", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.active.MyActiveActivity.class, "/mine/active/activity", "mine", null, -1, Integer.MIN_VALUE));
            atlas.put("/mine/service/web", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.mine.VipWebActivity.class, "/mine/service/web", "mine", null, -1, Integer.MIN_VALUE));
            atlas.put("/mine/house/activity", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.mine.house.MyHouseActivity.class, "/mine/house/activity", "mine", new java.util.HashMap<String, Integer>(){{put("isPick", 0); }}, -1, Integer.MIN_VALUE));
            atlas.put("/mine/keeper/container", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperContainerActivity.class, "/mine/keeper/container", "mine", null, -1, Integer.MIN_VALUE));
        });

    }

    public UserResult getUserInfo() {
        return AccountStore.getUserResult();
    }

    public void saveUserInfo(UserResult user) {
        AccountStore.saveUserResult(user);
    }

    /** Keeps the user's bound housekeeper (id, chat name, phone) with the user's info; null clears it. */
    public void updateKeeperInfo(com.caldalia.android.ufamily.mvp.http.entity.result.KeeperResult keeper) {
        UserResult user = getUserInfo();
        if (user == null) {
            return;
        }
        user.setHkeeperId(keeper == null ? null : keeper.getHousekeeperId());
        user.setKeeperHxName(keeper == null ? null : keeper.getHxName());
        user.setKeeperPhone(keeper == null ? null : keeper.getPhone());
        saveUserInfo(user);
    }
}
