package com.caldalia.android.ufamily.utils;

import com.caldalia.android.ufamily.common.data.remote.QiniuConfig;
import com.caldalia.android.ufamily.image.SubImageCallback;
import com.caldalia.android.ufamily.mvp.http.entity.bean.SubImageBean;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * Uploads local files to Qiniu storage (zone from QiniuConfig) with a token from the server. The
 * callback is told the stored key, which SubImageBean turns into a CDN address.
 */
public class QiniuUploader {
    private static volatile QiniuUploader instance;

    private UploadManager uploadManager;

    public static QiniuUploader getInstance() {
        if (instance == null) {
            synchronized (QiniuUploader.class) {
                if (instance == null) {
                    instance = new QiniuUploader();
                }
            }
        }
        return instance;
    }

    private synchronized UploadManager uploadManager() {
        if (uploadManager == null) {
            uploadManager = new UploadManager(new Configuration.Builder()
                    .zone(QiniuConfig.uploadZone)
                    .useHttps(QiniuConfig.useHttps)
                    .build());
        }
        return uploadManager;
    }

    /**
     * Uploads the file at path under key (an empty or null key lets the server name it). The
     * callback runs on the main thread with the key the server stored the file under.
     */
    public void upload(String path, String key, String token, SubImageCallback callback) {
        String uploadKey = key == null || key.isEmpty() ? null : key;
        uploadManager().put(path, uploadKey, token, (storedKey, info, response) -> {
            if (info.isOK()) {
                SubImageBean bean = new SubImageBean();
                String name = response != null ? response.optString("key", storedKey) : storedKey;
                bean.setImgUrl(name);
                bean.setType("image");
                callback.onSubImageLoaded(bean);
            } else {
                callback.onError(info.statusCode, info.error);
            }
        }, null);
    }
}
