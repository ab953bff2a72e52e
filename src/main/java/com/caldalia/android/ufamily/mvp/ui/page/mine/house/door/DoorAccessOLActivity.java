/*
 * Shows the door-access hub for the current community: a progress ring that fills once, the
 * community name, and icons that open the face, records and help pages. Each of the two pass
 * buttons stores its kind in passType and asks the presenter, injected in setupActivityComponent,
 * to load a pass of that kind. showOuLuPass opens the pass page with type 1, passType as status
 * and the returned result. initData also tries to read the device location, which is only logged.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house.door;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.di.component.MineComponent;
import com.caldalia.android.ufamily.di.module.MineModule;
import com.caldalia.android.ufamily.mvp.http.entity.result.OuLuPassResult;
import com.caldalia.android.ufamily.mvp.ui.page.mine.OuLuPassView;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.MyHouseOuLuPresenter;
import com.caldalia.android.ufamily.mvp.ui.widget.CircleProgressBar;
import com.mob.tools.utils.LocationHelper;

@SuppressLint("NonConstantResourceId")
@Route(path = "/door/access/activity/ol")
public class DoorAccessOLActivity extends BaseMvpActivity<MyHouseOuLuPresenter> implements OuLuPassView {

    @BindView(R.id.tv_door_access_ol_title)
    TextView tvTitle;
    @BindView(R.id.circle_progress_bar_door_ol)
    CircleProgressBar progressBar;
    @BindView(R.id.container_progress_door_ol)
    ViewGroup containerProgress;
    @BindView(R.id.tv_door_access_ol_community_location)
    TextView tvCommunityLocation;


    /**
     * Holds the last animated value. The bar shows progress + 1, so it runs from 1 to 100.
     */
    private int progress = 0;
    private ValueAnimator animator;
    private int passType = 0;

    /**
     * Reads from the animator field rather than the parameter, so startProgressAnimation must have
     * set that field first. At animated value 99 the bar reaches 100 and the animation is
     * cancelled; this cancel is what ends the infinite repeat.
     */
    private void updateProgress(ValueAnimator valueAnimator) {
        progress = (int) animator.getAnimatedValue();
        progressBar.setProgress(progress + 1);
        if (progress + 1 == 100) {
            animator.cancel();
        }
    }

    /**
     * Animates from the current progress to 100 over one second. Starting from 0, the first frame
     * shows 1.
     */
    private void startProgressAnimation() {
        animator = ValueAnimator.ofInt(progress, 100);
        animator.addUpdateListener(animation -> updateProgress(animation));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1000);
        animator.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_access_ol;
    }

    @Override
    public void showOuLuPass(OuLuPassResult passResult) {
        // Type 1 tells the pass page to show this result as it is instead of requesting a
        // temporary password. Status carries passType, so it matches the pass button pressed most
        // recently.
        ARouter.getInstance().build("/door/pass/activity").withInt("type", 1).withInt("status", passType).withSerializable("result", passResult).navigation();
    }

    @OnClick({R.id.iv_door_access_ol_records_setting, R.id.iv_door_access_ol_custom_face_setting, R.id.iv_door_access_ol_help_setting})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_door_access_ol_custom_face_setting: {
                ARouter.getInstance().build("/zg/face/prew").navigation();
                break;
            }
            case R.id.iv_door_access_ol_records_setting: {
                ARouter.getInstance().build("/door/record/activity").navigation();
                break;
            }
            case R.id.iv_door_access_ol_help_setting: {
                showMessage("使用帮助");
                break;
            }
        }
    }

    /**
     * The location is only logged. Any failure, including a null location reaching getLatitude, is
     * caught and printed, so initData carries on.
     */
    public void locateDevice() {
        LocationHelper locationHelper = new LocationHelper();
        Location location = null;
        try {
            location = locationHelper.getLocation(this);
            LogUtils.d("lllllll------------------>" + location.getLatitude() + "---" + location.getLongitude());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        locateDevice();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setVisibility(View.GONE);
        startProgressAnimation();
        // Comes from the user info held by the application; the pass page puts the same community
        // name in its shared message.
        tvCommunityLocation.setText(getMyApplication().getUserInfo().getLastCommunityName());
    }

    @OnClick(R.id.rl_door_access_ol_back_container)
    void onBackClick() {
        onBackPressedSupport();
    }

    @OnClick({R.id.container_pass_get_often_door_ol})
    void onPassGetOften() {
        // Set before the request so that showOuLuPass forwards 2 as the status for this kind of
        // pass.
        passType = 2;
        presenter.loadOuLuPass(2);
    }

    @OnClick({R.id.container_pass_get_temporary_door_ol})
    void onPassGetTemporary() {
        // Same steps as onPassGetOften, with kind 1.
        passType = 1;
        presenter.loadOuLuPass(1);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // This injection sets presenter. It must finish before any pass button can call
        // requestPass.
        MineComponent.Builder builder = MineComponent.builder();
        builder.appComponent(appComponent);
        builder.mineModule(new MineModule(this));
        builder.build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
