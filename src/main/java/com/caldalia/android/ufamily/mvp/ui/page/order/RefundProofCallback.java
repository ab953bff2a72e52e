/*
 * Completes the refund-with-proof flow. After the batch upload, it joins the uploaded URLs with
 * commas into the params' proof field and calls presenter.refund, which sends the request.
 * Single-item and error notifications take no action.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order;

import com.caldalia.android.ufamily.utils.upload.MediaItem;
import com.caldalia.android.ufamily.utils.upload.UploadListener;

import java.util.List;

class RefundProofCallback implements UploadListener {
    private final RefundProofSubscriber subscriber;

    RefundProofCallback(RefundProofSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onUploaded(MediaItem item) {
    }

    @Override
    public void onAllUploaded(List<MediaItem> items) {
        // URLs are joined in list order, so two items give "urlA,urlB".
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (MediaItem item : items) {
            if (!first) {
                builder.append(",");
            }
            first = false;
            builder.append(item.getNormalUrl());
        }
        subscriber.params.setProof(builder.toString());
        subscriber.presenter.refund(subscriber.params);
    }

    @Override
    public void onError(int code, String message) {
    }
}
