package com.caldalia.android.ufamily.utils;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * File sizes and saving bitmaps (video covers) as JPEG files in the app's cache folder.
 */
public final class FileBitmapUtils {
    private FileBitmapUtils() {
    }

    /** The file's size in bytes; 0 when it does not exist. */
    public static long getFileLength(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }

    /**
     * Saves the bitmap as a JPEG under the cache folder with the given file name and returns the
     * file's path, or null when it could not be written.
     */
    public static String saveBitmap(Bitmap bitmap, String name) {
        File file = new File(Utils.getApp().getCacheDir(), name);
        if (bitmap == null || !ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
