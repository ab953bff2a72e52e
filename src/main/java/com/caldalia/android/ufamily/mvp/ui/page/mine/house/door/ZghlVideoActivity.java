/*
 * Runs the screen for a call from a door station. It reads the call details from ZghlMClient,
 * loads a snapshot with retries, and plays background music until the user answers. The right
 * button places a SIP call through ZghlPhoneClient. When the phone listener reports Connected,
 * video starts, a 56-second hang-up countdown begins, and the buttons switch to hang-up and
 * speaker. Open-door sends a request and waits about 6 seconds for KaiwuEvent code 20001. If it
 * times out, the code shows the door password when the call is connected, and a failure dialog
 * otherwise. An error, the far end hanging up or the call ending closes the activity after a short
 * delay.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house.door;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.mvp.http.entity.event.KaiwuEvent;
import com.caldalia.android.ufamily.utils.TimingUtils;
import com.caldalia.android.ufamily.utils.BackgroundMusicPlayer;
import com.fenlanor.mclient.client.ZghlMClient;
import com.fenlanor.mclient.client.ZghlPhoneClient;
import com.fenlanor.mclient.client.ZghlPhoneListener;
import com.fenlanor.mclient.client.beans.CallUpInfo;
import com.fenlanor.mclient.client.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.linphone.core.LinphoneCall;
import org.linphone.core.Reason;

@Route(path = "/activity/ZghlVideo")
public class ZghlVideoActivity extends BaseActivity {
    @BindView(R.id.tv_door_name)
    TextView tvDoorName;
    @BindView(R.id.tv_area_name)
    TextView tvAreaName;
    @BindView(R.id.container_video)
    RelativeLayout containerVideo;
    @BindView(R.id.video_surface)
    LinearLayout videoSurface;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.tv_photo_hint)
    TextView tvPhotoHint;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.container_open_door)
    ViewGroup containerOpenDoor;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_shake)
    ImageView mImgShake;
    private String areaName;
    private String doorName;
    private String callSip;
    private String mySip;
    private String imgUrl;
    private String guid;
    private AlertDialog hintDialog;
    private AlertDialog openDoorResultDialog;
    /**
     * openDoorPending is set by the open-door click and cleared by the success event. doorOpened
     * is set by that event and read by the open-door timer.
     */
    private boolean openDoorPending;
    private boolean doorOpened;
    /**
     * Set as soon as the call connects. It switches both buttons from answer and reject to speaker
     * and hang-up.
     */
    private boolean callConnected;
    private CountDownTimer hangUpTimer;
    private CountDownTimer openDoorTimer;
    private CountDownTimer photoTimer;
    /**
     * Incremented about once a second by the photo timer and set to 11 on connect. Snapshot
     * retries stop once it reaches 11.
     */
    private int photoRetryCount;
    private boolean speakerOn = false;
    private long imgStartTime;
    /**
     * Same object as this. Delayed callbacks use it to check isFinishing before touching the UI.
     */
    private ZghlVideoActivity activity;
    private AlertDialog doorPasswordDialog;
    private long imgLoadTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mvideo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        activity = this;
        tvDoorName.setOnClickListener(v -> onDoorNameClick(v));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before the listener is registered, because mySip, doorName and areaName are
        // filled in here.
        loadCallInfo();
        tvDoorName.setText(doorName);
        tvAreaName.setText(areaName);
        ZghlPhoneClient.getInstance().addPhoneListener(this, mySip, new ZghlPhoneListener() {
            @Override
            public void callState(LinphoneCall call, LinphoneCall.State state, String message) {
                LogUtils.d("state----------------->" + state + "---" + call.getErrorInfo().getReason().toString() + "---" + message);
                if (LinphoneCall.State.Connected == state) {
                    // Stops further snapshot retries once the call is up
                    photoRetryCount = 11;
                    onCallStarted();
                    hideLoading();
                } else if (state == LinphoneCall.State.StreamsRunning) {
                    tvPhotoHint.setVisibility(View.INVISIBLE);
                    imgPhoto.setVisibility(View.INVISIBLE);
                    hideLoading();
                } else if (state == LinphoneCall.State.Error) {
                    hideLoading();
                    LogUtils.d("callState: " + state.toString() + "   " + call.getErrorInfo().getReason());
                    // A Busy reason gets the "already answered" text and any other error gets a
                    // generic one. Either way the hint dialog closes the activity after 3 seconds.
                    if (call.getErrorInfo().getReason() == Reason.Busy)
                        showHintDialog("呼叫结束", "此次呼叫已被接听");
                    else showHintDialog("呼叫异常", "暂时无法接通");
                } else if (state == LinphoneCall.State.CallEnd) {
                    hideLoading();
                    // Finishes 500 ms after the call ends, on the main thread.
                    subscribe(Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(along -> {
                        finish();
                    }));


                }

            }

        });
        // Music plays until the user places the call, the activity pauses, or it is destroyed.
        BackgroundMusicPlayer.startBgMusic(this);
    }

    private void loadCallInfo() {
        CallUpInfo callUpInfo = ZghlMClient.getInstance().getCallUpInfo();
        guid = callUpInfo.getGuid();
        mySip = callUpInfo.getMySip();
        imgUrl = callUpInfo.getImgUrl();
        callSip = callUpInfo.getCallSip();
        doorName = callUpInfo.getName();
        areaName = callUpInfo.getCommunity();
        LogUtils.d("imageUrl---------------------------->" + imgUrl);
        LogUtil.e("PhoneActivity", "username: " + mySip + "   callphone:" + callUpInfo.getCallSip());
        if (!TextUtils.isEmpty(imgUrl)) {
            LogUtil.e("image", imgUrl);
            // Both times start equal. Each failed load advances imgLoadTime, so the gap logged on
            // success is the time spent retrying.
            imgStartTime = imgLoadTime = System.currentTimeMillis();
            loadPhotoWithRetry(imgUrl);
            // Starts the cap on retries. About 11 ticks of one second bring the count to 11 even
            // if the call never connects.
            startPhotoCountdown();
        }
    }

    private void onCallConnectedUi() {
        // The flag is set at once so clicks act as in a connected call, while the button
        // relabeling follows 100 ms later on the main thread.
        subscribe(Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(along1 -> updateCallButtons(along1)));
        callConnected = true;
    }

    private void updateCallButtons(Long along1) throws Exception {
        tvLeft.setText(getResources().getText(org.linphone.core.R.string.hang_up));
        tvRight.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.duifang_jingyin_n, 0, 0);
        tvRight.setText("免提");
        // Re-enables the right button, which was disabled when the call was placed.
        tvRight.setEnabled(true);
    }


    private void startOpenDoorCountdown() {
        // Runs for 6 s with 1 s ticks. The success event normally cancels it first. If the timer
        // ends without doorOpened, the call state decides between the password dialog and the
        // failure result.
        openDoorTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.e("startOpenDoorTimer", (millisUntilFinished / 1000) + "");
                if (doorOpened && openDoorTimer != null) {
                    openDoorTimer.cancel();
                    doorOpened = false;
                }
            }

            @Override
            public void onFinish() {
                LogUtil.e("startOpenDoorTimer onFinish", doorOpened + "   " + callConnected);
                if (!doorOpened) {
                    if (callConnected) showPasswordFallback();
                    else showOpenDoorResult(false);
                }
                doorOpened = false;
            }
        }.start();
    }

    private void loadPhotoWithRetry(String s) {
        // Retries only while under the cap, while the view is still bound and while the activity
        // is alive. This is what ends the retry chain.
        if (photoRetryCount < 11 && imgPhoto != null && !activity.isFinishing()) {
            LogUtil.e("imgUrl------------------->", s + "&_t=" + imgLoadTime);

            // The timestamp parameter forces a fresh snapshot on every retry
            Glide.with(context).load(s + "&_t=" + imgLoadTime).placeholder(getResources().getDrawable(R.drawable.icon_logo)).addListener(new RequestListener<Drawable>() {
                private void retryPhoto() {
                    loadPhotoWithRetry(imgUrl);
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    LogUtils.e("onLoadFailed: " + photoRetryCount);
                    imgLoadTime = System.currentTimeMillis();
                    // Each failure gets a new timestamp and posts a retry of the stored URL to the
                    // main thread. Returning false lets Glide also run its own failure handling on
                    // the target.
                    new Handler().post(() -> retryPhoto());
                    return false;
                }


                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    LogUtils.e("onResourceReady: " + (imgLoadTime - imgStartTime));
                    return false;
                }
            }).into(imgPhoto);
        }
    }

    private void showHintDialog(String title, String text) {
        // Only one hint dialog ever exists. Later calls are ignored while one is held, so the
        // first reason shown wins.
        if (hintDialog != null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogStyle);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_door_title_content, null);
        hintDialog = builder.setView(dialogView).create();
        hintDialog.setCanceledOnTouchOutside(false);
        TextView hintContent = dialogView.findViewById(R.id.content_hint);
        hintContent.setText(text);
        hintDialog.show();

        // The dialog closes itself after 3 seconds and takes the activity with it.
        subscribe(Observable.timer(3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(along -> dismissHintAndFinish(along)));
    }

    private void dismissHintAndFinish(Long along) throws Exception {
        if (activity == null || activity.isFinishing()) return;
        // Finishes only if the dialog is still showing. If it was already dismissed, the field
        // stays set and the activity stays open.
        if (hintDialog != null && hintDialog.isShowing()) {
            hintDialog.dismiss();
            hintDialog = null;
            finish();
        }
    }

    private void showOpenDoorResult(boolean isSuccess) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogStyle);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_door_result, null);
        openDoorResultDialog = builder.setView(dialogView).create();
        openDoorResultDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = dialogView.findViewById(R.id.tv_state);
        ImageView img = dialogView.findViewById(R.id.img_icon);
        // On success the shake image changes to the open-door icon for 5 seconds. In both cases
        // the result dialog closes after 2 seconds and the shake animation stops.
        if (isSuccess) {
            tvTitle.setText("开门成功");
            img.setImageResource(R.drawable.ic_close);
            mImgShake.setImageResource(R.drawable.icon_open_door);
            subscribe(Observable.timer(5000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(along -> resetShakeIcon(along)));
        } else {
            tvTitle.setText("开门失败");
            img.setImageResource(R.drawable.ic_add);
        }
        openDoorResultDialog.show();
        mImgShake.clearAnimation();

        subscribe(Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(along -> dismissResultDialog(along)));

    }

    private void resetShakeIcon(Long along) throws Exception {
        if (activity == null || activity.isFinishing()) return;
        if (mImgShake != null) mImgShake.setImageResource(R.mipmap.icon_open_door_wi);
    }

    private void dismissResultDialog(Long along) throws Exception {
        if (activity == null || activity.isFinishing()) return;
        if (openDoorResultDialog != null) openDoorResultDialog.dismiss();
    }

    private void showPasswordFallback() {
        showDoorPasswordDialog();
        mImgShake.clearAnimation();
    }


    private void startPhotoCountdown() {
        // Counts 12 s in 1 s ticks. Its only effect is advancing photoRetryCount.
        photoTimer = new CountDownTimer(12000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                photoRetryCount++;
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    private void playShakeAnimation(View view) {
        if (view == null)
            return;
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        view.startAnimation(shake);
    }

    private void startHangUpCountdown() {
        tvState.setVisibility(View.VISIBLE);
        // Example: 50000 ms left gives times 50, and 56 − 50 = 6 shows "00:06". 45 s left shows
        // "00:11". From 10 s left it shows the seconds until auto hang-up. When the timer ends,
        // the call is hung up and the activity closes.
        hangUpTimer = new CountDownTimer(56000, 1000) {
            private long times;

            @Override
            public void onTick(long millisUntilFinished) {
                times = millisUntilFinished / 1000;
                if (times > 10) {
                    // Pads elapsed seconds below 10 with a zero, so 6 becomes "00:06" and 11
                    // becomes "00:11".
                    String prefix = (56 - times) < 10 ? "00:0" : "00:";
                    if (tvState != null)
                        tvState.setText(prefix + (56 - times));
                } else {
                    if (tvState != null)
                        tvState.setText(times + "s后自动挂断");
                }
            }

            @Override
            public void onFinish() {
                if (activity == null || activity.isFinishing()) return;
                ZghlPhoneClient.getInstance().hangUp();
                finish();
            }
        }.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels timers and dismisses dialogs so no callback or window outlives the activity.
        if (hangUpTimer != null) hangUpTimer.cancel();
        ZghlPhoneClient.getInstance().onDestroy();
        BackgroundMusicPlayer.stopBgMusic(this);
        if (openDoorTimer != null) openDoorTimer.cancel();
        if (photoTimer != null) photoTimer.cancel();
        if (hintDialog != null && hintDialog.isShowing()) hintDialog.dismiss();
        if (openDoorResultDialog != null && openDoorResultDialog.isShowing())
            openDoorResultDialog.dismiss();
        if (doorPasswordDialog != null && doorPasswordDialog.isShowing())
            doorPasswordDialog.dismiss();
    }

    /**
     * Sticky, so an event posted before this subscriber registered is still delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(KaiwuEvent event) {
        switch (event.getCode()) {
            case 20001:
                // A success that arrives with no request pending is ignored.
                if (!openDoorPending) return;
                doorOpened = true;
                TimingUtils.vibrate(context, 200L);
                showOpenDoorResult(true);
                // Cancelling the timer here stops the failure or password dialog from following
                // the success dialog.
                if (openDoorTimer != null) openDoorTimer.cancel();
                openDoorPending = false;
                break;
            case 20002:
                showHintDialog("呼叫结束", "对方已挂断");
                break;
        }
    }

    @OnClick(R.id.tv_left)
    void onLeftClick() {
        // Once connected, this hangs up the SIP call and leaves finishing to the listener's
        // CallEnd branch. Before that, it rejects through ZghlMClient with the guid and leaves at
        // once.
        if (callConnected) {
            if (hangUpTimer != null) hangUpTimer.cancel();
            ZghlPhoneClient.getInstance().hangUp();
        } else {
            ZghlMClient.getInstance().hangUp(guid);
            onBackPressedSupport();
        }
    }

    @OnClick(R.id.tv_right)
    void onRightClick() {
        if (callConnected) {
            toggleSpeaker();
        } else {
            // Disabled to block repeated call attempts until updateCallButtons turns it back on.
            tvRight.setEnabled(false);
            showLoading("正在请求");
            ZghlPhoneClient.getInstance().newOutgoingCall(this, callSip);
            BackgroundMusicPlayer.stopBgMusic(activity);
        }
    }

    @OnClick(R.id.container_open_door)
    void openDoorClick() {
        ZghlMClient.getInstance().openDoor(guid);
        openDoorPending = true;
        startOpenDoorCountdown();
        containerOpenDoor.setEnabled(false);
        // The button comes back after 5 s, one second before the 6 s open-door timer can report a
        // result.
        subscribe(Observable.timer(5000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(along -> enableOpenDoorButton(along)));
        playShakeAnimation(mImgShake);
    }

    private void enableOpenDoorButton(Long along) throws Exception {
        if (containerOpenDoor != null) containerOpenDoor.setEnabled(true);
    }

    public void updateSpeakerIcon(boolean open) {
        // True shows the same icon that updateCallButtons sets on connect, matching speakerOn
        // starting true.
        if (open)
            tvRight.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.duifang_jingyin_n, 0, 0);
        else
            tvRight.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.duifang_jingyin_s, 0, 0);
    }

    public void showDoorPasswordDialog() {
        // Created once and then reused, so the password is read from ZghlMClient only the first
        // time.
        if (doorPasswordDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogStyle);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_door_password, null);
            doorPasswordDialog = builder.setView(dialogView).create();
            doorPasswordDialog.setCanceledOnTouchOutside(false);
            TextView tvPassword = dialogView.findViewById(R.id.password);
            tvPassword.setText(ZghlMClient.getInstance().getDoorPassword());
            dialogView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (doorPasswordDialog != null) doorPasswordDialog.dismiss();
                }
            });
            doorPasswordDialog.show();
        } else if (!doorPasswordDialog.isShowing()) doorPasswordDialog.show();
    }

    public void onCallStarted() {
        // The speaker is treated as on at connect, so the first toggle turns it off.
        speakerOn = true;
        onCallConnectedUi();
        startHangUpCountdown();
        ZghlPhoneClient.getInstance().startSurfaceVideo(this, R.id.video_surface);
    }

    protected void toggleSpeaker() {
        LogUtil.e("isSpeaker", "" + speakerOn);
        speakerOn = !speakerOn;
        ZghlPhoneClient.getInstance().toggleSpeaker(speakerOn);
        updateSpeakerIcon(speakerOn);
    }

    private void onDoorNameClick(View view) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        BackgroundMusicPlayer.stopBgMusic(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZghlPhoneClient.getInstance().onResume();
    }
}
