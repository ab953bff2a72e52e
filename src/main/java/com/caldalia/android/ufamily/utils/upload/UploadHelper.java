/*
 * Wraps QiniuUploader so each finished upload becomes a MediaItem whose type comes from the
 * caller's type number, and chains uploads for a batch: uploadNext starts a file only from the
 * success callback of the one before, collecting items into one shared list. Every upload passes a
 * null key, so the server names the file.
 */
package com.caldalia.android.ufamily.utils.upload;

import com.caldalia.android.ufamily.image.SubImageCallback;
import com.caldalia.android.ufamily.mvp.http.entity.bean.SubImageBean;
import com.caldalia.android.ufamily.utils.QiniuUploader;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads local files to Qiniu through QiniuUploader with a token from the server. Type values:
 * 0 image (e.g. a video cover), 1 voice, 2 video. A batch uploads the files one after another and
 * reports them together, in path order; the first failure stops it and is reported.
 */
public class UploadHelper {
    /**
     * Indexed by the type number; a number outside 0 to 2 keeps the type QiniuUploader set, which
     * is "image".
     */
    private static final String[] TYPES = {"image", "voice", "video"};

    private static volatile UploadHelper instance;

    /**
     * Double-checked locking on the volatile field creates the single instance once even when
     * threads race.
     */
    public static UploadHelper getInstance() {
        if (instance == null) {
            synchronized (UploadHelper.class) {
                if (instance == null) {
                    instance = new UploadHelper();
                }
            }
        }
        return instance;
    }

    public void uploadWithType(String path, String token, int type, UploadListener listener) {
        upload(path, token, type, new Done() {
            @Override
            public void onItem(MediaItem item) {
                listener.onUploaded(item);
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    public void uploadBatch(List<String> paths, String token, UploadListener listener) {
        // The paths are copied, so later changes to the caller's list don't shift a running batch;
        // an empty list reports onAllUploaded with no items before returning.
        uploadNext(new ArrayList<>(paths), 0, token, new ArrayList<>(), listener);
    }

    private void uploadNext(List<String> paths, int index, String token, List<MediaItem> done, UploadListener listener) {
        if (index >= paths.size()) {
            listener.onAllUploaded(done);
            return;
        }
        // Batch files always use type 0, so every item comes back as "image".
        upload(paths.get(index), token, 0, new Done() {
            @Override
            public void onItem(MediaItem item) {
                done.add(item);
                uploadNext(paths, index + 1, token, done, listener);
            }

            @Override
            public void onError(int code, String message) {
                // On failure no further file starts and the items already uploaded are never
                // reported.
                listener.onError(code, message);
            }
        });
    }

    private void upload(String path, String token, int type, Done done) {
        QiniuUploader.getInstance().upload(path, null, token, new SubImageCallback() {
            @Override
            public void onSubImageLoaded(SubImageBean bean) {
                MediaItem item = new MediaItem();
                item.setImgUrl(bean.getImgUrl());
                item.setType(type >= 0 && type < TYPES.length ? TYPES[type] : bean.getType());
                done.onItem(item);
            }

            @Override
            public void onError(int code, String message) {
                done.onError(code, message);
            }
        });
    }

    private interface Done {
        void onItem(MediaItem item);

        void onError(int code, String message);
    }
}
