package com.caldalia.android.ufamily.app;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import com.blankj.utilcode.util.Utils;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.caldalia.android.mcas.base.BaseApplication;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.di.component.AppComponentImpl;
import com.caldalia.android.ufamily.app.constant.AppUrls;
import com.caldalia.android.ufamily.hx.UserCacheInfo;
import com.caldalia.android.ufamily.hx.UserCacheManager;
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
        // The chat screens show a chat id's name and avatar through EaseUI's user-profile lookup:
        // here, the users and groups that the app cached under their chat ids.
        EaseUI.getInstance().setUserProfileProvider(username -> {
            UserCacheInfo cached = UserCacheManager.get(username);
            if (cached == null) {
                return null;
            }
            EaseUser user = new EaseUser(username);
            user.setNickname(cached.getNickName());
            user.setAvatar(cached.getHeadImg());
            return user;
        });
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
     * directly: ARouter's own tables (the autowiring service), the app's route groups and its
     * interceptors.
     */
    private void initRouter() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : new String[]{"ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi", "ARouter$$Root$$app", "ARouter$$Interceptors$$app"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes." + table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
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
