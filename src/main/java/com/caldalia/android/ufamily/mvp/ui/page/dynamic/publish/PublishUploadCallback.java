/*
 * Receives batch upload results for non-video posts. When all uploads finish, it joins each item's
 * normal URL with commas into the post's images and publishes through the subscriber's presenter.
 * Upload errors go back to the subscriber.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.publish;

import com.blankj.utilcode.util.LogUtils;
import com.caldalia.android.ufamily.error.UploadException;
import com.caldalia.android.ufamily.utils.upload.UploadListener;
import com.caldalia.android.ufamily.utils.upload.MediaItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

class PublishUploadCallback implements UploadListener {
    final UploadSubscriber subscriber;

    PublishUploadCallback(UploadSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onAllUploaded(List<MediaItem> list) {
        List<String> images = new ArrayList<>();
        for (MediaItem mediaItem : list) {
            images.add(mediaItem.getNormalUrl());
        }
        subscriber.params.setImages(images.stream().collect(Collectors.joining(",")));
        subscriber.presenter.publishDynamic(subscriber.params);
    }

    @Override
    public void onUploaded(MediaItem mediaItem) {

    }

    /**
     * The code and message are wrapped in an UploadException so the failure goes through the
     * subscriber's usual error path.
     */
    @Override
    public void onError(int i, String s) {
        // Nothing is published. The subscriber shows the failure and hides the loading.
        LogUtils.d("onError------------->" + i + ":" + s);
        subscriber.onError(new UploadException(i, s));
    }
}
