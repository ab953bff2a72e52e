/*
 * Presenter for the fee pages: each request method asks CommunityModel for data, attaches the rx
 * transformers for threading and for the view's lifecycle, and hands the result to a
 * PropertyFeeView method through a BaseObserver. Each BaseObserver is built with errorHandler and
 * the view, so errorHandler must be injected before any request is made. Payment summaries, bill
 * lists and payment record lists each reach a different view method.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.fee;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.PropertyFeeView;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.requestbak.PayFeeCancelRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.PropertyFeeResult;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.PayFeeResult;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class PayFeePresenter extends BasePresenter<CommunityModel, PropertyFeeView> {

    /**
     * Set after construction by PayFeePresenter_MembersInjector, and package-private so that
     * injector can write it.
     */
    RxErrorHandler errorHandler;

    public PayFeePresenter(CommunityModel model, PropertyFeeView lceeView) {
        super(model, lceeView);
    }

    public void requestPropertyPayment(int communityId, Activity dialog) {
        // Same request as requestParkingPayment apart from the first argument, 1 here and 2 there,
        // and the view method that receives the map.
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

    public void requestParkingPayment(int communityId, Activity dialog) {
        // Parking figures go to showPaymentSummary rather than showPaymentStatistics.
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
     * The bills of the fee type (1 property, 2 parking). Results are tied to mRootView's lifecycle
     * through RxLifecycleUtils before the observer is subscribed.
     */
    public void loadPropertyFees(int type) {
        mModel.getPropertyFees(type)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .compose(RxTransformers.applySchedulers())
            .subscribe(new BaseObserver<List<PropertyFeeResult>>(errorHandler, mRootView) {
                @Override
                public void onSuccess(@NonNull List<PropertyFeeResult> datas) {
                    mRootView.showPropertyFees(datas);
                }
            });
    }

    /**
     * The payment records of a fee type (0 all, 1 property, 2 parking) paid in the month of
     * endDate (yyyy-MM-dd). Only filters with a value are sent: (0, null) sends "{}".
     */
    public void loadPayFeeRecords(int chargeType, String endDate) {
        // Built as JSON text so that absent filters are left out rather than sent as zero or
        // empty. For example, (2, a date) sends type and payTime, and a negative chargeType is
        // left out just like 0.
        JSONObject request = new JSONObject();
        try {
            if (chargeType > 0) {
                request.put("type", chargeType);
            }
            if (!StringUtils.isEmpty(endDate)) {
                request.put("payTime", endDate);
            }
        } catch (JSONException e) {
            // If put fails, the error is only printed and the request still goes out with the
            // fields added so far.
            e.printStackTrace();
        }
        mModel.getPayFeeRecords(request.toString())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .compose(RxTransformers.applySchedulers())
            .subscribe(new BaseObserver<ListResp<PayFeeResult>>(errorHandler, mRootView) {
                @Override
                public void onSuccess(@NonNull ListResp<PayFeeResult> records) {
                    // Only the list part of the paged response reaches the view.
                    mRootView.showPayFeeRecords(records.getList());
                }
            });
    }

    public void cancelPayFee(PayFeeCancelRequest request) {
    }
}
