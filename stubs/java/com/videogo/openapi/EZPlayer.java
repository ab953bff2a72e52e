// Stand-in for the EZVIZ EZOpenSDK's EZPlayer (com.videogo, not served by any Maven registry): a
// player of one camera channel that draws nothing. Live view and playback succeed at once when the
// player has an access token (their success message, 102 / 205, goes to the Handler; without a
// token 103 / 206 with an ErrorInfo of code 110002), and what they were asked to play is kept in
// EZOpenSDK's lastRealPlay / lastPlayback. The playback position (getOSDTime) runs with the clock
// from the start or seek time while playing, stops at the file's end, and holds while paused.
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;

public class EZPlayer {
    private final EZOpenSDK sdk;
    private final String deviceSerial;
    private final int cameraNo;
    private final String accessToken;
    private String verifyCode;
    private Handler handler;
    private SurfaceHolder surface;
    private boolean live;
    private boolean soundOn;
    private boolean talking;
    /** Playback: the file's range, the position at the last start/seek/pause, and since when it runs. */
    private long playbackStop = -1;
    private long position = -1;
    private long runningSince = -1;

    EZPlayer(EZOpenSDK sdk, String deviceSerial, int cameraNo, String accessToken) {
        this.sdk = sdk;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
        this.accessToken = accessToken;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSurfaceHold(SurfaceHolder surface) {
        this.surface = surface;
    }

    public void setPlayVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public boolean startRealPlay() {
        sdk.lastRealPlay = new EZOpenSDK.Request(deviceSerial, cameraNo, verifyCode, accessToken, -1, -1, null);
        live = hasToken();
        send(live ? 102 : 103);
        return true;
    }

    public boolean stopRealPlay() {
        live = false;
        talking = false;
        return true;
    }

    public boolean startPlayback(EZDeviceRecordFile file) {
        return startPlayback(file.getStartTime(), file.getStopTime());
    }

    public boolean startPlayback(Calendar start, Calendar stop) {
        sdk.lastPlayback = new EZOpenSDK.Request(deviceSerial, cameraNo, verifyCode, accessToken, start.getTimeInMillis(), stop.getTimeInMillis(), null);
        if (!hasToken()) {
            send(206);
            return true;
        }
        playbackStop = stop.getTimeInMillis();
        position = start.getTimeInMillis();
        runningSince = System.currentTimeMillis();
        send(205);
        return true;
    }

    public boolean stopPlayback() {
        position = -1;
        runningSince = -1;
        return true;
    }

    public boolean pausePlayback() {
        if (runningSince >= 0) {
            position = now();
            runningSince = -1;
        }
        return true;
    }

    public boolean resumePlayback() {
        if (position >= 0 && runningSince < 0) {
            runningSince = System.currentTimeMillis();
        }
        return true;
    }

    public boolean seekPlayback(Calendar time) {
        if (position >= 0) {
            position = Math.min(time.getTimeInMillis(), playbackStop);
            if (runningSince >= 0) {
                runningSince = System.currentTimeMillis();
            }
        }
        return true;
    }

    /** The playback position, or null when nothing is played back. */
    public Calendar getOSDTime() {
        if (position < 0) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now());
        return calendar;
    }

    public boolean stopLocalRecord() {
        return true;
    }

    public boolean openSound() {
        soundOn = true;
        return true;
    }

    public boolean closeSound() {
        soundOn = false;
        return true;
    }

    public boolean startVoiceTalk() {
        talking = live;
        return talking;
    }

    public boolean stopVoiceTalk() {
        talking = false;
        return true;
    }

    /** The current frame: the camera draws nothing, so a black 640x360 picture while live. */
    public Bitmap capturePicture() {
        return live ? Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888) : null;
    }

    public void release() {
        live = false;
        position = -1;
        runningSince = -1;
    }

    private long now() {
        if (runningSince < 0) {
            return position;
        }
        return Math.min(playbackStop, position + System.currentTimeMillis() - runningSince);
    }

    private boolean hasToken() {
        try {
            EZOpenSDK.checkToken(accessToken);
            return true;
        } catch (BaseException e) {
            return false;
        }
    }

    private void send(int what) {
        if (handler != null) {
            Object error = what == 103 || what == 206 ? new ErrorInfo(EZOpenSDK.ERROR_NO_TOKEN) : null;
            handler.sendMessage(handler.obtainMessage(what, error));
        }
    }
}
