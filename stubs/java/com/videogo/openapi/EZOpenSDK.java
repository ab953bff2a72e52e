// Stand-in for the EZVIZ (Ezviz) EZOpenSDK (com.videogo, not served by any Maven registry). There
// is no EZVIZ cloud and no camera here; this is a plain camera on this device that lets the app's
// own code run:
// - the access token the app sets is kept and handed to each player it creates; a player without
//   one fails to play (error 110002, as the SDK reports a missing token);
// - live view and playback "play" at once (their success message goes to the player's Handler),
//   draw nothing, and remember what they were asked to play: lastRealPlay / lastPlayback hold the
//   device serial, channel, verify code, token and (playback) time range, lastPtz the last pan/tilt
//   command, lastSearch the last recording search, so that a test can check the app's values;
// - every camera records around the clock in files of one hour (starting on the hour); its memory
//   card keeps the last CARD_HOURS whole hours, which searchRecordFileFromDevice lists.
package com.videogo.openapi;

import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants.EZPTZAction;
import com.videogo.openapi.EZConstants.EZPTZCommand;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EZOpenSDK {
    /** Whole hours of recordings a camera's memory card keeps. */
    public static final int CARD_HOURS = 48;
    /** The SDK's error code for a call made without a valid access token. */
    public static final int ERROR_NO_TOKEN = 110002;

    private static final EZOpenSDK INSTANCE = new EZOpenSDK();

    /** One thing a camera was asked to do: which device and channel, with what codes and times. */
    public static final class Request {
        public final String deviceSerial;
        public final int cameraNo;
        public final String verifyCode;
        public final String accessToken;
        /** The time range asked for (playback, search), in milliseconds; -1 when there is none. */
        public final long startMillis;
        public final long stopMillis;
        /** The pan/tilt command and action (controlPTZ only). */
        public final String command;

        Request(String deviceSerial, int cameraNo, String verifyCode, String accessToken, long startMillis, long stopMillis, String command) {
            this.deviceSerial = deviceSerial;
            this.cameraNo = cameraNo;
            this.verifyCode = verifyCode;
            this.accessToken = accessToken;
            this.startMillis = startMillis;
            this.stopMillis = stopMillis;
            this.command = command;
        }
    }

    private volatile String accessToken;
    public volatile Request lastRealPlay;
    public volatile Request lastPlayback;
    public volatile Request lastSearch;
    public volatile Request lastPtz;

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /** A player for the device's channel (null without a device serial). */
    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        if (deviceSerial == null || deviceSerial.isEmpty()) {
            return null;
        }
        return new EZPlayer(this, deviceSerial, cameraNo, accessToken);
    }

    public void releasePlayer(EZPlayer player) {
        if (player != null) {
            player.release();
        }
    }

    /** Turns the camera; remembered in lastPtz. */
    public boolean controlPTZ(String deviceSerial, int cameraNo, EZPTZCommand command, EZPTZAction action, int speed) throws BaseException {
        checkToken(accessToken);
        lastPtz = new Request(deviceSerial, cameraNo, null, accessToken, -1, -1, command + " " + action + " " + speed);
        return true;
    }

    /** The recordings on the camera's card that lie within start..end, oldest first. */
    public List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int cameraNo, Calendar start, Calendar end) throws BaseException {
        checkToken(accessToken);
        lastSearch = new Request(deviceSerial, cameraNo, null, accessToken, start.getTimeInMillis(), end.getTimeInMillis(), null);
        Calendar hour = Calendar.getInstance();
        hour.set(Calendar.MINUTE, 0);
        hour.set(Calendar.SECOND, 0);
        hour.set(Calendar.MILLISECOND, 0);
        hour.add(Calendar.HOUR_OF_DAY, -CARD_HOURS);
        List<EZDeviceRecordFile> files = new ArrayList<>();
        for (int i = 0; i < CARD_HOURS; i++) {
            Calendar from = (Calendar) hour.clone();
            hour.add(Calendar.HOUR_OF_DAY, 1);
            Calendar to = (Calendar) hour.clone();
            if (!from.before(start) && !to.after(end)) {
                EZDeviceRecordFile file = new EZDeviceRecordFile();
                file.setStartTime(from);
                file.setStopTime(to);
                files.add(file);
            }
        }
        return files;
    }

    static void checkToken(String token) throws BaseException {
        if (token == null || token.isEmpty()) {
            throw new BaseException("accessToken invalid", ERROR_NO_TOKEN);
        }
    }
}
