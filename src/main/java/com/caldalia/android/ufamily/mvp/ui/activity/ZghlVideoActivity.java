/*
 * Runs a door-entry video call screen. It reads call details from the ZghlMClient singleton and
 * shows the visitor name, the community and an image loaded from imgUrl. The user can place an
 * outgoing call to callSip, hang up, toggle the speaker and request the door to open. initData
 * registers a ZghlPhoneListener whose call-state callbacks set the connected flag and start the
 * 56-second auto hang-up timer and the video surface. KaiwuEvent bus codes report a door-open
 * success (20001) or a remote hang-up (20002). Three CountDownTimers, three dialogs and delayed
 * RxJava timers on the main thread share the connected, openDoorPending and doorOpened flags, and
 * onDestroy cancels the timers and dismisses any dialog still showing.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.caldalia.android.ufamily.R2;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.mvp.http.entity.event.KaiwuEvent;
import com.caldalia.android.ufamily.utils.CallAlertUtils;
import com.caldalia.android.ufamily.utils.VibrateUtils;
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
import org.linphone.core.e_2;
import org.linphone.core.w;

@Route(path = "/activity/ZghlVideo")
public class ZghlVideoActivity extends BaseActivity {

    @BindView(R2.id.tv_door_name)
    TextView tvDoorName;
    @BindView(R2.id.tv_area_name)
    TextView tvAreaName;
    @BindView(R2.id.container_video)
    RelativeLayout containerVideo;
    @BindView(R2.id.video_surface)
    LinearLayout videoSurface;
    @BindView(R2.id.img_photo)
    ImageView imgPhoto;
    @BindView(R2.id.tv_photo_hint)
    TextView tvPhotoHint;
    @BindView(R2.id.tv_state)
    TextView tvState;
    @BindView(R2.id.tv_left)
    TextView tvLeft;
    @BindView(R2.id.container_open_door)
    ViewGroup containerOpenDoor;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.img_shake)
    ImageView mImgShake;


    /**
     * loadCallInfo fills guid, mySip, callSip, imgUrl, visitorName and community once from the
     * client's CallUpInfo. guid names the call to ZghlMClient for openDoor and hangUp, and callSip
     * is the target of the outgoing call.
     */
    private String guid;
    private String mySip;
    private String callSip;
    private String imgUrl;
    private String visitorName;
    /**
     * firstRequestTime and lastRequestTime start equal. lastRequestTime advances on each failed
     * image load and is appended to the URL, and on success their difference is logged as the time
     * spent retrying.
     */
    private long firstRequestTime;
    /*图片加载计数，达到11后不再重新加载*/
    private int retryCount;
    private long lastRequestTime;
    private String community;


    /**
     * Holds the speaker state last sent to ZghlPhoneClient. onCallAnswered sets it to true, so the
     * first toggle turns the speaker off.
     */
    private boolean speakerOn = false;

    private CountDownTimer hangUpTimer;
    private CountDownTimer openDoorTimer;
    private CountDownTimer photoCountTimer;
    /**
     * openDoorPending is true from openDoorClick until a 20001 event is handled. doorOpened is set
     * by that event and read by openDoorTimer to skip its timeout handling. connected turns true
     * on answer and switches both buttons to their in-call actions.
     */
    private boolean openDoorPending;
    private boolean doorOpened;
    private boolean connected;
    private AlertDialog messageDialog;
    private AlertDialog doorDialog;
    private AlertDialog resultDialog;
    /**
     * Set to this in initViews. Delayed callbacks use it to skip UI work once the activity is
     * finishing, and loadPhotoImage dereferences it without a null check, so it must be set before
     * initData runs.
     */
    private ZghlVideoActivity hostActivity;


    public void onDoorNameClick(View view) {

    }

    @Override
    protected int getLayoutId() {
        return 2131427384;
    }

    /**
     * Sets connected at once but updates the buttons 100 ms later on the main thread, so clicks in
     * that gap already take the connected branches. The right button gets the same icon as
     * updateSpeakerIcon(true), which matches speakerOn being set to true by onCallAnswered.
     */
    private void showConnectedState() {
        subscribe(Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe(tick -> {
                tvLeft.setText(getResources().getText(com.fenlanor.zghlmcsdk.R.string.hang_up));
                tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 2131165977, 0, 0);
                tvRight.setText("免提");
                tvRight.setEnabled(true);
            }));
        connected = true;
    }

    /**
     * Must run before initData sets the labels and registers the listener, since both read the
     * fields filled here. Only when an image URL is present does it stamp the request times, start
     * the first load and start the 12-second countdown that bounds retries.
     */
    private void loadCallInfo() {
        CallUpInfo callUpInfo = ZghlMClient.getInstance().getCallUpInfo();
        guid = callUpInfo.getGuid();
        mySip = callUpInfo.getMySip();
        imgUrl = callUpInfo.getImgUrl();
        callSip = callUpInfo.getCallSip();
        visitorName = callUpInfo.getName();
        community = callUpInfo.getCommunity();
        LogUtil.e("PhoneActivity", "username: " + mySip + "   callphone:" + callUpInfo.getCallSip());
        if (!TextUtils.isEmpty(imgUrl)) {
            LogUtil.e("image", imgUrl);
            lastRequestTime = System.currentTimeMillis();
            firstRequestTime = lastRequestTime;
            loadPhotoImage(imgUrl);
            startPhotoCountdown();
        }
    }

    /**
     * Used when an open-door request times out on a connected call: it shows the password dialog
     * instead of a failure result and stops the shake animation.
     */
    private void stopShakeAndShowDoor() {
        showDoorDialog();
        mImgShake.clearAnimation();
    }

    /**
     * Adds one to retryCount per one-second tick over 12 seconds, so the cap of 11 checked in
     * loadPhotoImage is reached near the end of that window however many loads fail. onFinish does
     * nothing.
     */
    private void startPhotoCountdown() {
        photoCountTimer = new CountDownTimer(12 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                retryCount++;
            }

            @Override
            public void onFinish() {
            }
        };
        photoCountTimer.start();
    }

    /**
     * Six-second guard for an open-door request. If a tick sees doorOpened, the timer cancels
     * itself and clears the flag. If it runs out without success, a connected call falls back to
     * the password dialog and an unconnected one shows the failure result. doorOpened is cleared
     * on finish either way.
     */
    private void startOpenDoorTimer() {
        openDoorTimer = new CountDownTimer(6 * 1000, 1000) {
            @Override
            public void onFinish() {
                LogUtil.e("startOpenDoorTimer onFinish", doorOpened + "   " + connected);
                if (!doorOpened) {
                    if (connected) {
                        stopShakeAndShowDoor();
                    } else {
                        showOpenDoorResult(false);
                    }
                }
                doorOpened = false;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.e("startOpenDoorTimer", "" + (millisUntilFinished / 1000));
                if (doorOpened && openDoorTimer != null) {
                    openDoorTimer.cancel();
                    doorOpened = false;
                }
            }
        };
        openDoorTimer.start();
    }

    /**
     * Shows tvState and counts down 56 seconds. At the end it hangs up and finishes, unless the
     * activity is already finishing.
     */
    private void startHangUpTimer() {
        tvState.setVisibility(View.VISIBLE);
        hangUpTimer = new CountDownTimer(56 * 1000, 1000) {
            private long remainingSeconds;
            @Override
            public void onFinish() {
                if (hostActivity != null && !hostActivity.isFinishing()) {
                    ZghlPhoneClient.getInstance().hangUp();
                    finish();
                }
            }
            @Override
            public void onTick(long millisUntilFinished) {
                remainingSeconds = millisUntilFinished / 1000;
                // With more than 10 seconds left it shows elapsed time: 50 s left gives 56 - 50 =
                // 6, which is under 10, so the text is 00:06, and 40 s left gives 00:16. Elapsed
                // time never exceeds 45 on this branch, so two digits after 00: suffice. The last
                // 10 seconds show a countdown such as 8s后自动挂断 instead.
                if (remainingSeconds > 10) {
                    String s = (56 - remainingSeconds) < 10 ? "00:0" : "00:";
                    tvState.setText(s + (56 - remainingSeconds));
                }else {
                    tvState.setText(remainingSeconds+"s后自动挂断");
                }
            }
        };
        hangUpTimer.start();
    }

    /**
     * Flips speakerOn first and sends the new value to the client, then redraws the icon from that
     * same value.
     */
    protected void toggleSpeaker() {
        LogUtil.e("isSpeaker", "" + speakerOn);
        speakerOn = !speakerOn;
        ZghlPhoneClient.getInstance().toggleSpeaker(speakerOn);
        updateSpeakerIcon(speakerOn);
    }

    /**
     * Cancels the three CountDownTimers so none runs its onFinish (hang up, finish, dialogs) on a
     * destroyed activity. It also releases the phone client, stops the call alert and dismisses
     * any dialog still showing so its window is not left attached.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (hangUpTimer != null) {
            hangUpTimer.cancel();
        }
        ZghlPhoneClient.getInstance().onDestroy();
        CallAlertUtils.stop(this);
        if (openDoorTimer != null) {
            openDoorTimer.cancel();
        }
        if (photoCountTimer != null) {
            photoCountTimer.cancel();
        }
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        if (doorDialog != null && doorDialog.isShowing()) {
            doorDialog.dismiss();
        }
    }


    /**
     * Sticky main-thread subscriber, so EventBus also delivers the latest KaiwuEvent posted before
     * registration. Code 20001 counts only while openDoorPending is set: it vibrates, shows
     * success, cancels the guard timer before it can report failure and clears the flag. Code
     * 20002 shows the call-ended message, which later finishes the activity. Other codes are
     * ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KaiwuEvent eventSticky) {
        switch (eventSticky.getCode()) {
            case 20001:
                if (!openDoorPending) return;
                doorOpened = true;
                VibrateUtils.vibrate(context, 200L);
                showOpenDoorResult(true);
                if (openDoorTimer != null) openDoorTimer.cancel();
                openDoorPending = false;
                break;

            case 20002:
              showCallEndedDialog("呼叫结束", "对方已挂断");
                break;
        }
    }


    /**
     * Before connection it hangs up the call identified by guid through ZghlMClient and finishes
     * at once. Once connected it stops the auto hang-up timer and hangs up through
     * ZghlPhoneClient, without finishing here.
     */
    @OnClick(R2.id.tv_left)
    void onLeftClick() {
        if (connected) {
            if (hangUpTimer != null) hangUpTimer.cancel();
            ZghlPhoneClient.getInstance().hangUp();
        } else {
            ZghlMClient.getInstance().hangUp(guid);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        CallAlertUtils.stop(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZghlPhoneClient.getInstance().onResume();
    }


    /**
     * Before connection it disables itself, shows loading until a call-state callback hides it,
     * places an outgoing call to callSip and stops the call alert. After connection it only
     * toggles the speaker.
     */
    @OnClick(R2.id.tv_right)
    void onRightClick() {
        if (connected) {
            toggleSpeaker();
        } else {
            tvRight.setEnabled(false);
            showLoading("");
            ZghlPhoneClient.getInstance().newOutgoingCall(this, callSip);
            CallAlertUtils.stop(hostActivity);
        }
    }

    /**
     * Disables the door button for 5 seconds to block repeated requests, then sends the open
     * request by guid and marks it pending. It restarts the 6-second guard, cancelling any earlier
     * one so only one guard is live, and starts the shake animation that the result or password
     * path later clears.
     */
    @OnClick(R2.id.container_open_door)
    void openDoorClick() {
        containerOpenDoor.setEnabled(false);
        ZghlMClient.getInstance().openDoor(guid);
        openDoorPending = true;
        if (openDoorTimer != null) openDoorTimer.cancel();
        startOpenDoorTimer();
        subscribe(Observable.timer(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(tick -> {
                if (containerOpenDoor != null) containerOpenDoor.setEnabled(true);
            }));
        playShakeAnimation(mImgShake);
    }

    /**
     * The dialog is built once and reused, so it shows the password read on first display, and
     * later calls only reshow it if hidden. Touching outside does not close it; only the close
     * image does.
     */
    public void showDoorDialog() {
        if (doorDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, com.hyphenate.easeui.R.style.MyDialogStyle);
            View view = LayoutInflater.from(this).inflate(2131427434, null);
            builder.setView(view);
            doorDialog = builder.create();
            doorDialog.setCanceledOnTouchOutside(false);

            TextView tvPassword = view.findViewById(R.id.tv_password);
            String doorPassword = ZghlMClient.getInstance().getDoorPassword();
            tvPassword.setText(doorPassword);
            View imgClose = view.findViewById(R.id.img_close);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (doorDialog != null) {
                        doorDialog.dismiss();
                    }
                }
            });
            doorDialog.show();
        } else if (!doorDialog.isShowing()){
            doorDialog.show();
        }
    }

    /**
     * Called on the answered state. It assumes the speaker starts on, switches the buttons to
     * in-call mode, starts the 56-second limit and attaches video to the video_surface view.
     */
    public void onCallAnswered() {
        speakerOn = true;
        showConnectedState();
        startHangUpTimer();
        ZghlPhoneClient.getInstance().startSurfaceVideo(this,R.id.video_surface);
    }

    /**
     * Builds a fresh dialog on every call, replaces the resultDialog reference and closes the
     * dialog after 2 seconds. On success the shake image is swapped and then restored 5 seconds
     * later. The shake animation stops in both cases.
     */
    private void showOpenDoorResult(boolean openDoorOk) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, com.hyphenate.easeui.R.style.MyDialogStyle);
        View view = LayoutInflater.from(this).inflate(2131427437, null);
        builder.setView(view);
        resultDialog = builder.create();
        resultDialog.setCanceledOnTouchOutside(false);

        TextView tvTip = view.findViewById(R.id.tv_state);
        ImageView imgResult = view.findViewById(R.id.img_result);
        if (openDoorOk) {
            tvTip.setText("开门成功");
            imgResult.setImageResource(2131165645);
            mImgShake.setImageResource(2131165970);

            subscribe(Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (hostActivity != null && !hostActivity.isFinishing()) {
                        if (mImgShake != null) {
                            mImgShake.setImageResource(2131165981);
                        }
                    }
                }));
        } else {
            tvTip.setText("开门失败");
            imgResult.setImageResource(2131165644);
        }
        resultDialog.show();
        mImgShake.clearAnimation();
        subscribe(Observable.timer(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(tick -> {
                if (hostActivity != null && !hostActivity.isFinishing()) {
                    if (resultDialog != null) {
                        resultDialog.dismiss();
                    }
                }
            }));
    }

    public void updateSpeakerIcon(boolean isSpeakerOn) {
        if (isSpeakerOn) {
            tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 2131165977, 0, 0);
        } else {
            tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 2131165978, 0, 0);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        hostActivity = this;
        tvDoorName.setOnClickListener(this::onDoorNameClick);
    }

    /**
     * Returns without loading once retryCount reaches 11, when the image view is gone, or when the
     * activity is finishing. Each attempt appends &_t= and lastRequestTime, so every retry
     * requests a different URL.
     */
    private void loadPhotoImage(String imgUrl) {
        if (retryCount >= 11) return;
        if (imgPhoto != null && !hostActivity.isFinishing()) {
            Glide.with(context).load(imgUrl + "&_t=" + lastRequestTime).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    LogUtils.e("onLoadFailed: " + retryCount);
                    lastRequestTime = System.currentTimeMillis();
                    loadPhotoImage(ZghlVideoActivity.this.imgUrl);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    LogUtils.e("onResourceReady: " + (lastRequestTime - firstRequestTime));
                    return false;
                }
            }).into(imgPhoto);
        }
    }

    /**
     * Loads the call details first, because the labels and the listener read the fields that step
     * sets. The listener maps states as follows: e_2.a.c ends photo retries and enters the
     * connected state, e_2.a.d hides the photo and its hint, e_2.a.e shows one of two end messages
     * depending on call.d().a(), and e_2.a.f finishes after 500 ms. Every handled state hides the
     * loading indicator.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        loadCallInfo();
        tvDoorName.setText(visitorName);
        tvAreaName.setText(community);
        ZghlPhoneClient.getInstance().addPhoneListener(this, mySip, new ZghlPhoneListener() {
            @Override
            public void callState(e_2 call, e_2.a callState, String msg) {
                if (e_2.a.c == callState) {
                    retryCount = 11;
                    onCallAnswered();
                    hideLoading();
                } else if (callState == e_2.a.d) {
                    tvPhotoHint.setVisibility(View.INVISIBLE);
                    imgPhoto.setVisibility(View.INVISIBLE);
                    hideLoading();
                } else if (callState == e_2.a.e) {
                    hideLoading();
                    LogUtil.e("PhoneActivity", "callState: " + callState.toString() + "   " + call.d().a());
                    if (call.d().a() ==w.c) {
                        showCallEndedDialog("呼叫结束", "此次呼叫已被接听");
                    } else {
                        showCallEndedDialog("呼叫异常", "暂时无法接通");
                    }
                } else if (callState == e_2.a.f) {
                    hideLoading();
                    subscribe(Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick -> {
                            finish();
                        }));
                }
            }
        });
    }

    /**
     * Does nothing for a null view, which covers calls made after unbind has cleared mImgShake.
     */
    private void playShakeAnimation(View view) {
        if (view == null) return;
        Animation animation = AnimationUtils.loadAnimation(ZghlVideoActivity.this, 2130772042);
        view.startAnimation(animation);
    }

    /**
     * While messageDialog is non-null further calls return at once, so only the first end reason
     * is shown. The message goes into the dialog's text view. After 3 seconds, if the dialog is
     * still showing, it is dismissed, the field is cleared and the activity finishes.
     */
    private void showCallEndedDialog(String title, String message) {
        if (messageDialog != null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, com.hyphenate.easeui.R.style.MyDialogStyle);
        View view = LayoutInflater.from(this).inflate(2131427436, null);
        builder.setView(view);
        messageDialog = builder.create();
        messageDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = view.findViewById(2131231917);
        tvTitle.setText(message);
        messageDialog.show();
        subscribe(Observable.timer(3000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(tick -> {
                if (hostActivity != null && !hostActivity.isFinishing()) {
                    if (messageDialog != null && messageDialog.isShowing()) {
                        messageDialog.dismiss();
                        messageDialog = null;
                        finish();
                    }
                }
            }));
    }
}
