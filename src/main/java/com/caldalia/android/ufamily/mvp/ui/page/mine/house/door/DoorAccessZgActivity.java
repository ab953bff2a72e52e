/*
 * Drives a door-access screen where pressing and holding a circular progress bar fills it and,
 * once it is full, offers a list of doors to open; a separate button offers doors for passes.
 * initData asks the presenter for devices, and showDoorAccessDevice turns the result into the two
 * unit lists that both dialogs read, so until it arrives either dialog only reports that no door
 * info was found. Choosing position 1 in a dialog opens the door through ZghlMClient, but only
 * after a distance check against the door's stored coordinates; any other position routes to the
 * pass screen. A KaiwuEvent with code 20001 or a task error ends the loading state started before
 * opening.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house.door;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.MineComponent;
import com.caldalia.android.ufamily.di.module.MineModule;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.mvp.http.entity.event.KaiwuEvent;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessDeviceResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessRecordResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseMemberResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseResult;
import com.caldalia.android.ufamily.mvp.ui.page.mine.MyHouseView;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.MyHousePresenter;
import com.caldalia.android.ufamily.mvp.ui.widget.CircleProgressBar;
import com.caldalia.android.ufamily.utils.location.LocationUtils;
import com.caldalia.android.ufamily.utils.location.MapCoordTransform;
import com.mob.tools.utils.LocationHelper;
import com.fenlanor.mclient.client.ZghlMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * ZG 门禁界面
 */
