package com.caldalia.android.ufamily.utils;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Records a voice clip from the microphone into an AAC file in the app's cache folder. While it
 * records, the listener hears the level (dB) and elapsed time every 100 ms; stopRecording ends the
 * clip and hands its path to onRecordFinished.
 */
public class AudioRecorder {
    private static final int TICK_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private AudioRecordListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) return;
            if (listener != null) {
                double ratio = recorder.getMaxAmplitude();
                double db = ratio > 1 ? 20 * Math.log10(ratio) : 0;
                listener.onRecording(db, SystemClock.elapsedRealtime() - startTime);
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public void setOnAudioStatusUpdateListener(AudioRecordListener listener) {
        this.listener = listener;
    }

    public void startRecording() {
        File dir = new File(Utils.getApp().getCacheDir(), "record");
        dir.mkdirs();
        filePath = new File(dir, System.currentTimeMillis() + ".aac").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
            handler.post(tick);
        } catch (Exception e) {
            recorder.release();
            recorder = null;
        }
    }

    /** Ends the clip; the listener gets its path. Does nothing when not recording. */
    public void stopRecording() {
        if (recorder == null) return;
        handler.removeCallbacks(tick);
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stopped right after starting: the file may be empty
        }
        recorder.release();
        recorder = null;
        if (listener != null) {
            listener.onRecordFinished(filePath);
        }
    }

    public String getFilePath() {
        return filePath;
    }

    public interface AudioRecordListener {
        void onRecording(double db, long time);

        void onRecordFinished(String filePath);
    }
}
