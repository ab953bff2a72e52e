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
        // Groups whose screens are not all in the build yet: only the routes of the screens that
        // are, each line as the group's generated file declares it. Each lambda gives way to the
        // group class once every screen of the group compiles.
        ARouter.getInstance().addRouteGroup(atlas -> {
            atlas.put("/community/activity/update", RouteMeta.build(RouteType.ACTIVITY, CommunityUpdateActivity.class, "/community/activity/update", "community",
                    new java.util.HashMap<String, Integer>() {{ put("pickAction", 3); }}, -1, Integer.MIN_VALUE));
        });
        ARouter.getInstance().addRouteGroup(atlas -> {
            atlas.put("/activity/notereport", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.activity.ReportActivity.class, "/activity/notereport", "activity", new java.util.HashMap<String, Integer>(){{put("noteContent", 8); put("nickName", 8); put("noteId", 3); }}, -1, Integer.MIN_VALUE));
            atlas.put("/activity/recyclevideoplayer", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.activity.RecycleVideoActivity.class, "/activity/recyclevideoplayer", "activity", new java.util.HashMap<String, Integer>(){{put("noteId", 3); put("EXTRA_KEY_VIDEO_DATA", 8); }}, -1, Integer.MIN_VALUE));
            atlas.put("/activity/videoplayer", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.activity.VideoActivity.class, "/activity/videoplayer", "activity", new java.util.HashMap<String, Integer>(){{put("coverUrl", 8); put("videoUrl", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
            atlas.put("/activity/web", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.activity.WebActivity.class, "/activity/web", "activity", new java.util.HashMap<String, Integer>(){{put("EXTRA_KEY_WEB_URL", 8); put("EXTRA_KEY_WEB_TITLE", 8); }}, -1, Integer.MIN_VALUE));
            atlas.put("/activity/web/shop", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.activity.ShopWebActivity.class, "/activity/web/shop", "activity", new java.util.HashMap<String, Integer>(){{put("id", 3); put("way", 3); put("categoryId", 3); }}, -1, Integer.MIN_VALUE));
            atlas.put("/activity/eventdetail", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.active.ActiveDetailActivity.class, "/activity/eventdetail", "activity", new java.util.HashMap<String, Integer>(){{put("id", 3); }}, -1, Integer.MIN_VALUE));
        });
        ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$active());
        ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$home());
        ARouter.getInstance().addRouteGroup(atlas -> {
            atlas.put("/mine/active/activity", RouteMeta.build(RouteType.ACTIVITY, com.caldalia.android.ufamily.mvp.ui.page.active.MyActiveActivity.class, "/mine/active/activity", "mine", null, -1, Integer.MIN_VALUE));
        });

    }

    public UserResult getUserInfo() {
        return AccountStore.getUserResult();
    }

    public void saveUserInfo(UserResult user) {
        AccountStore.saveUserResult(user);
    }
}
