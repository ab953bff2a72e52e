package com.caldalia.android.ufamily.utils.upload;

import java.util.List;

/**
 * Results of UploadHelper: onUploaded for a single file (uploadWithType), onAllUploaded with the
 * items in the order of the paths (uploadBatch), onError when an upload fails.
 */
public interface UploadListener {

    void onUploaded(MediaItem item);

    void onAllUploaded(List<MediaItem> items);

    void onError(int code, String message);
}