@SuppressWarnings("all")
@Route(path = "/door/access/activity/zg")
public class DoorAccessZgActivity extends BaseMvpActivity<MyHousePresenter> implements MyHouseView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.progressBar)
    CircleProgressBar progressBar;
    @BindView(R.id.container_progress)
    ViewGroup containerProgress;

    @BindView(R.id.tvCommunityLocation)
    TextView tvCommunityLocation;

    /**
     * Each dialog is built on first use and then reused, so its checked listener is attached only
     * once.
     */
    private DoorAccessDialog openDoorDialog;
    private DoorAccessDialog passDoorDialog;

    /**
     * A press cancels the drain and a release cancels the fill, so normally only one of the two
     * animators runs at a time.
     */
    private ValueAnimator fillAnimator;
    private ValueAnimator drainAnimator;
    /**
     * Current bar value, shared by fill and drain, so a new press resumes filling from wherever
     * the drain had reached instead of from 0.
     */
    private int progress = 0;

    /**
     * Set by showDoorAccessDevice and null until the device list arrives, which the dialogs treat
     * the same as an empty list.
     */
    private List<DoorAccessDeviceResult.UnitListBean> openDoorUnits;
    private List<DoorAccessDeviceResult.UnitListBean> passDoorUnits;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_access_zg;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setVisibility(View.GONE);
        tvCommunityLocation.setText(getMyApplication().getUserInfo().getLastCommunityName());

        // Touches anywhere on the container drive the hold-to-open gesture.
        containerProgress.setOnTouchListener((v, event) -> onProgressTouch(v, event));
    }

    @OnClick(R.id.ivBack)
    void onBackClick() {
        onBackPressedSupport();
    }

    @OnClick({R.id.tvDoorRecord, R.id.tvFacePreview, R.id.tvHelp})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvDoorRecord:
                ARouter.getInstance().build("/door/record/activity").navigation();
                break;
            case R.id.tvFacePreview:
                ARouter.getInstance().build("/zg/face/prew").navigation();
                break;
            case R.id.tvHelp:
                showMessage("使用帮助");
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tvPassGet)
    void onPassGet() {
        showPassDialog();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The dialogs cannot list doors until this request's result reaches showDoorAccessDevice.
        presenter.loadDoorDevices();
        // Only logs the current position; nothing else reads it.
        logLocation();
    }

    /**
     * Returning true consumes ACTION_DOWN, which is what lets the container receive the matching
     * ACTION_UP; other actions, such as ACTION_MOVE, leave the running animator alone.
     */
    private boolean onProgressTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The fill starts from the current progress, so pressing again mid-drain continues
                // upward from that value.
                startFillAnimation();
                if (null != drainAnimator && drainAnimator.isRunning()) {
                    drainAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (null != fillAnimator && fillAnimator.isRunning()) {
                    fillAnimator.cancel();
                }
                startDrainAnimation();
                break;
            default:
                break;
        }
        return true;
    }
    private void startFillAnimation() {
        // The 1000 ms covers only the remaining range: a fill from 40 also reaches 100 in one
        // second, moving 60 units instead of 100.
        fillAnimator = ValueAnimator.ofInt(progress, 100);
        fillAnimator.addUpdateListener(animation -> updateFillProgress(animation));
        // The repeat never takes effect in practice: by the last frame the value reaches 100 and
        // updateFillProgress cancels it, or a release cancels it earlier.
        fillAnimator.setRepeatCount(ValueAnimator.INFINITE);
        fillAnimator.setDuration(1000);
        fillAnimator.start();
    }

    private void updateFillProgress(ValueAnimator animation) {
        // Storing each frame's value in progress lets a later release or press start from it.
        progress = (int) fillAnimator.getAnimatedValue();
        progressBar.setProgress(progress + 1);
        // An animated value of 99 or more puts the bar at 100 and opens the dialog. Cancelling first
        // stops the dialog from opening again on later frames.
        if (progress + 1 >= 100) {
            fillAnimator.cancel();
            showOpenDoorDialog();
        }
    }

    private void startDrainAnimation() {
        // Animates the amount removed, from 0 up to the starting value, which updateDrainProgress
        // subtracts from that start.
        drainAnimator = ValueAnimator.ofInt(0, progress);
        // The start is copied because progress itself is rewritten on every drain frame;
        // subtracting from the live field would shrink the base each time.
        final int draw1Progress = progress;
        drainAnimator.addUpdateListener(animation -> updateDrainProgress(draw1Progress, animation));
        drainAnimator.setRepeatCount(ValueAnimator.INFINITE);
        drainAnimator.setDuration(1000);
        drainAnimator.start();
    }

    private void updateDrainProgress(int draw1Progress, ValueAnimator animation) {
        // Example: starting at 60, an animated value of 25 gives 35, and a value of 59 gives 1,
        // which ends the drain.
        progress = draw1Progress - (int) drainAnimator.getAnimatedValue();
        progressBar.setProgress(progress);
        // The drain stops at 1, or at 0 when a frame skips 1.
        if (progress <= 1) {
            drainAnimator.cancel();
            onDrainFinished();
        }
    }

    private void onDrainFinished() {

    }
    //------------dialog start--------------
    private void showOpenDoorDialog() {
        showDoorDialog(true);
    }

    private void showPassDialog() {
        if (null == passDoorDialog) {
            passDoorDialog = new DoorAccessDialog(this);
            passDoorDialog.setOnCheckedListener(unit -> handlePassSelection(unit));
        }
        // updateUnits runs on each opening, so the dialog always lists the current passDoorUnits.
        if (null != passDoorUnits && passDoorUnits.size() > 0) {
            passDoorDialog.updateUnits(3, passDoorUnits);
            passDoorDialog.show();
        } else {
            showMessage("没有找到门禁信息");
        }
    }

    private void handlePassSelection(DoorAccessDeviceResult.UnitListBean unit) {
        // A null unit means no door was picked; the dialog stays open so the user can choose.
        if (null == unit) {
            showMessage("请选择需要操作的大门");
            return;
        }
        // The dialog is dismissed before acting on the choice, and the checked position is still
        // read from it afterwards.
        passDoorDialog.cancel();
        int checkedPosition = passDoorDialog.getCheckedPosition();
        // Position 1 opens the door on the spot; every other position sends the unit to the pass
        // screen with type 2, its ZG room id and its room name.
        if (checkedPosition == 1) {
            //判断是否在安全范围
            if (isWithinGeofence(unit.getGps())) {
                // The loading indicator stays up until onDoorOpenOkEvent sees code 20001 or
                // onTaskErr runs.
                showLoading("正在开门");
                ZghlMClient.getInstance().openDoor(unit.getDeviceId());
            } else {
                showMessage("不在安全范围内，请尝试打开手机定位或使用其他方式开门");
            }
        } else {
            ARouter.getInstance().build("/door/pass/activity").withInt("type", 2).withString("roomId", unit.getZgORid()).withString("roomName",unit.getRoomName()).navigation();

        }

    }

    private void showDoorDialog(boolean openDoor) {
        if (null == openDoorDialog) {
            openDoorDialog = new DoorAccessDialog(this);
            // The listener captures openDoor from the first call only, because the dialog is not
            // rebuilt; the handler only logs that flag.
            openDoorDialog.setOnCheckedListener(unit -> handleOpenDoorSelection(openDoor, unit));
        }
        // The true branch fills the dialog with openDoorUnits, the false branch fills the same
        // dialog with passDoorUnits.
        if (openDoor) {
            if (null != openDoorUnits && openDoorUnits.size() > 0) {
                openDoorDialog.updateUnits(1, openDoorUnits);
            } else {
                showMessage("没有找到门禁信息");
                // Returning here leaves the dialog hidden when the chosen list is null or empty.
                return;
            }
        } else {
            if (null != passDoorUnits && passDoorUnits.size() > 0) {
                openDoorDialog.updateUnits(3, passDoorUnits);
            } else {
                showMessage("没有找到门禁信息");
                return;
            }
        }
        openDoorDialog.show();
    }

    private void handleOpenDoorSelection(boolean openDoor, DoorAccessDeviceResult.UnitListBean unit) {
        if (null == unit) {
            showMessage("请选择需要操作的大门");
            return;
        }
        openDoorDialog.cancel();
        int checkedPosition = openDoorDialog.getCheckedPosition();
        LogUtils.d("isOpen------------------>" + openDoor);
        // Same rule as the pass dialog: position 1 checks the distance and opens the door, and
        // other positions go to the pass screen.
        if (checkedPosition == 1) {
            //直接开门
            //判断是否在安全范围
            if (isWithinGeofence(unit.getGps())) {
                showLoading("正在开门");
                ZghlMClient.getInstance().openDoor(unit.getDeviceId());
            }else{
                showMessage("不在安全范围内，请尝试打开手机定位或使用其他方式开门");
            }
        } else {
            ARouter.getInstance().build("/door/pass/activity").withInt("type", 2).withString("roomId", unit.getZgORid()).withString("roomName",unit.getRoomName()).navigation();

        }

    }

    //------------dialog end----------------

    //------------help start----------------
    public List<DoorAccessDeviceResult.UnitListBean> collectDoorUnits(boolean openDoor, DoorAccessDeviceResult resultList) {
        // Open-door units merge the cd list and then the unit list, while pass units come from the
        // room list alone; null or empty sublists are skipped, but resultList itself must not be
        // null.
        List<DoorAccessDeviceResult.UnitListBean> list = new ArrayList<>();
        if (openDoor) {
            if (null != resultList.getCdList() && resultList.getCdList().size() > 0) {
                list.addAll(resultList.getCdList());
            }
            if (null != resultList.getUnitList() && resultList.getUnitList().size() > 0) {
                list.addAll(resultList.getUnitList());
            }
        } else {
            if (null != resultList.getRoomList() && resultList.getRoomList().size() > 0) {
                list.addAll(resultList.getRoomList());
            }
        }
        if (openDoor) {
            // The TreeSet both dedupes and sorts: units with equal device ids count as one and the
            // first added wins, so a cd entry beats a unit entry with the same id. Example: cd [A
            // id 2, B id 1] plus unit [C id 2] yields [B, A]. Each unit needs a non-null device id
            // or the comparator throws.
            Set<DoorAccessDeviceResult.UnitListBean> set = new TreeSet<>((o1, o2) -> o1.getDeviceId().compareTo(o2.getDeviceId()));
            set.addAll(list);
            return new ArrayList<>(set);
        } else {
            // Pass units are deduped and sorted by getZgORid in the same way, so that id must be
            // non-null too.
            Set<DoorAccessDeviceResult.UnitListBean> set = new TreeSet<>((o1, o2) -> o1.getZgORid().compareTo(o2.getZgORid()));
            set.addAll(list);
            return new ArrayList<>(set);
        }
    }


    /**
     * Any failure, including a null location from LocationHelper, is caught and printed, so it
     * never reaches the screen.
     */
    public void logLocation() {
        LocationHelper locationHelper = new LocationHelper();
        try {
            Location location = locationHelper.getLocation(this);
            LogUtils.d("lllllll------------------>" + location.getLatitude() + "---" + location.getLongitude());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Returns true only when the stored coordinate parses, a current location is available and the
     * distance between them is at most 200, in the unit LocationUtils.getDistance returns.
     */
    public boolean isWithinGeofence(String gps) {
        //判断是否在安全范围
        if (StringUtils.isEmpty(gps)) {
            return false;
        }
        // The stored string puts longitude first: "116.40,39.90" gives latitude 39.90 and
        // longitude 116.40.
        String[] squareCode = gps.split(",");
        try {
            double latitude = Double.parseDouble(squareCode[1]);
            double longitude = Double.parseDouble(squareCode[0]);
            LocationHelper locationHelper = new LocationHelper();
            Location location = locationHelper.getLocation(this);
            // The device fix is converted from WGS84 to GCJ-02 before measuring, and the returned
            // array is read as longitude at index 0 and latitude at index 1.
            double[] doubles = MapCoordTransform.wgs84ToGcj02(location.getLongitude(), location.getLatitude());
            LogUtils.d("location----------------->" + doubles[1] + "--" + doubles[0]);
            double distance = LocationUtils.getDistance(latitude, longitude, doubles[1], doubles[0]);
            LogUtils.d("distance-------------------->" + distance);
            return distance <= 200;
        } catch (Throwable throwable) {
        }
        // Reached when the catch swallows a missing part, an unparseable number or an absent
        // location; each counts as out of range.
        return false;
    }
    //------------help end----------------

    @Override
    public void showDoorAccessRecords(List<DoorAccessRecordResult> records) {

    }

    @Override
    public void showDoorAccessDevice(DoorAccessDeviceResult deviceResults) {
        // Both lists are rebuilt from the same response, replacing any earlier ones.
        hideLoading();
        openDoorUnits = collectDoorUnits(true, deviceResults);
        passDoorUnits = collectDoorUnits(false, deviceResults);
    }

    @Override
    public void showCount(Integer count) {

    }

    @Override
    public void showHouses(List<MyHouseResult> houses) {

    }

    @Override
    public void showHouseMembers(List<MyHouseMemberResult> members) {

    }

    //--------------event---------------------

    @Override
    protected void onDestroy() {
        // Cancelling both animators stops later frames from touching progressBar or opening a
        // dialog after the activity is gone.
        if (null != fillAnimator) {
            fillAnimator.cancel();
        }
        if (null != drainAnimator) {
            drainAnimator.cancel();
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; as a sticky subscriber it also receives the latest KaiwuEvent
     * posted before registration, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDoorOpenOkEvent(KaiwuEvent event) {
        if (event.getCode() == 20001) {
            hideLoading();
            showMessage("开门成功");
        }
    }

    @Override
    public void onTaskErr(int errType) {
        super.onTaskErr(errType);
        // Also clears the loading shown while a door is being opened.
        hideLoading();
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the Dagger component with this activity as the module's view and injects it,
        // which supplies the presenter used in initData.
        MineComponent.Builder builder = MineComponent.builder();
        builder.appComponent(appComponent);
        builder.mineModule(new MineModule(this));
        builder.build().inject(this);
    }
}
