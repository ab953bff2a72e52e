package com.caldalia.android.ufamily.utils;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The picker leaves realPath empty for some items (e.g. on older systems); those get their path
 * as the real path so that callers can read getRealPath() for every item.
 */
public final class LocalMediaUtils {
    private LocalMediaUtils() {
    }

    public static void fixRealPaths(List<LocalMedia> media) {
        if (media == null) return;
        for (LocalMedia item : media) {
            if (TextUtils.isEmpty(item.getRealPath())) {
                item.setRealPath(item.getPath());
            }
        }
    }
}
