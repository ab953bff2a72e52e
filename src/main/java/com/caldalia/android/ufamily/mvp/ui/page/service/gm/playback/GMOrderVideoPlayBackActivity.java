/*
 * Plays back a recorded camera clip full screen through an EZPlayer and lets the user seek, pause
 * and mute it. Route extras are injected in getLayoutId; initView then creates the player, starts
 * playback of the whole record and maps a 1000-tick slider onto the record's time span. The player
 * posts to PlaybackHandler, whose cases change the int state. A one-second Timer posts 5000 ticks
 * that copy the player's OSD time to the slider while state is 5. The state, playing and
 * needRestart fields are shared by the button handlers and by the resume, stop and destroy
 * callbacks, and onDestroy releases the player.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm.playback;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.caldalia.android.mcas.utils.UToast;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.mvp.http.entity.helper.GMDeviceInfo;
import com.qmuiteam.qmui.widget.QMUISlider;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/gm/video/playback/activity")
public class GMOrderVideoPlayBackActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.slider)
    QMUISlider slider;

    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;

    @BindView(R.id.tv_cur_time)
    TextView tvCurrentTime;

    @BindView(R.id.container_bottom)
    ViewGroup containerBottom;

    @BindView(R.id.container_header)
    ViewGroup containerHeader;

    @BindView(R.id.container_loading)
    ViewGroup containerLoading;

    @BindView(R.id.playback_sv)
    SurfaceView surfaceView;

    @BindView(R.id.iv_pause)
    ImageView ivPause;

    @BindView(R.id.iv_btn_voice)
    ImageView ivVoice;

    /**
     * Replaced by each surface callback and set to null once the surface is destroyed.
     */
    private SurfaceHolder surfaceHolder;

    // 0 idle, 1 stopped/finished, 3 paused, 4 released, 5 playing, 6 paused
    private int state = 0;

    private EZPlayer player = null;

    /**
     * Mute toggle state, flipped by onSoundClick and read by onPlayStart.
     */
    private boolean soundOn = true;

    /**
     * Set when playback finishes; the next play/pause click then restarts from the record start
     * instead of resuming.
     */
    private boolean needRestart = false;

    @Autowired
    GMDeviceInfo deviceInfo;

    @Autowired
    EZDeviceRecordFile recordFile;

    private Timer progressTimer = null;

    private TimerTask progressTask = null;

    /**
     * Cleared only when the user pauses in playOrPause, and onPlaybackPaused sets it back to true;
     * onResume and onStop read it to decide whether to restart or stop the stream.
     */
    private boolean playing = true;

    /**
     * Static and created lazily by getRunner, so one executor is shared by every instance of this
     * activity.
     */
    private static TaskExecutor runner;

    /**
     * Created together with the activity, so the no-argument Handler constructor binds it to the
     * thread that builds the activity.
     */
    private PlaybackHandler handler = new PlaybackHandler(this);

    /**
     * Holds the activity weakly so queued player messages do not keep it reachable; onDestroy also
     * removes any pending messages.
     */
    private static class PlaybackHandler extends Handler {

        private WeakReference<GMOrderVideoPlayBackActivity> activityRef;

        public PlaybackHandler(GMOrderVideoPlayBackActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            GMOrderVideoPlayBackActivity activity = activityRef.get();
            // The player registered in initPlayer posts here, and the progress timer posts 5000. A
            // 4012 counts as finished only when arg1 is 380061, which then acts the same as a bare
            // 380061.
            switch (msg.what) {
                case 205:
                    activity.onPlayStart(msg);
                    break;
                case 206:
                    // For 206 the obj field carries the player's ErrorInfo.
                    ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                    activity.showError(errorInfo);
                    break;
                case 221:
                    activity.onStreamEnd();
                    break;
                case 4012:
                    if (msg.arg1 == 380061) {
                        activity.onPlaybackFinished();
                    }
                    break;
                case 5000:
                    // tick posted by the progress timer
                    activityRef.get().updateOsdProgress();
                    break;
                case 6000:
                    activity.onSeekDone();
                    break;
                case 380061:
                    activity.onPlaybackFinished();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Injection has to come before initView, which reads deviceInfo and recordFile right away.
        ARouter.getInstance().inject(this);
        ScreenUtils.setFullScreen(this);
        return R.layout.activity_gm_playback;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("视频回放");
        surfaceHolder = surfaceView.getHolder();
        // initPlayer needs surfaceHolder, set on the line above, and it starts playback before the
        // slider is configured.
        initPlayer();
        // Span in seconds: a record from 10:00:00 to 10:30:00 gives 1,800,000 ms, which is cast to
        // int and divided by 1000 to give 1800.
        String s = TimeFormatUtils.formatDuration((int) (recordFile.getStopTime()
                .getTimeInMillis() - recordFile.getStartTime().getTimeInMillis()) / 1000);
        //设置总时间
        tvTotalTime.setText(s);
        //设置当前进度
        tvCurrentTime.setText("00:00:00");
        //设置滑块数 1000
        slider.setTickCount(1000);
        // Only onStopMoving and onProgressChange do anything; the other callbacks are empty.
        slider.setCallback(new QMUISlider.Callback() {
            @Override
            public void onStopMoving(QMUISlider slider, int mCurrentProgress, int mProgressToSet) {
                // Dragging to the last tick ends playback instead of seeking, so the player is
                // never asked to seek to the stop time itself.
                if (mCurrentProgress == 1000) {
                    stopPlaybackAndRecord();
                    onPlaybackFinished();
                    return;
                }

                if (recordFile != null) {
                    long begin = recordFile.getStartTime().getTimeInMillis();
                    long end = recordFile.getStopTime().getTimeInMillis();
                    // avg is milliseconds per tick. For a 1,800,000 ms span it is 1800, so
                    // releasing at tick 250 seeks to begin + 450,000 ms, 7.5 minutes in.
                    long avg = (end - begin) / 1000;
                    long tracktime = mCurrentProgress * avg + begin;

                    LogUtils.i("onSeekBarStopTracking, begin time:" + begin + " endtime:" + end
                            + " avg:" + avg + " MAX:" + 1000
                            + " tracktime:" + tracktime);

                    if (player != null) {
                        // seekPlayback takes a Calendar, so the absolute millisecond time is
                        // wrapped in one.
                        Calendar osdTime = Calendar.getInstance();
                        osdTime.setTime(new Date(tracktime));
                        player.seekPlayback(osdTime);
                    }
                }
            }

            @Override
            public void onProgressChange(QMUISlider slider, int mCurrentProgress, int mProgressToSet, boolean fromUser) {
                if (recordFile != null) {
                    // Elapsed time for the tick, in seconds: span * progress / 1000 gives
                    // milliseconds, e.g. 1,800,000 * 250 / 1000 = 450,000, then / 1000 = 450.
                    // fromUser is ignored, so every progress callback updates the label, not only
                    // drags.
                    String currTime = TimeFormatUtils.formatDuration((int) ((recordFile.getStopTime().getTimeInMillis() - recordFile.getStartTime().getTimeInMillis()) * mCurrentProgress / 1000) / 1000);
                    LogUtils.d("convToUIDuration----------------->" + currTime);
                    tvCurrentTime.setText(currTime);
                }
            }

            @Override
            public void onTouchDown(QMUISlider slider, int mCurrentProgress, int mProgressToSet, boolean fromUser) {

            }

            @Override
            public void onTouchUp(QMUISlider slider, int mCurrentProgress, int mProgressToSet) {
            }

            @Override
            public void onStartMoving(QMUISlider slider, int mCurrentProgress, int mProgressToSet) {

            }

            @Override
            public void onLongTouch(QMUISlider slider, int mCurrentProgress, int mProgressToSet) {
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        onBackPressedSupport();
    }

    private void initPlayer() {
        // The loading view stays visible until the 205 message reaches onPlayStart.
        containerLoading.setVisibility(View.VISIBLE);
        // The player is bound to this device serial and camera number for the activity's life, and
        // the verify code is set before any playback call.
        player = EZOpenSDK.getInstance().createPlayer(deviceInfo.getDeviceSerial(), deviceInfo.getCameraNo());
        player.setPlayVerifyCode(deviceInfo.getVerifyCode());
        // These callbacks keep the player pointed at the live surface and detach it when the
        // surface goes away, since the holder passed at start may not have a surface yet.
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (player != null) player.setSurfaceHold(holder);
                surfaceHolder = holder;
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (player != null) player.setSurfaceHold(holder);
                surfaceHolder = holder;
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (player != null) player.setSurfaceHold(null);
                surfaceHolder = null;
            }
        });
        // The handler is attached before startPlayback so that start and error messages reach
        // PlaybackHandler.
        player.setHandler(handler);
        player.setSurfaceHold(surfaceHolder);
        // Plays the whole record file; the later resume and restart paths use the overload that
        // takes start and stop Calendars.
        player.startPlayback(recordFile);
    }

    protected void removeAllMessages(Handler handler) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If onStop already left state 4, stop() only cancels the timer; the player is then
        // released and queued messages are dropped, so no handler case runs on a destroyed
        // activity.
        stop();
        if (player != null) EZOpenSDK.getInstance().releasePlayer(player);
        removeAllMessages(handler);
    }

    @OnClick(R.id.btn_pause)
    void onPauseOrPlayClick() {
        playOrPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Acts only when the user has not paused. If onStop left state 4 and playback had not
        // finished, the stream restarts from the slider's time to the record end, with state 0
        // until 205 arrives. The progress timer is restarted whenever this check passes.
        if (playing || state == 6) {
            surfaceView.setVisibility(View.VISIBLE);
            if (state == 4 && !needRestart && player != null) {
                containerLoading.setVisibility(View.VISIBLE);
                player.startPlayback(getCurrentRecordTime(), recordFile.getStopTime());
                state = 0;
            }
            startProgressTimer();
        }

    }

    @OnClick(R.id.btn_voice)
    void onSoundClick() {
        // Does nothing until a player exists; the icon and soundOn flip together with the player
        // call.
        if (player == null) {
            return;
        }

        if (soundOn) {
            ivVoice.setImageResource(R.mipmap.close_sound_button_selector);
            player.closeSound();
            soundOn = false;
        } else {
            ivVoice.setImageResource(R.mipmap.open_sound_button_selector);
            player.openSound();
            soundOn = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A clip the user paused keeps state 3 and is not stopped, and onResume then leaves it
        // paused as well.
        if (playing) {
            stop();
        }
    }

    private void onPlayStart(Message msg) {
        // State 5 lets updateOsdProgress move the slider, and it makes a pause click pause the
        // stream instead of stopping it.
        state = 5;
        containerLoading.setVisibility(View.GONE);
        if (soundOn) {
            player.openSound();
            soundOn = true;
        }
    }

    private void stop() {
        // State 4 makes the rest of stop() run once. onStop and onDestroy can both call it.
        cancelProgressTimer();
        // The timer is cancelled above this guard, so repeat calls still stop the ticks.
        if (state == 4) return;
        LogUtils.d("停止运行.........");
        clearSurface();
        stopPlaybackAndRecord();
        onRecordStop();
        cancelProgressTimer();
        state = 4;
        if (surfaceView != null) {
            surfaceView.setVisibility(View.GONE);
        }
    }

    /**
     * synchronized so that two threads calling it for the first time at once cannot create two
     * executors.
     */
    protected static synchronized TaskExecutor getRunner() {
        if (runner == null) {
            runner = new TaskExecutor();
        }
        return runner;
    }

    /**
     * Static, so NotificationReceiver can reach the tasks without an activity instance.
     */
    public static ArrayList<PlaybackBaseTask> downloadTasks =
            new ArrayList<PlaybackBaseTask>();

    /**
     * Runs every task whose index matches the "ufamily" extra (default -1), then cancels that
     * notification and shows a toast. Removal waits until after the loop because removing inside
     * the for-each would throw ConcurrentModificationException; if several tasks share the index,
     * only the last one found is removed.
     */
    public static class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int mId = intent.getIntExtra("ufamily", -1);
            LogUtils.d("onClick, notificationId is " + mId);

            PlaybackBaseTask mPlaybackBaseTask = null;
            for (PlaybackBaseTask task : downloadTasks) {
                if (task.getIndex() == mId) {
                    LogUtils.d("stopped download task which related to notificationId " + mId);
                    task.execute();
                    mPlaybackBaseTask = task;
                }
            }
            if (mPlaybackBaseTask != null) {
                downloadTasks.remove(mPlaybackBaseTask);
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (manager != null) {
                manager.cancel(mId); // remove the notification from the status bar
                UToast.showShort(context, "canceled to downloaded!");
            }
        }
    }

    /**
     * These hooks receive the 221 and 6000 messages and calls from stop(), but have no effect.
     */
    private void onStreamEnd() {
    }

    private void onSeekDone() {
    }

    private void onRecordStop() {
    }

    private void clearSurface() {

    }

    /**
     * State 1 stops slider updates. Codes 400035, 400036 and 400902 share the verify-code message,
     * three other codes get their own text, and any other code gets the generic failure text.
     */
    private void showError(ErrorInfo errorInfo) {
        state = 1;
        int errorCode = errorInfo.errorCode;

        String tip = null;
        switch (errorCode) {
            case 400035:
            case 400036:
            case 400902:
                tip = "VERIFYCODE校验异常!";
                break;
            default:
                if (errorCode == 380209) {
                    tip = "连接服务器失败，请重试";
                } else if (errorCode == 2004) {
                    tip = "播放失败，连接设备异常";
                } else if (errorCode == 400003) {
                    tip = "设备不在线";
                } else {
                    tip = "视频播放失败";
                }
        }
        showMessage(tip);
    }


    @Override
    public boolean isLandscapeEnabled() {
        return true;
    }

    /**
     * Inverse of the seek mapping: progress = (osd - begin) * 1000 / (end - begin). With begin
     * 10:00:00, end 10:30:00 and OSD 10:07:30 that is 450,000 * 1000 / 1,800,000 = 250. The
     * division is done in double, so an empty span gives NaN or infinity, which the int cast turns
     * into 0 or Integer.MAX_VALUE.
     */
    private void updateProgress(Calendar osdTime) {
        long osd = osdTime.getTimeInMillis();
        long begin = recordFile.getStartTime().getTimeInMillis();
        long end = recordFile.getStopTime().getTimeInMillis();
        long seconds = osd - begin;
        int progress = (int) (((double) (seconds * 1000)) / (double) ((end - begin)));
        slider.setCurrentProgress(progress);
        LogUtils.i("handlePlayProgress, begin time:" + begin + " endtime:" + end
                + " osdTime:" + osdTime.getTimeInMillis() + " progress:" + progress);
        long cur_seconds = seconds / 1000;
    }


    //播放结束
    private void onPlaybackFinished() {
        // Through onPlaybackPaused this sets needRestart, so the next play click starts over from
        // the record start.
        showMessage("播放结束");
        state = 1;
        onPlaybackPaused();
    }

    /**
     * playing is set to true here, so onStop still calls stop() and onResume may restart the
     * stream; state 1 blocks OSD updates.
     */
    private void onPlaybackPaused() {
        needRestart = true;

        ivPause.setImageResource(R.mipmap.play_button_selector);
        playing = true;

        state = 1;

    }


    /**
     * Only logs a time: the player's OSD time when available, otherwise the time derived from the
     * slider position.
     */
    private void logPauseTime() {
        Calendar mSeekTime = getCurrentRecordTime();

        Calendar osdTime = null;
        EZPlayer player = this.player;
        if (player != null) {
            osdTime = player.getOSDTime();
        }

        Calendar cl = Calendar.getInstance();
        long time = osdTime != null ? osdTime.getTimeInMillis() : mSeekTime.getTimeInMillis();
        cl.setTimeInMillis(time);
        LogUtils.i("pausePlay:" + cl);
    }


    /**
     * Maps the slider back to an absolute time: start + span * progress / 1000, so tick 250 of a
     * 1,800,000 ms record is start + 450,000 ms. Returns null when there is no record.
     */
    private Calendar getCurrentRecordTime() {
        if (recordFile != null) {
            final long start = recordFile.getStartTime().getTimeInMillis();
            final long time = start + (recordFile.getStopTime().getTimeInMillis()
                    - start) * slider.getCurrentProgress() / 1000;
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            return calendar;
        }
        return null;
    }

    private void stopAndReset() {
        state = 1;
        stopPlaybackAndRecord();
    }

    /**
     * Exceptions are printed and swallowed, so stop(), the slider end case and stopAndReset carry
     * on.
     */
    private void stopPlaybackAndRecord() {
        try {
            if (player != null) {
                player.stopPlayback();
                player.stopLocalRecord();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stops and replays the full record. State is set to 5 at once instead of waiting for the 205
     * message, so progress ticks resume immediately.
     */
    private void restartPlayback() {

        if (player == null) return;
        player.stopPlayback();

        ivPause.setImageResource(R.mipmap.pause_button_selector);
        playing = true;

        slider.setCurrentProgress(0);
        player.startPlayback(recordFile.getStartTime(), recordFile.getStopTime());
        state = 5;

    }

    /**
     * Called from the Timer thread; the handler passes the message to its own thread, where
     * updateOsdProgress can touch views.
     */
    private void sendMessage(int what, int arg1, int arg2) {
        final Handler handler = this.handler;
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = what;
            msg.arg1 = arg1;
            msg.arg2 = arg2;
            handler.sendMessage(msg);
        }
    }

    private void startProgressTimer() {
        // Cancelling first keeps only one timer alive. A new Timer is built every time because a
        // cancelled java.util.Timer cannot schedule tasks again.
        cancelProgressTimer();
        progressTimer = new Timer();
        progressTask = new TimerTask() {
            @Override
            public void run() {
                sendMessage(5000, 0, 0);
            }
        };
        // The first tick fires immediately, then one every 1000 ms.
        progressTimer.schedule(progressTask, 0, 1000);
    }

    private void cancelProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    private void updateOsdProgress() {
        EZPlayer player = this.player;
        // Only a playing stream (state 5) moves the slider, and a null OSD time is skipped.
        if (player != null && state == 5) {
            Calendar osdTime = player.getOSDTime();
            if (osdTime != null) {
                updateProgress(osdTime);
            }
        }
    }

    /**
     * needRestart comes first: after a finished clip the click restarts it. Otherwise, when
     * playing is true the click pauses: a stream not yet in state 5 is stopped outright, and a
     * playing one goes to state 3 and is paused on the runner thread. When playing is false the
     * click resumes the player only from state 3; from any other state it just logs the time and
     * starts nothing.
     */
    private void playOrPause() {
        if (needRestart) {
            restartPlayback();
            needRestart = false;
            return;
        }
        if (playing) {
            playing = false;

            ivPause.setImageResource(R.mipmap.play_button_selector);
            if (state != 5) {
                stopAndReset();
            } else {
                state = 3;
                EZPlayer player = this.player;
                if (player != null) {
                    getRunner().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the player field when the runnable runs on the executor
                            // thread, not the local variable checked above.
                            GMOrderVideoPlayBackActivity.this.player.pausePlayback();//播放回放暂停
                        }
                    });
                }
            }
        } else {
            playing = true;

            ivPause.setImageResource(R.mipmap.pause_button_selector);

            if (state != 3) {
                logPauseTime();
            } else {
                EZPlayer player = this.player;
                if (player != null) {
                    getRunner().execute(new Runnable() {
                        @Override
                        public void run() {
                            GMOrderVideoPlayBackActivity.this.player.resumePlayback();
                        }
                    });
                }
                state = 5;
            }
        }
    }


}
