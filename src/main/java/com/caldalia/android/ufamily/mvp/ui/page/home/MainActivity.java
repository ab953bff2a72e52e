/*
 * Runs the app's main screen: five root fragments switched by a bottom navigation bar, plus
 * app-wide listeners. getLayoutId makes the status bar translucent and runs ARouter injection.
 * initView builds or restores the fragments, wires the bar, schedules a MainPresenter version
 * check six seconds later and registers an MQTT listener on the ZghlMClient singleton. initData
 * may prompt for notification settings. EventBus messages and MQTT topics switch tabs, open a
 * video screen or repost events, and onDestroy cancels the delayed check and the listener
 * registration.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.integration.AppManager;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.MainComponent;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.mvp.contract.MainView;
import com.caldalia.android.ufamily.di.module.MainModule;
import com.caldalia.android.ufamily.mvp.http.entity.base.EventMessage;
import com.caldalia.android.ufamily.mvp.http.entity.event.KaiwuEvent;
import com.caldalia.android.ufamily.mvp.http.entity.result.VersionUpdateResult;
import com.caldalia.android.ufamily.mvp.presenter.MainPresenter;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.MessageListFragment;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.HomeV20Fragment;
import com.caldalia.android.ufamily.mvp.ui.page.home.service.ServiceFragment;
import com.caldalia.android.ufamily.mvp.ui.page.home.mall.MallContainerFragment;
import com.caldalia.android.ufamily.mvp.ui.page.home.mine.MineFragment;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.door.ZghlVideoActivity;
import com.caldalia.android.ufamily.mvp.ui.widget.home.DialogHelper;
import com.caldalia.android.ufamily.utils.UpdateDialogs;
import com.caldalia.android.ufamily.utils.SessionUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenlanor.mclient.client.ZghlMClient;
import com.fenlanor.mclient.client.ZghlMqttListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/activity/main")
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainView {
    @BindView(R.id.mainBottomBnve) BottomNavigationViewEx mMainBottomBnve;

    /**
     * Filled by ARouter from EXTRA_KEY_REFRESH during getLayoutId; false when the extra is absent.
     */
    @Autowired(name = "EXTRA_KEY_REFRESH") boolean refreshOnStart;
    /**
     * Time in ms of the last back press that showed the exit hint.
     */
    private long lastBackPressTime = 0;
    /**
     * Slots in load order: 0 home, 1 services, 2 messages, 3 mall, 4 mine.
     */
    private ISupportFragment[] fragments = new ISupportFragment[5];
    /**
     * Created in initView and used only for the delayed version check, so onDestroy can cancel it.
     */
    private Handler handler;
    RxPermissions permissionHelper;


    @Override
    protected int getLayoutId() {
        QMUIStatusBarHelper.translucent(this);
        // Running injection inside getLayoutId fills refreshOnStart as soon as the base class asks
        // for the layout.
        ARouter.getInstance().inject(this);
        return R.layout.layout_activity_main;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MainComponent.builder().appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    public void initMainPage() {
        // With no current user, the login screen opens and this activity finishes when it arrives.
        // There is no return, so the setup below still runs either way. The sign-in landing is
        // LoginVCodeIndexActivity (the older /normal/activity/loginindex screen is its twin).
        if (null == SessionUtils.getCurrentUser()) {
            ARouter.getInstance().
                    build("/normal/activity/code/login").navigation(this, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {

                }

                @Override
                public void onArrival(Postcard postcard) {
                    // Once the login screen has arrived, this activity finishes.
                    killMyself();
                }

                @Override
                public void onInterrupt(Postcard postcard) {

                }
            });
        }
        // Disabling shifting mode keeps every item label visible rather than only the selected
        // one's.
        mMainBottomBnve.enableAnimation(false);
        mMainBottomBnve.enableShiftingMode(false);
        initFragments();
    }

    /**
     * 设置底部主界面
     */
    private void initFragments() {
        // New fragments are created and loaded only when no home fragment is attached yet.
        if (findFragment(HomeV20Fragment.class) == null) {
            fragments[0] = HomeV20Fragment.newInstance(1);
            fragments[1] = new ServiceFragment();
            fragments[2] = MessageListFragment.newInstance();
            fragments[3] = new MallContainerFragment();
            fragments[4] = MineFragment.newInstance();
            // Index 0 makes the home fragment the visible one; the other four are added hidden.
            loadMultipleRootFragment(R.id.flContent, 0, fragments);
        } else {
            // After a restore the fragments already exist in the fragment manager, so they are
            // looked up by class instead of being created again.
            fragments[0] = findFragment(HomeV20Fragment.class);
            fragments[1] = findFragment(ServiceFragment.class);
            fragments[2] = findFragment(MessageListFragment.class);
            fragments[3] = findFragment(MallContainerFragment.class);
            fragments[4] = findFragment(MineFragment.class);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        DialogHelper callDialog = new DialogHelper(this);
        initMainPage();
        // A null tint list lets the item icons show their own colors instead of a tint.
        mMainBottomBnve.setItemIconTintList(null);
        setupBottomNavigation();

        handler = new Handler();
        // The check runs 6000 ms after initView; onDestroy clears the handler so it cannot fire on
        // a destroyed activity.
        handler.postDelayed(() -> {
            presenter.checkVersionUpdate();
        }, 6000);

        ZghlMqttListener mqttListener = new ZghlMqttListener() {

            @Override
            //连接状态发生变化监听
            public void onConnectionStateChange(boolean isConnect, String message) {
                LogUtils.d("onConnectionStateChange---------------->" + isConnect + ":" + message);
            }

            @Override
            //收到消息
            public void onReceiveMessage(String topic, String payload) {
                LogUtils.d("onReceiveMessage---------------->" + payload + ":" + topic);
                // Topics not listed fall to the default branch and are ignored.
                switch (topic) {
                    case "callUp":
                        // 呼叫器呼叫手机连接视频广播
                    {
                        Intent intent = new Intent(MainActivity.this, ZghlVideoActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    break;
                    // Door-open success and hang-up both forward the payload in a KaiwuEvent on
                    // the default EventBus, differing only in the second code, so other screens
                    // can react.
                    case "openDoorSuccess":
                        // 呼叫器远程开门成功广播
                        EventBus.getDefault().post(new KaiwuEvent(0, 20001, payload));
                        break;
                    case "hangUp":
                        // 呼叫器被强制挂断广播
                        EventBus.getDefault().post(new KaiwuEvent(0, 20002, payload));
                        break;
                    case "need_relogin":
                        // 退出呼叫器重新登陆广播
                        int newVersionCode = AppUtils.getAppVersionCode();
                        break;
                    case "fresh":
                        break;
                    default:
                        break;
                }
            }
        };
        // The singleton keeps this listener until onDestroy sets it back to null.
        ZghlMClient.getInstance().setMqttListener(mqttListener);
    }

    private void setupBottomNavigation() {
        // Menu items map to slots by id, not by position: market shows slot 3 and neighbor shows
        // slot 2. Returning true marks the tapped item as selected.
        mMainBottomBnve.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.bnve_home:
                    showHideFragment(fragments[0]);
                    break;
                case R.id.bnve_dining:
                    showHideFragment(fragments[1]);
                    break;
                case R.id.bnve_market:
                    showHideFragment(fragments[3]);
                    break;
                case R.id.bnve_neighbor:
                    showHideFragment(fragments[2]);
                    break;
                case R.id.bnve_mine:
                    showHideFragment(fragments[4]);
                    break;
            }
            return true;
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // When notifications are off, the settings dialog appears 5000 ms later on the main thread
        // and points at the app's details settings page.
        boolean isEnable = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!isEnable) {
            subscribe(Observable.timer(5000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> showPermissionSettingsDialog(this,
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "开启通知获取更优质的服务体验")));
        }
    }

    @Override
    public void showVersionUpdate(VersionUpdateResult versionUpdateResult) {
        presenter.onStart();

        // A version id means the server has a newer version than this one.
        if (versionUpdateResult.getVersionId() != null) {
            UpdateDialogs.INSTANCE.showConfirmDialog(this, "发现新版本 " + versionUpdateResult.getVersionNo(),
                    String.valueOf(versionUpdateResult.getContent()),
                    () -> {
                        // Confirming opens the download URL with an ACTION_VIEW intent; the lambda
                        // returns Unit because the callback is a Kotlin function type.
                        startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(versionUpdateResult.getDownloadUrl())));
                        return kotlin.Unit.INSTANCE;
                    });
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Example: with the 3000 ms window, a press at T shows the hint, and a second press before
        // T+3000 relaunches this activity with exit set to true. When that launch reaches this
        // instance, onNewIntent turns it into finish plus AppManager.killAll.
        if ((System.currentTimeMillis() - lastBackPressTime) > 3000) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShort("再次点击退出应用");
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("exit", true);
            startActivity(intent);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void post(Runnable runnable) {

    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // handler is null if initView never ran.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Dropping the listener stops the client singleton from calling back into a destroyed
        // activity.
        ZghlMClient.getInstance().setMqttListener(null);
        super.onDestroy();
    }

    /**
     * @param msg 消息实体类
     *            订阅消息 接收消息事件
     */
    @Subscribe
    public void onMainEvent(EventMessage msg) {
        // msg.getMsg() must be non-null here, because equals is called on it.
        if (msg.getMsg().equals("打电话")) {
            DialogHelper.showPhoneDialog(this, "0000-00000000").showAtCenter(R.layout.layout_activity_join);
        }
        // The neighbor tab is slot 2 (messages). The extra notify01 string is not empty, so if it
        // reaches onMaintEvent below, it leaves the tab alone.
        if (msg.getMsg().equals("neighbor")) {
            showHideFragment(fragments[2]);
            mMainBottomBnve.setCurrentItem(2);
            EventBus.getDefault().post("notify01");
        }
        if (msg.getMsg().equals("neighbor-msg")) {
            showHideFragment(fragments[2]);
            mMainBottomBnve.setCurrentItem(2);
        }
    }


    @Subscribe
    public void onMaintEvent(String msg) {
        // Only an empty string switches to slot 1; every other string event, including notify01,
        // is ignored here.
        if (StringUtils.isEmpty(msg)) {
            showHideFragment(fragments[1]);
            mMainBottomBnve.setCurrentItem(1);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The exit extra comes from the second back press; finishing and then killing every
        // activity AppManager tracks closes the app.
        if (intent.getBooleanExtra("exit", false)) {
            finish();
            AppManager.getAppManager().killAll();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Light mode is set again on each resume so the status bar icons stay dark over the
        // translucent bar set in getLayoutId.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
    }

}
