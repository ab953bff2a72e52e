/*
 * getFileDuration checks that the file exists and then hands its path to getPathDuration. That
 * method picks a network or local data source by the path's scheme, reads the duration metadata in
 * milliseconds and rounds it to seconds. Every failure comes out as an IOException.
 */
package com.caldalia.android.ufamily.utils;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Length of a voice clip in whole seconds, read from its metadata: a local file or a remote
 * address (http/https).
 */
public final class AudioDurationUtils {
    private AudioDurationUtils() {
    }

    public static int getFileDuration(File file) throws IOException {
        if (file == null || !file.isFile()) {
            throw new IOException("audio file not found: " + file);
        }
        return getPathDuration(file.getAbsolutePath());
    }

    public static int getPathDuration(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<>());
            } else {
                retriever.setDataSource(path);
            }
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (millis == null) {
                throw new IOException("no duration in " + path);
            }
            // Rounds to the nearest second: 2499 ms gives 2 and 2500 ms gives 3. A non-numeric
            // value throws NumberFormatException, which the catch below wraps as an IOException.
            return (int) Math.round(Long.parseLong(millis) / 1000.0);
        } catch (RuntimeException e) {
            throw new IOException("cannot read " + path, e);
        } finally {
            try {
                // Released in finally so the retriever is freed on success and on every failure.
                // Any error while releasing is swallowed so it cannot replace the result or the
                // original exception.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
