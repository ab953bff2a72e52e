/*
 * Plays a live camera feed for an order through the EZOpenSDK player. It lets the user pick among
 * the order's cameras, steer the pan-tilt head, talk, mute, capture stills and open recorded
 * playback. The order arrives through ARouter injection, and initData hands its device list to
 * initVideoList, whose selection listener calls selectCamera and then startPreview. startPreview
 * builds a fresh player bound to playHandler and the current surface. Player callbacks reach
 * handleMessage and move the shared playState field, which startPlayback, onStop, onResume and
 * refreshLayoutMode read to decide whether to start playback or allow orientation switching.
 * playHandler and videoControlHelper come from initView and must exist before a camera is chosen.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.mvp.http.entity.helper.GMDeviceInfo;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMOrderDetailResult;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.caldalia.android.ufamily.utils.VideoControlHelper;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants.EZPTZAction;
import com.videogo.openapi.EZConstants.EZPTZCommand;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.widget.CheckTextButton;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressLint("NonConstantResourceId")
@Route(path = "/order/gm/video/activity")
public class GMOrderVideoActivity extends BaseActivity implements Handler.Callback {
    /**
     * Filled from the "result" intent extra during the ARouter injection in getLayoutId; it is
     * null when the extra is missing, which initData handles by leaving the page.
     */
    @Autowired
    GMOrderDetailResult orderDetailResult;
    @BindView(R.id.container_header)
    ViewGroup containerHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.container_video)
    ViewGroup containerVideo;
    @BindView(R.id.container_video_loading)
    ViewGroup containerVideoLoading;
    @BindView(R.id.mVideoView)
    SurfaceView mVideoView;
    @BindView(R.id.iv_video_full)
    View ivVideoFull;
    @BindView(R.id.rv_video_pos)
    RecyclerView rvVideoPos;
    @BindView(R.id.view_controller_left)
    View viewControllerLeft;
    @BindView(R.id.view_controller_up)
    View viewControllerUp;
    @BindView(R.id.view_controller_right)
    View viewControllerRight;
    @BindView(R.id.view_controller_down)
    View viewControllerDown;
    @BindView(R.id.tv_controller_voice)
    View tvControllerVoice;

    /**
     * Replaced on every camera switch and null before the first selection or after createPlayer
     * fails, so each use checks it first.
     */
    private EZPlayer player;
    /**
     * Follows the live surface through the callback registered in initVideoList and is null once
     * the surface is destroyed; startPreview passes whatever value it holds at selection time.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * A single mutable record reused for every camera: startPreview overwrites its serial and
     * verify code, controlPtz reads the serial, and the playback button forwards the whole object.
     */
    private GMDeviceInfo deviceInfo = new GMDeviceInfo();
    /**
     * 播放状态值 0 - 初始; 1 - 正在加载; 2 - 已停止; 3 - 已有播放结果(成功或失败);
     * 4 - 页面停止时中断
     */
    private int playState = 0;

    //1: 半屏; 2: 全屏
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Built in initView with this activity as callback, so the player's status messages land in
     * handleMessage on the thread that ran initView.
     */
    private Handler playHandler;
    /**
     * A single worker thread keeps PTZ commands in submission order, so a STOP sent on finger-up
     * cannot overtake its START; it is shut down in onDestroy.
     */
    private final ExecutorService ptzExecutor = Executors.newSingleThreadExecutor();
    private int loadingFlag = 0;
    private VideoControlHelper videoControlHelper;

    /**
     * 声音状态
     */
    private boolean soundOff = false;

    /**
     * Flips mute on the current player and records the choice in soundOff; with no player it does
     * nothing and the flag keeps its value. onPlayReady reapplies the flag to each new player.
     */
    private void toggleSound() {
        if (player != null) {
            if (!soundOff) {
                player.closeSound();
                soundOff = true;
            } else {
                player.openSound();
                soundOff = false;
            }
        }
    }

    private void capturePicture() {
        if (player != null) {
            Bitmap bitmap = player.capturePicture();
            // Saves the frame to the gallery as a JPEG at quality 75; the success message appears
            // only when a file was actually written.
            File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG, 75);
            if (file != null && file.exists()) {
                showMessage("文件已保存到相册");
            }
        }
    }

    /**
     * Full screen sets FLAG_FULLSCREEN and lets the window draw past the screen limits; leaving
     * full screen clears both flags, so the two branches must stay symmetric.
     */
    private void setFullScreen(boolean fullScreen) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (fullScreen) {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

    }

    /**
     * obj is read as the SDK's ErrorInfo; when it is null the code stays 0, which showErrorMessage
     * maps to the generic failure text. Playback is stopped first (state 2), and showErrorMessage
     * then usually moves the state to 3.
     */
    private void onPlayerError(Object obj) {
        int errorCode = 0;
        if (obj != null) {
            ErrorInfo errorinfo = (ErrorInfo) obj;
            errorCode = errorinfo.errorCode;
            LogUtils.e("error------------------------->" + GsonUtils.toJson(errorinfo));
        }
        stopPlayback();
        showErrorMessage(errorCode);
    }

    private void setupDevices(GMOrderDetailResult result) {
        initVideoList(result.getDeviceVOList());
    }

    private void startPreview(String url, String verifyCode, SurfaceHolder holder) {
        // 关闭之前的player
        if (player != null) {
            // The old player is stopped and released but the field is only reassigned below.
            // playState is reset because startPlayback refuses states 1 and 3: if camera A reached
            // 3, camera B would otherwise never start.
            releasePlayer();
            // 切换摄像头后新的player需要重新开始播放
            playState = 0;
        }

        // The camera number is fixed at 1, the same number controlPtz passes.
        deviceInfo.setCameraNo(1);
        // The serial field receives the url argument, which selectCamera fills from the equipment
        // serial number.
        deviceInfo.setDeviceSerial(url);
        deviceInfo.setVerifyCode(verifyCode);

        player = EZOpenSDK.getInstance().createPlayer(url,
                deviceInfo.getCameraNo());
        if (player == null) {
            showMessage("获取摄像头失败");
            return;
        }
        // 设置播放句柄
        player.setHandler(playHandler);
        // 设置视频显示控件
        player.setSurfaceHold(holder);
        // 设置视频加密密码
        player.setPlayVerifyCode(verifyCode);
        // Starts real play unless playState is 1 or 3; success or failure then comes back as a
        // message to handleMessage.
        startPlayback();
    }

    private void initVideoList(List<GMOrderDetailResult.VOResult> deviceInfo) {
        // A null or empty list hides the whole video area and skips the surface setup, so no
        // camera is ever selected.
        if (deviceInfo == null || deviceInfo.size() == 0) {
            containerVideo.setVisibility(View.GONE);
            return;
        }
        rvVideoPos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // This guard keeps the spacing from stacking if the list is set up again on the same
        // RecyclerView.
        if (rvVideoPos.getItemDecorationCount() == 0) {
            rvVideoPos.addItemDecoration(new SpaceItemDecoration(10, RecyclerView.HORIZONTAL));
        }
        GMOrderDetailVideoIndexAdapter adapter = new GMOrderDetailVideoIndexAdapter(deviceInfo);
        rvVideoPos.setAdapter(adapter);
        // Each selection goes through selectCamera, which rebuilds the player for that device.
        adapter.setOnCheckChangedListener(position -> selectCamera(adapter, position));
        surfaceHolder = mVideoView.getHolder();
        // Keeps surfaceHolder and the current player in step with the surface's lifecycle, since
        // the surface can appear after a camera is already selected.
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                if (player != null) {
                    player.setSurfaceHold(holder);
                }
                surfaceHolder = holder;
            }

            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                if (player != null) {
                    player.setSurfaceHold(holder);
                }
                surfaceHolder = holder;
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                // surface销毁后才置空
                if (player != null) {
                    player.setSurfaceHold(null);
                }
                surfaceHolder = null;
            }
        });
        // Preselects the first camera in the list.
        if (adapter.getItemCount() > 0) {
            adapter.selectPosition(0);
        }
    }

    private void selectCamera(GMOrderDetailVideoIndexAdapter adapter, int position) {
        GMOrderDetailResult.VOResult info = adapter.getItem(position);
        // Each camera carries its own access token, set on the SDK-wide instance before
        // startPreview creates the player for that camera.
        EZOpenSDK.getInstance().setAccessToken(info.getAccessToken());
        startPreview(info.getEquipmentSerialNumber(), info.getVerificationCode(), surfaceHolder);
    }

    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener ptzTouchListener = (v, event) -> {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.view_controller_left:
                    sendPtzCommand(EZPTZCommand.EZPTZCommandLeft, EZPTZAction.EZPTZActionSTART);
                    break;
                case R.id.view_controller_up:
                    sendPtzCommand(EZPTZCommand.EZPTZCommandUp, EZPTZAction.EZPTZActionSTART);
                    break;
                case R.id.view_controller_right:
                    sendPtzCommand(EZPTZCommand.EZPTZCommandRight, EZPTZAction.EZPTZActionSTART);
                    break;
                case R.id.view_controller_down:
                    sendPtzCommand(EZPTZCommand.EZPTZCommandDown, EZPTZAction.EZPTZActionSTART);
                    break;
                case R.id.tv_controller_voice:
                    if (player != null) {
                        player.startVoiceTalk();
                    }
                    break;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            switch (v.getId()) {
                case R.id.view_controller_left:
                    sendPtzCommand(EZPTZCommand.EZPTZCommandLeft, EZPTZAction.EZPTZActionSTOP);
                    break;
                case R.id.view_controller_up:
                    sendPtzCommand(EZPTZCommand.EZPTZCommandUp, EZPTZAction.EZPTZActionSTOP);
                    break;
                case R.id.view_controller_right:
                    sendPtzCommand(EZPTZCommand.EZPTZCommandRight, EZPTZAction.EZPTZActionSTOP);
                    break;
                case R.id.view_controller_down:
                    sendPtzCommand(EZPTZCommand.EZPTZCommandDown, EZPTZAction.EZPTZActionSTOP);
                    break;
                case R.id.tv_controller_voice:
                    if (player != null) {
                        player.stopVoiceTalk();
                    }
                    break;
            }
        }
        // Returning true consumes ACTION_DOWN, which Android requires before this view receives
        // the later UP or CANCEL.
        return true;
    };

    private void controlPtz(EZPTZCommand command, EZPTZAction action) {
        try {
            // A blocking SDK call that is only reached through ptzExecutor; failures are only
            // printed, so the user gets no feedback when a move is rejected.
            EZOpenSDK.getInstance().controlPTZ(deviceInfo.getDeviceSerial(),
                    1, command, action, 1);
        } catch (BaseException e) {
            e.printStackTrace();
        }
    }

    private void refreshLayout() {
        // Without a player the window and layout are left as they are.
        if (player == null) {
            return;
        }
        toggleOrientationUi();
    }

    private void sendPtzCommand(final EZPTZCommand command, final EZPTZAction action) {
        // controlPTZ is a blocking network call, so commands run in order on a single background
        // thread and stay off the UI thread.
        ptzExecutor.execute(() -> controlPtz(command, action));
    }

    /**
     * 释放播放器
     */
    private void releasePlayer() {
        // The field is not cleared here; startPreview reassigns it right after.
        if (player != null) {
            player.stopRealPlay();
            player.release();
        }
    }

    /**
     * 显示播放视频时出现缓冲提示信息
     */
    private void showVideoLoading() {
        containerVideoLoading.setVisibility(View.VISIBLE);

        // Orientation switching is allowed while the stream loads, the same as mode 4 in
        // applyLayoutMode.
        videoControlHelper.enableOrientationSwitch();
    }

    /**
     * 取消视频播放时缓冲提示信息
     */
    private void hideVideoLoading() {
        if (containerVideoLoading != null) {
            containerVideoLoading.setVisibility(View.GONE);
        }
    }

    /**
     * 模式4开启方向切换，其余模式关闭
     */
    private void applyLayoutMode(int mode) {
        if (loadingFlag != 0) {
            return;
        }
        if (mode == 4) {
            videoControlHelper.enableOrientationSwitch();
        } else {
            videoControlHelper.disableOrientationSwitch();
        }
    }

    /**
     * 播放失败后的处理(在UI线程中处理)
     */
    private void onPlayFailed() {
        // 播放失败
        playState = 3;

        hideVideoLoading();

        // Failure sets state 3, which refreshLayoutMode turns into mode 4, so the user can still
        // rotate after a failed stream.
        refreshLayoutMode();
    }

    /**
     * 播放准备就绪
     */
    private void onPlayReady() {
        playState = 3;

        hideVideoLoading();

        // Each camera switch creates a new player, so the remembered mute choice is applied again
        // here.
        if (player != null) {
            if (soundOff) {
                player.closeSound();
            } else {
                player.openSound();
            }
        }

        refreshLayoutMode();
    }

    /**
     * 开始播放
     */
    private void startPlayback() {
        if (player == null) return;
        // A start is blocked while loading (1) or after a result (3); for example, a repeated
        // message 202 during loading is ignored. States 0, 2 and 4 pass.
        if (playState == 1 || playState == 3) return;

        player.startRealPlay();

        showVideoLoading();

        // State 1 lasts until handleMessage reports success or failure.
        playState = 1;
    }

    /**
     * 停止播放
     **/
    private void stopPlayback() {
        if (player != null) {
            player.stopRealPlay();

            // State 2 is set only when a player existed; onStop reads it to decide whether
            // stopping is still needed.
            playState = 2;
        }
    }

    /**
     * 横竖屏显示的UI切换
     */
    private void toggleOrientationUi() {
        // Portrait restores the header and camera list outside full screen; landscape hides both
        // so the video fills the screen.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏处理
            setFullScreen(false);

            refreshLayoutMode();
            containerHeader.setVisibility(View.VISIBLE);
            rvVideoPos.setVisibility(View.VISIBLE);
        } else { // 横屏处理
            setFullScreen(true);

            containerHeader.setVisibility(View.GONE);
            rvVideoPos.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新布局
     */
    private void refreshLayoutMode() {
        // Worked cases: a finished result (3) gives mode 4, which enables rotation; a portrait
        // page still loading gives mode 1, which disables it; landscape gives mode 4.
        if (playState == 3) {
            applyLayoutMode(4);
        } else {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                applyLayoutMode(1);
            } else {
                applyLayoutMode(4);
            }
        }
    }

    /**
     * Maps SDK error codes to messages, with 0 and unknown codes getting the generic text. Code
     * 400902 returns early with no message and no onPlayFailed, so playState stays 2 and the
     * loading overlay stays visible.
     */
    private void showErrorMessage(int errorCode) {
        String errorTip;
        switch (errorCode) {
            case 400034:
                errorTip = "播放失败，连接设备异常";
                break;
            case 400035:
            case 400036:
                errorTip = "验证错误";
                break;
            case 400901:
                errorTip = "设备不在线";
                break;
            case 400902:
                return;
            case 400903:
                errorTip = "请在萤石客户端关闭终端绑定 Please close the terminal binding on the fluorite client";
                break;
            case 120005:
                errorTip = "验证硬件特征码失败!";
                break;
            case 380045:
                errorTip = "设备连接数过大，停止其他连接后再试试吧";
                break;
            case 101011:
                errorTip = "验证硬件特征码失败";
                break;
            default:
                errorTip = "视频播放失败";
        }

        showMessage(errorTip);

        onPlayFailed();
    }

    @OnClick({R.id.iv_ic_back})
    void onBackClick() {
        onBackPressedSupport();
    }

    @Override
    public void onBackPressedSupport() {
        // Away from portrait, back only returns to portrait through videoControlHelper; a second
        // back then leaves the page.
        Configuration configuration = getResources().getConfiguration();
        if (configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            videoControlHelper.switchToPortrait();
            return;
        }
        super.onBackPressedSupport();
    }

    @OnClick({R.id.tv_video_voice, R.id.tv_video_capture, R.id.tv_video_playback})
    void onVideoController(View v) {

        switch (v.getId()) {

            case R.id.tv_video_voice:
                toggleSound();
                break;
            case R.id.tv_video_capture:
                capturePicture();
                break;
            case R.id.tv_video_playback:
                // Hands the last selected camera's deviceInfo to the playback list page; before
                // any selection its serial and verify code are unset.
                ARouter.getInstance().build("/gm/video/playback/list/activity")
                        .withSerializable("deviceInfo", deviceInfo)
                        .navigation();
                break;
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // orientation must be stored before refreshLayout, because toggleOrientationUi and
        // refreshLayoutMode read it.
        orientation = newConfig.orientation;
        refreshLayout();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets already queued PTZ commands finish but takes no new ones.
        ptzExecutor.shutdown();
        if (player != null) {
            player.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only after onStop interrupted playback (state 4); startPlayback still does
        // nothing when there is no player.
        if (playState == 4 || playState == 5) {
            startPlayback();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoControlHelper != null) {
            videoControlHelper.onActivityStop();
        }
        // Any state other than 2 counts as running: stopPlayback sets 2, which is then overwritten
        // with 4 so onResume knows to restart. With no player the state still becomes 4.
        if (playState != 2) {
            // 如果视频不是处于停止状态，停止播放
            stopPlayback();

            playState = 4;
        } else {
            // Already stopped, so only the loading view is cleared. hideVideoLoading tolerates unbound
            // views.
            hideVideoLoading();
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Messages that arrive while the page is finishing are dropped, so no UI is touched on a
        // closing page.
        if (isFinishing()) return false;
        switch (msg.what) {
            case 103:
                // 播放失败
                onPlayerError(msg.obj);
                break;
            case 102:
                // 播放成功
                onPlayReady();
                break;
            // Message 202 calls startPlayback again, which is ignored while the state is 1 or 3.
            case 202:
                startPlayback();
                break;
            case 207:
                // Resetting to 0 first lets startPlayback run even when an earlier result left the
                // state at 3.
                playState = 0;
                startPlayback();
                break;
        }
        // Returning false lets the Handler's own handleMessage also run, which does nothing for a
        // plain Handler.
        return false;
    }

    @Override
    protected int getLayoutId() {
        // Injection happens here, so orderDetailResult is filled whenever the base class asks for
        // the layout.
        ARouter.getInstance().inject(this);
        return R.layout.g_m_activity_video;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A null order shows a message and goes back instead of setting up cameras.
        if (this.orderDetailResult != null) {
            setupDevices(orderDetailResult);
        } else {
            showMessage("视频异常!");
            onBackPressedSupport();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("装修直播");
        // The same listener serves all five views and tells them apart by id.
        viewControllerLeft.setOnTouchListener(ptzTouchListener);
        viewControllerUp.setOnTouchListener(ptzTouchListener);
        viewControllerRight.setOnTouchListener(ptzTouchListener);
        viewControllerDown.setOnTouchListener(ptzTouchListener);
        tvControllerVoice.setOnTouchListener(ptzTouchListener);

        // Must exist before startPreview hands it to a player.
        playHandler = new Handler(this);

        // The layout view behind ivVideoFull must be a CheckTextButton, or this cast throws.
        videoControlHelper = new VideoControlHelper(this, (CheckTextButton) ivVideoFull);
    }


}
