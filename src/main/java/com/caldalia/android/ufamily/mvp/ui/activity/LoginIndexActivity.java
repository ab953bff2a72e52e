/*
 * Hosts the login flow: initView first asks for a set of runtime permissions and then loads
 * LoginIndexFragment into fl_content as the root fragment. Each granted permission result starts
 * SecVerify pre-verification with a LoginPreVerifyCallback bound to this activity. Back presses go
 * through a double-press check kept in lastBackPressTime.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.mvp.ui.fragment.LoginIndexFragment;
import com.mob.secverify.SecVerify;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

@Route(path = "/normal/activity/loginindex")
public class LoginIndexActivity extends BaseActivity {

    /**
     * Time in ms of the last back press that showed the exit hint; 0 until the first press.
     */
    private long lastBackPressTime;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_loginindex;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        requestPermissions();
        loadRootFragment(R.id.fl_content, new LoginIndexFragment().newInstance());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onBackPressedSupport() {
        // Example: a press at time T shows the hint and stores T; a second press at T+1500 ms
        // falls inside the 2000 ms window and exits, while one at T+2500 ms shows the hint again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            ToastUtils.showShort("再点一次退出应用");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return super.onCreateFragmentAnimator();
    }

    @Override
    public void post(Runnable runnable) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Each emitted permission result is handled on its own, so every granted one starts its
        // own preVerify call.
        subscribe(rxPermissions.
                        d(Manifest.permission.READ_PHONE_STATE
                        , Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA
                        , Manifest.permission.RECORD_AUDIO
                        , Manifest.permission.CALL_PHONE
                )
                .subscribe(permission -> {
                    if (permission.granted) {
                        SecVerify.preVerify(new LoginPreVerifyCallback(this));
                    } else if (permission.shouldShowRequestPermissionRationale) {
                    }
                })
        );
    }

}
