/*
 * Receives the upload token requested by OrderPresenter.evaluate and uses it to start a batch
 * upload of the proof images. It hands over an EvaluateProofCallback, which later reads the
 * presenter and params back from this object to submit the evaluation.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.mvp.http.entity.params.OrderEvaluateParams;
import com.caldalia.android.ufamily.utils.upload.UploadHelper;

import java.util.List;

class EvaluateProofSubscriber extends BaseObserver<String> {
    /**
     * These fields are package-visible so that EvaluateProofCallback can read the presenter and
     * params directly.
     */
    final OrderPresenter presenter;
    final List proofImages;
    final OrderEvaluateParams params;

    EvaluateProofSubscriber(OrderPresenter presenter, IView baseView, List proofImages, OrderEvaluateParams params) {
        super(baseView);
        this.presenter = presenter;
        this.proofImages = proofImages;
        this.params = params;
    }

    @Override
    public void onSuccess(@NonNull String token) {
        UploadHelper.getInstance().uploadBatch(proofImages, token, new EvaluateProofCallback(this));
    }
}
