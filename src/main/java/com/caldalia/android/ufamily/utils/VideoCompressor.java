package com.caldalia.android.ufamily.utils;

import android.content.Context;

/**
 * Shrinks a video before it is sent (chat, posts, repairs, complaints). No transcoder is part of
 * this build, so every request hands the video on as it is: the callback's new path is the video's
 * own path.
 */
public final class VideoCompressor {
    private static final VideoCompressor INSTANCE = new VideoCompressor();

    private VideoCompressor() {
    }

    public static VideoCompressor getInstance() {
        return INSTANCE;
    }

    public void transcode(Context context, String videoPath, int bitrate, TranscodeCallback callback) {
        callback.onSuccess(videoPath);
    }

    public interface TranscodeCallback {
        void onFailed(int errCode, String errMsg);

        void onSuccess(String newPath);

        void onProgressUpdate(float percent);
    }
}
