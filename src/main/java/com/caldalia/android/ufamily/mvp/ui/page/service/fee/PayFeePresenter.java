package com.caldalia.android.ufamily.mvp.ui.page.service.fee;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.PropertyFeeView;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.requestbak.PayFeeCancelRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.PropertyFeeResult;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads fee summaries and fee lists through CommunityModel and hands results to PropertyFeeView.
 * errorHandler must be injected before any request runs, because every observer receives it.
 */
public class PayFeePresenter extends BasePresenter<CommunityModel, PropertyFeeView> {

    RxErrorHandler errorHandler;

    public PayFeePresenter(CommunityModel model, PropertyFeeView lceeView) {
        super(model, lceeView);
    }

    /**
     * The first argument 1 asks for the property fee summary; the result goes to
     * showPaymentStatistics.
     */
    public void requestPropertyPayment(int communityId, Activity dialog) {
        mModel.getPaymentSummary(1, communityId, 1)
            .compose(RxTransformers.applySchedulers())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new BaseObserver<Map<String, Object>>(errorHandler, mRootView) {
                @Override
                public void onSuccess(@NonNull Map<String, Object> data) {
                    mRootView.showPaymentStatistics(data);
                }
            });
    }

    /**
     * Same request with 2 for parking. The result goes to showPaymentSummary, a different view
     * callback than the property variant uses.
     */
    public void requestParkingPayment(int communityId, Activity dialog) {
        mModel.getPaymentSummary(2, communityId, 1)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .compose(RxTransformers.applySchedulers())
            .subscribe(new BaseObserver<Map<String, Object>>(errorHandler, mRootView) {
                @Override
                public void onSuccess(@NonNull Map<String, Object> data) {
                    mRootView.showPaymentSummary(data);
                }
            });
    }

    /**
     * Results are tied to mRootView's lifecycle through RxLifecycleUtils before the observer is
     * subscribed.
     */
    public void loadPropertyFees() {
        mModel.getPropertyFees(1)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .compose(RxTransformers.applySchedulers())
            .subscribe(new BaseObserver<List<PropertyFeeResult>>(errorHandler, mRootView) {
                @Override
                public void onSuccess(@NonNull List<PropertyFeeResult> datas) {
                    mRootView.showPropertyFees(datas);
                }
            });
    }

    public void cancelPayFee(PayFeeCancelRequest request) {
    }
}
