/*
 * Finishes the evaluation flow once the proof images are uploaded. It joins the uploaded URLs into
 * one comma-separated string, stores it in the subscriber's params and submits the evaluation
 * through the presenter. If the upload fails, the error is shown and reported to the view.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order;

import com.caldalia.android.ufamily.utils.upload.MediaItem;
import com.caldalia.android.ufamily.utils.upload.UploadListener;

import java.util.List;

class EvaluateProofCallback implements UploadListener {
    private final EvaluateProofSubscriber subscriber;

    EvaluateProofCallback(EvaluateProofSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onUploaded(MediaItem item) {

    }

    @Override
    public void onAllUploaded(List<MediaItem> items) {
        // URLs are joined in list order, so items A, B and C give "urlA,urlB,urlC", and an empty
        // list gives an empty string.
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (MediaItem item : items) {
            if (!first) {
                builder.append(",");
            }
            first = false;
            builder.append(item.getNormalUrl());
        }
        subscriber.params.setImg(builder.toString());
        subscriber.presenter.submitEvaluation(subscriber.params);
    }

    @Override
    public void onError(int code, String message) {
        subscriber.presenter.getOrderView().showMessage(code + ":" + message);
        // Uses task code 6, the same code that the observer in OrderPresenter.submitEvaluation is
        // given.
        subscriber.presenter.getOrderView().onTaskErr(6);
    }
}
