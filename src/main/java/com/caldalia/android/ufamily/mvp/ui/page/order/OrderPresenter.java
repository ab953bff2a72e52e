/*
 * Drives the order screens. Each public method calls one IOrderModel operation, runs it through
 * RxTransformers.applySchedulers and a lifecycle binding to the view, then subscribes a
 * BaseObserver that forwards the result to OrderView. Several requests show a loading message when
 * subscribed and hide it in doFinally. evaluate and refundWithProof add a first step when proof
 * images are given: they fetch an upload token, and the proof subscriber and callback classes
 * upload the images and then call back into submitEvaluation or refund. The BaseObserver task
 * codes differ per operation: 1, 2, 4, 5 and 6.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.params.OrderEvaluateParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.OrderPayParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.OrderRefundParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.HouseKeeperResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderDetailResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderResult;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class OrderPresenter extends BasePresenter<IOrderModel, OrderView> {

    public OrderPresenter(IOrderModel model, OrderView rootView) {
        super(model, rootView);
    }

    // lets the upload callbacks reach the view
    OrderView getOrderView() {
        return mRootView;
    }

    /**
     * The loading helpers take a Disposable, or no argument, only so they fit as method references
     * for doOnSubscribe and doFinally; the Disposable is ignored.
     */
    private void showHandlingLoading(Disposable o) throws Exception {
        mRootView.showLoading("正在处理...");
    }

    private void showCancelLoading(Disposable o) throws Exception {
        mRootView.showLoading("正在取消...");
    }

    private void hideCancelLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showRequestLoading(Disposable o) throws Exception {
        mRootView.showLoading("正在请求...");
    }

    private void hideRequestLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showFetchLoading(Disposable o) throws Exception {
        mRootView.showLoading("正在请求...");
    }

    private void hideFetchLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void hideHousekeeperLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Unlike the other show helpers, this one calls showLoading with no message.
     */
    private void showHousekeeperLoading(Disposable o) throws Exception {
        mRootView.showLoading();
    }

    private void showSubmitLoading(Disposable o) throws Exception {
        mRootView.showLoading("正在提交");
    }

    private void hideSubmitLoading() throws Exception {
        mRootView.hideLoading();
    }


    /**
     * Payment has no loading indicator and no task code; showPayResult receives the map exactly as
     * returned.
     */
    public void payOrder(OrderPayParams params) {
        mModel.payOrder(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Map<String, Object>>(mRootView) {
                    @Override
                    public void onSuccess(@NonNull Map<String, Object> res) {
                        mRootView.showPayResult(res);
                    }
                });
    }

    public void refund(OrderRefundParams params) {
        // The loading message is shown on subscribe and hidden in doFinally, which runs whether
        // the request succeeds, fails or is disposed by the lifecycle binding.
        mModel.submitRefund(params)
                .doOnSubscribe(this::showSubmitLoading)
                .doFinally(this::hideSubmitLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                // second argument: task code reported back to the view
                .subscribe(new BaseObserver<Integer>(mRootView, 1) {
                    @Override
                    public void onSuccess(@NonNull Integer o) {
                        // On success the only action is to hide the loading indicator; the
                        // returned Integer is not used.
                        mRootView.hideLoading();
                    }

                });
    }

    /**
     * A null or empty proof list submits the evaluation directly. Otherwise submission waits for
     * the token and then for the batch upload to report all items. EvaluateProofCallback first
     * writes the joined URLs into the params' img field.
     */
    public void evaluate(OrderEvaluateParams params, List<String> proofImages) {
        if (proofImages == null || proofImages.size() == 0) {
            submitEvaluation(params);
        } else {
            // No loading indicator is shown while the token is fetched here.
            mModel.getUploadToken().compose(RxTransformers.applySchedulers())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new EvaluateProofSubscriber(this, mRootView, proofImages, params));
        }
    }


    /**
     * Follows the same two-path shape as evaluate, but the proof URLs go into the params' proof
     * field, and the final step is refund, which shows its own submit loading message.
     */
    public void refundWithProof(OrderRefundParams params, List<String> proofImages) {
        if (proofImages == null || proofImages.size() == 0) {
            refund(params);
        } else {
            mModel.getUploadToken()
                    .compose(RxTransformers.applySchedulers())
                    .doOnSubscribe(this::showHandlingLoading)
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new RefundProofSubscriber(this, mRootView, proofImages, params));
        }
    }

    /**
     * The success handler is empty, so the only effect visible in this method is the cancelling
     * message shown and hidden around the request.
     */
    public void cancelOrder(int orderId) {
        mModel.cancelOrderById(orderId)
                .doOnSubscribe(this::showCancelLoading)
                .doFinally(this::hideCancelLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(mRootView, 2) {
                    @Override
                    public void onSuccess(@NonNull Integer o) {

                    }
                });
    }

    /**
     * On success, a fixed message is shown to the user.
     */
    public void cancelRefund(int orderId) {
        mModel.cancelRefund(orderId)
                .doOnSubscribe(this::showRequestLoading)
                .doFinally(this::hideRequestLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(mRootView, 5) {
                    @Override
                    public void onSuccess(@NonNull Integer o) {
                        mRootView.showMessage("操作成功");
                    }
                });
    }

    /**
     * Deletion reuses the fetch loading message, and its success handler is empty.
     */
    public void deleteOrder(int orderId) {
        mModel.deleteOrder(orderId)
                .doOnSubscribe(this::showFetchLoading)
                .doFinally(this::hideFetchLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(mRootView, 4) {
                    @Override
                    public void onSuccess(@NonNull Integer o) {

                    }
                });
    }

    /**
     * Called both directly from evaluate and from EvaluateProofCallback after the upload. No
     * loading indicator is shown, and task code 6 matches the code EvaluateProofCallback reports
     * on upload error.
     */
    public void submitEvaluation(OrderEvaluateParams params) {
        mModel.submitEvaluation(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(mRootView, 6) {
                    @Override
                    public void onSuccess(@NonNull Integer o) {

                    }
                });
    }

    /**
     * The model expects pageNum, pageSize, status, so the arguments are reordered here; for
     * example, loadOrders(2, 1, 20) requests page 1 with size 20 and status 2. Only the list part
     * of the response reaches showOrders.
     */
    public void loadOrders(int status, int pageNum, int pageSize) {
        mModel.listOrders(pageNum, pageSize, status)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<OrderResult>>(mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<OrderResult> orderListResp) {
                        mRootView.showOrders(orderListResp.getList());
                    }
                });
    }


    /**
     * The housekeeper request shows loading without a message and hides it in doFinally.
     */
    public void loadHousekeeper() {
        mModel.getHousekeeper()
                .doOnSubscribe(this::showHousekeeperLoading)
                .doFinally(this::hideHousekeeperLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<HouseKeeperResult>(mRootView) {
                    @Override
                    public void onSuccess(@NonNull HouseKeeperResult houseKeeperResult) {
                        mRootView.showHousekeeper(houseKeeperResult);
                    }
                });
    }

    /**
     * The detail result is passed unchanged to the view, with no loading indicator.
     */
    public void loadOrderDetail(int orderId) {
        mModel.getOrderDetail(orderId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<OrderDetailResult>(mRootView) {
                    @Override
                    public void onSuccess(@NonNull OrderDetailResult detailResult) {
                        mRootView.showOrderDetail(detailResult);
                    }
                });
    }
}
