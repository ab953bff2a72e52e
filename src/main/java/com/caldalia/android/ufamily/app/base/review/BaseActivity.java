/*
 * Base activity that builds every screen in onCreate in a fixed order: portrait lock unless
 * landscape is enabled, layout from getLayoutId, ButterKnife binding, EventBus registration,
 * initView, initData and the restart check. It shares one loading dialog with a 25-second
 * auto-cancel timer, a CompositeDisposable collecting subscriptions, a lazily built activity cache
 * and a lifecycle subject. onDestroy releases the timer, subscriptions, EventBus registration and
 * bindings. HttpErrorEvents posted on EventBus become a toast or a red banner, and resources are
 * scaled against a 1080-unit-wide design.
 */
package com.caldalia.android.ufamily.app.base.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.irozon.sneaker.Sneaker;
import com.caldalia.android.mcas.base.delegate.IActivity;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.integration.cache.Cache;
import com.caldalia.android.mcas.integration.cache.CacheType;
import com.caldalia.android.mcas.integration.lifecycle.ActivityLifecycleable;
import com.caldalia.android.mcas.utils.McaUtils;
import com.caldalia.android.mcas.utils.UToast;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.text.ApiException;
import com.caldalia.android.ufamily.mvp.http.entity.event.HttpErrorEvent;
import com.caldalia.android.ufamily.mvp.ui.widget.DefaultDialog;
import com.caldalia.android.ufamily.mvp.ui.widget.OnViewClickListener;
import com.caldalia.android.ufamily.mvp.base.PreferenceStore;
import com.caldalia.android.ufamily.utils.UpdateDialogs;
import com.qiniu.android.utils.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.subjects.BehaviorSubject;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.Subject;
import timber.log.Timber;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends SupportActivity implements IActivity, ActivityLifecycleable {

    /**
     * Returned by provideLifecycleSubject; as a BehaviorSubject it replays the latest
     * ActivityEvent to each new subscriber.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Set to this in onCreate before super.onCreate, so it is null before then; the loading dialog
     * builder depends on it.
     */
    protected Context context;
    private Unbinder unbinder;
    private Cache<String, Object> cache;
    private CompositeDisposable disposables;
    private QMUITipDialog loadingDialog;
    /**
     * Pending 25-second auto-cancel for loadingDialog; replaced on every show and disposed in
     * onDestroy, and never added to disposables.
     */
    private Disposable loadingTimer;


    /**
     * Reads the window's styled attributes through the platform's internal Window styleable and
     * asks ActivityInfo.isTranslucentOrFloating by reflection; any failure along the way is
     * printed and yields false, and the TypedArray is recycled either way.
     */
    private boolean isWindowTranslucent() {
        boolean isTranslucentOrFloating = false;
        TypedArray styledAttributes = null;
        try {
            styledAttributes = obtainStyledAttributes((int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null));
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            // The method is static, so it is invoked with a null receiver.
            isTranslucentOrFloating = (boolean) m.invoke(null, styledAttributes);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (styledAttributes != null) {
                styledAttributes.recycle();
            }
        }
        return isTranslucentOrFloating;
    }

    /**
     * Consumer target for showLoading, declared to throw Exception to match the RxJava Consumer
     * signature; msg becomes the dialog's tip word.
     */
    private void showTimeoutLoading(String msg) throws Exception {
        showLoadingDialog(msg, "请求超时...");
    }

    /**
     * 加载对话框显示 25 秒后自动取消
     */
    private void onLoadingTimeout(Long l) throws Exception {
        // loadingDialog cannot be null here because the timer is started only after
        // showLoadingDialog has built it.
        if (!isFinishing()) {
            if (loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
        }
    }

    /**
     * 如果收到了重启请求
     */
    public void restartIfRequested() {
        // The flag is cleared before the dialog is shown, so one set flag produces one update
        // dialog, in whichever activity is created next.
        if (PreferenceStore.INSTANCE.getBoolean("restart")) {
            PreferenceStore.INSTANCE.putBoolean("restart", false);
            UpdateDialogs.INSTANCE.showUpdateDialog(this);
        }
    }

    protected void showLoadingDialog(String msg, String message) {
        // The dialog is built on the first call only, so later calls reuse it along with the tip
        // word given that first time.
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(context);
            builder.setIconType(1);
            builder.setTipWord(msg);
            loadingDialog = builder.create();
            loadingDialog.setCanceledOnTouchOutside(false);
            // Can be dismissed with the back key but not by touching outside.
            loadingDialog.setCancelable(true);
        }
        // Dropping the old timer restarts the full window: shown at 0 s and again at 20 s, the
        // dialog auto-cancels at 45 s, not 25 s.
        if (loadingTimer != null && !loadingTimer.isDisposed()) {
            loadingTimer.dispose();
        }
        // Observable.timer emits on the computation scheduler by default, so observeOn moves the
        // cancel onto the main thread.
        loadingTimer = Observable.timer(25000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onLoadingTimeout);
        loadingDialog.show();
    }

    /**
     * Builds a new DefaultDialog on every call, attached to the given activity rather than this
     * one.
     */
    protected void showDialog(Activity context, String message,
                              OnViewClickListener clickListener) {
        DefaultDialog dialog = new DefaultDialog(context);
        dialog.setMessage(message);
        dialog.setOnViewClickListener(clickListener);
        dialog.show();
    }


    @Override

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    /**
     * 适配屏幕宽度
     */
    @Override
    public Resources getResources() {
        // Each call re-applies width adaptation with 1080 as the design width, so layouts written
        // for a 1080-unit-wide design scale to the real screen width; onDestroy undoes it with
        // closeAdapt.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }

    @Override

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }


    /**
     * Safe to call when nothing was shown; the pending timer is left running and later finds the
     * dialog not showing, so it does nothing.
     */
    protected void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
        }
    }

    /**
     * EventBus subscriber in the default posting mode, reached only while registered through
     * useEventBus. ApiException errors go to showMessage, which skips empty text; other errors are
     * logged and, if the message is non-empty, shown as an auto-hiding red banner titled with
     * R.string.tips.
     */
    @Subscribe
    public void onApiEvent(HttpErrorEvent errorEvent) {
        String errorMsg = errorEvent.getErrMsg();

        if (errorEvent.getThrowable() instanceof ApiException) {
            showMessage(errorMsg);
        } else {

            Timber.d("Event happened Error" + errorMsg);
            if (!StringUtils.isNullOrEmpty(errorMsg)) {
                Sneaker sneaker = Sneaker.with(this);
                sneaker.setTitle(McaUtils.getString(this,
                        R.string.tips), Color.WHITE);
                sneaker.autoHide(true);
                sneaker.setMessage(errorMsg, Color.WHITE);
                sneaker.sneak(ContextCompat.getColor(this, R
                        .color.red_button));
            }
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate, ahead of the window being set up.
        if (!isLandscapeEnabled()) {
            ScreenUtils.setPortrait(this);
        }
        this.context = this;
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the inflated views.
        this.setContentView(this.getLayoutId());
        this.unbinder = ButterKnife.bind(this);
        // The isRegistered check matters because EventBus throws when the same object is
        // registered twice.
        if (this.useEventBus()
                && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Both run after binding, so they can use bound views, and view setup always comes before
        // data loading.
        this.initView(savedInstanceState);
        this.initData(savedInstanceState);

        restartIfRequested();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdaptScreenUtils.closeAdapt(getResources());
        // Disposing the timer keeps it from firing against a destroyed activity.
        if (loadingTimer != null && !loadingTimer.isDisposed()) {
            loadingTimer.dispose();
        }
        // This disposes the composite for good; RxJava disposes anything added to a disposed
        // CompositeDisposable straight away, so subscribe after onDestroy cancels at once.
        this.unSubscribe();
        if (this.useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    protected MyApplication getMyApplication() {
        return MyApplication.getInstance();
    }

    /**
     * Goes through MyApplication's singleton rather than this activity's context.
     */
    protected AppComponent getAppComponent() {
        return getMyApplication().getAppComponent();
    }

    @Override
    @NonNull
    public Cache<String, Object> provideCache() {
        // Built once per activity from the app component's cache factory with ACTIVITY_CACHE, then
        // reused.
        if (cache == null) {
            cache = McaUtils.obtainAppComponentFromContext(this)
                    .cacheFactory()
                    .build(CacheType.ACTIVITY_CACHE);
        }
        return cache;
    }

    @Override
    @NonNull
    public Subject<ActivityEvent> provideLifecycleSubject() {
        return this.lifecycleSubject;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Android 8.0 上半透明或浮动窗口的 Activity 不设置方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isWindowTranslucent()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    protected void showLoading(String message) {
        // Hops to the main thread so showLoading can be called from any thread; the subscription
        // goes into disposables, so onDestroy cancels a show that has not run yet.
        subscribe(Observable.just(message).observeOn(AndroidSchedulers.mainThread()).subscribe(this::showTimeoutLoading));

    }

    protected void showMessage(@NonNull String message) {

        // Null or empty messages are dropped; the toast uses the application context.
        if (!TextUtils.isEmpty(message)) {
            UToast.showShort(getApplicationContext(), message);
        }
    }

    /**
     * 初始化是否使用 EventBus
     * <p> 如果返回 {@code true}, {@link #onCreate(Bundle)} 会调用 {@link EventBus#register(Object)}
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 返回界面资源的 ID
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化界面
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化界面数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * The composite is created lazily on first use.
     */
    protected void subscribe(Disposable d) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(d);
    }

    protected void unSubscribe() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * APP是否是横屏模式
     */
    public boolean isLandscapeEnabled() {
        return false;
    }


    /**
     * 显示对话框，点击后以指定 action 打开带本应用包名的页面
     */
    protected void showPermissionSettingsDialog(Activity activity, String action, String msg) {
        // The click opens a screen for the given action with a package URI for the activity's own
        // package, started for result with request code 100, which callers must match in
        // onActivityResult.
        BaseActivity.this.showDialog(activity, msg, view -> {
            Intent intent = new Intent();
            intent.setAction(action);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, 100);
        });
    }

    /**
     * Left empty; BaseMvpActivity calls it before attaching the presenter, so subclasses override
     * it to inject.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public boolean useFragment() {
        return false;
    }
}
