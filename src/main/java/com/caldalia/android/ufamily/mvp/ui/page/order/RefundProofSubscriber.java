/*
 * Receives the upload token from OrderPresenter.refundWithProof and uses it to start a batch
 * upload of the proof images. It attaches a RefundProofCallback, which reads the presenter and
 * params back from this object to finish the refund.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.mvp.http.entity.params.OrderRefundParams;
import com.caldalia.android.ufamily.utils.upload.UploadHelper;

import java.util.List;

class RefundProofSubscriber extends BaseObserver<String> {
    /**
     * These fields are package-visible so that RefundProofCallback can read them directly.
     */
    final OrderPresenter presenter;
    final List proofImages;
    final OrderRefundParams params;

    RefundProofSubscriber(OrderPresenter presenter, IView baseView, List proofImages, OrderRefundParams params) {
        super(baseView);
        this.presenter = presenter;
        this.proofImages = proofImages;
        this.params = params;
    }

    @Override
    public void onSuccess(@NonNull String token) {
        UploadHelper.getInstance().uploadBatch(proofImages, token, new RefundProofCallback(this));
    }
}
