package com.caldalia.android.ufamily.utils;

import android.content.Context;

/**
 * Shrinks a video before it is sent in chat. No transcoder is part of this build, so every
 * request answers failure with code -1; the chat screen then shows the message and sends nothing.
 */
public final class VideoCompressor {
    private static final VideoCompressor INSTANCE = new VideoCompressor();

    private VideoCompressor() {
    }

    public static VideoCompressor getInstance() {
        return INSTANCE;
    }

    public void transcode(Context context, String videoPath, int bitrate, TranscodeCallback callback) {
        callback.onFailed(-1, "视频压缩不可用");
    }

    public interface TranscodeCallback {
        void onFailed(int errCode, String errMsg);

        void onSuccess(String newPath);

        void onProgressUpdate(float percent);
    }
}
