package com.caldalia.android.ufamily.mvp.ui.page.dynamic.publish;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.caldalia.android.ufamily.error.UploadException;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.DynamicBaseView;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.mvp.http.entity.params.DynamicPubParams;
import com.caldalia.android.ufamily.utils.upload.UploadListener;
import com.caldalia.android.ufamily.utils.upload.MediaItem;
import com.caldalia.android.ufamily.utils.upload.UploadHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Receives the upload token, uploads the media with it, then hands the resulting URLs to the
 * presenter's publishDynamic. PublishUploadCallback reads presenter and params, so these fields
 * stay package-visible.
 */
class UploadSubscriber extends BaseObserver<String> {
    final DynamicPublishPresenter presenter;
    final boolean isVideo;
    final DynamicPubParams params;
    final List paths;

    UploadSubscriber(DynamicPublishPresenter presenter,RxErrorHandler handler, DynamicBaseView view,
                     boolean isVideo, DynamicPubParams params, List paths) {
        // The view goes to the base observer, so a failed token request or upload is shown, the
        // loading is hidden and the view hears of it through onTaskErr.
        super(handler, view);
        this.presenter = presenter;
        this.isVideo = isVideo;
        this.params = params;
        this.paths = paths;
    }

    private void uploadImages(final DynamicPubParams params, final String token,final ObservableEmitter emitter) throws Exception {
        // Uploads the images named by params.getImages() with type 0 and emits each uploaded
        // item's normal URL. An upload error fails the stream, as in uploadVideo.
        new UploadHelper().uploadWithType(params.getImages(), token, 0, new UploadListener() {
            @Override
            public void onUploaded(MediaItem mediaItem) {
                emitter.onNext(mediaItem.getNormalUrl());
            }

            @Override
            public void onError(int code, String s) {
                emitter.tryOnError(new UploadException(code, s));
            }

            @Override
            public void onAllUploaded(List<MediaItem> data) {

            }
        });
    }

    private void uploadVideo(final List paths, final String token,final ObservableEmitter emitter) throws Exception {
        // Only the first path is uploaded, with type 2. paths must be non-empty or get(0) throws
        // IndexOutOfBoundsException.
        new UploadHelper().uploadWithType((String) paths.get(0), token, 2, new UploadListener() {
            @Override
            public void onUploaded(MediaItem mediaItem) {
                emitter.onNext(mediaItem.getNormalUrl());
            }

            @Override
            public void onError(int code, String s) {
                emitter.tryOnError(new UploadException(code, s));
            }

            @Override
            public void onAllUploaded(List<MediaItem> data) {

            }
        });
    }

    /**
     * The "image" and "video" map values overwrite those fields on params before publishing. A
     * missing key yields null.
     */
    private void publishWithMedia(DynamicPubParams params, Map map) throws Exception {
        LogUtils.d("json------------------------->" + GsonUtils.toJson(map));
        params.setImages((String) map.get("image"));
        params.setVideo((String) map.get("video"));
        presenter.publishDynamic(params);
    }

    /**
     * Marked for API 24 because the batch branch goes through PublishUploadCallback, which uses
     * java.util.stream.
     */
    @Override
    @RequiresApi(
            api = 24
    )
    public void onSuccess(@NonNull String s) {
        // In video mode the images and the first path are uploaded in two separate streams, and
        // their results are combined under the keys "image" and "video". The subscription is
        // handed to the presenter through addDispose. A failure goes to onError.
        if (isVideo) {
            Observable<String> imageOb = Observable.create(e -> {
                UploadSubscriber.this.uploadImages(params, s, e);
            });
            Observable<String> videoOb = Observable.create(e -> {
                UploadSubscriber.this.uploadVideo(paths, s, e);
            });
            presenter.addDispose(Observable.zip(imageOb, videoOb, (image, video) -> {
                Map map = new HashMap();
                map.put("image", image);
                map.put("video", video);
                return map;
            }).subscribe(map -> {
                this.publishWithMedia(params, map);
            }, e -> {
                LogUtils.e("e---------------->" + e.getMessage());
                onError(e);
            }));
        } else {
            // Otherwise all paths are uploaded as one batch, and PublishUploadCallback publishes
            // once the whole batch has finished.
            UploadHelper.getInstance().uploadBatch(paths, s, new PublishUploadCallback(this));
        }

    }
}
