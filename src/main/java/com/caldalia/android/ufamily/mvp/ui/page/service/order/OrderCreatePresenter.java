/*
 * Runs the order screen's three network calls and hands each successful reply to the
 * OrderCreateView: the default address, the created order and the payment parameters. Each request
 * is composed with RxTransformers.applySchedulers and bound to the view's lifecycle, and its
 * result goes to a BaseObserver built with errorHandler and the view. The activity chains the
 * calls: showCreatedOrder triggers payOrder, and showPayResult starts the payment SDK.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.order;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.params.OrderCreateParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.OrderPayParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderCreateResult;
import com.caldalia.android.ufamily.mvp.ui.page.order.IOrderModel;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderCreateView;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class OrderCreatePresenter extends BasePresenter<IOrderModel, OrderCreateView> {
    /**
     * Passed to every BaseObserver for error handling.
     */
    RxErrorHandler errorHandler;

    public OrderCreatePresenter(IOrderModel model, OrderCreateView rootView) {
        super(model, rootView);
    }

    /**
     * Method references used by loadDefaultAddress to show loading when the request is subscribed
     * and hide it after success, error or disposal.
     */
    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnFinally() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Does not toggle loading itself; the activity shows it at submit and hides it in
     * showPayResult.
     */
    public void createOrder(OrderCreateParams params) {
        mModel.createOrder(params).compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<OrderCreateResult>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull OrderCreateResult resp) {
                        mRootView.showCreatedOrder(resp);
                    }
                });
    }

    public void loadDefaultAddress() {
        mModel.listAddresses(1, 1)
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .doFinally(this::hideLoadingOnFinally)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<MyAddressResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<MyAddressResult> resp) {
                        // Only the first entry is considered, and only when it is flagged default;
                        // otherwise the activity keeps its pick prompt.
                        if (resp.getTotalCount() > 0) {
                            MyAddressResult address = resp.getList().get(0);
                            if (address != null && address.isDefault()) {
                                mRootView.showAddress(address);
                            }
                        }
                    }
                });
    }

    /**
     * The reply map is forwarded unchanged; the activity turns it into JSON for the selected
     * payment SDK.
     */
    public void payOrder(OrderPayParams params) {
        mModel.payOrder(params)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Map<String, Object>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull Map<String, Object> resp) {
                        mRootView.showPayResult(resp);
                    }
                });
    }
}
