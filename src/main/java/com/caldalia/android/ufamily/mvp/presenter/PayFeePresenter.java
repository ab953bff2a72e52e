/*
 * Drives the pending-fee screen: it asks the model for open bills, payment details, past payments
 * and Alipay orders, and passes each result to the view. Each request is one Rx chain that binds
 * it to the view's lifecycle, sets schedulers, and unwraps the server response with handleResult
 * or handleStatus before a ResponseObserver built with errorHandler takes over. The Alipay path is
 * the only one that leaves Rx: once the order arrives, the SDK call runs on a new thread, and its
 * status leads either to a PayEvent or to a follow-up call to cancelPayFee.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.contract.PayFeeModel;
import com.caldalia.android.ufamily.core.contract.PayFeeView;
import com.caldalia.android.ufamily.core.http.observer.ResponseObserver;
import com.caldalia.android.ufamily.core.http.transformer.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayInfo;
import com.caldalia.android.ufamily.mvp.http.entity.event.PayResult;
import com.caldalia.android.ufamily.mvp.http.entity.request.PayFeeCancelRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.PayFeeListRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.PayFeeRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.AlipayResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.PayFeeListResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.PayFeeResult;

import h.a.j0.b;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待缴费界面逻辑
 */
@ActivityScope
public class PayFeePresenter extends BasePresenter<PayFeeModel, PayFeeView> {
    /**
     * Error handler given unchanged to each ResponseObserver below; it is read when a request is
     * subscribed, so it should be in place before the first call.
     */
    RxErrorHandler errorHandler;

    public PayFeePresenter(PayFeeModel model, PayFeeView view) {
        super(model, view);
    }

    /**
     * 加载待缴费账单列表
     *
     * @param req
     */
    public void loadPayFeeList(PayFeeListRequest req) {

        // Operators apply in the written order: lifecycle binding first, then observeOn, then
        // handleResult, so the server response is unwrapped downstream of the observeOn switch.
        mModel.getPayFeeList(req)
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.<ListResp<PayFeeListResult>>bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.<ListResp<PayFeeListResult>>handleResult())
                .subscribe(new ResponseObserver<ListResp<PayFeeListResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<PayFeeListResult> payFeeResults) {
                        // Only the list inside the ListResp reaches the view; any other fields of
                        // the wrapper stop here.
                        mRootView.showPayFeeList(payFeeResults.getList());
                    }

                    @Override
                    public void onFailure(@NonNull Throwable e) {
                        // The base onFailure runs first so the default error handling still
                        // happens, and then the view gets its own failure callback as well.
                        super.onFailure(e);
                        mRootView.onPayFeeListFailed();
                    }
                });
    }

    /**
     * 请求支付信息
     *
     * @param req
     */
    public void requestPayInfo(PayFeeRequest req, Activity activity) {
        // Only onSuccess is overridden, so any failure is left entirely to ResponseObserver's
        // default handling, and the PayInfo goes to the view as received.
        mModel.getPayInfo(req)
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.<PayInfo>bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.<PayInfo>handleResult())
                .subscribe(new ResponseObserver<PayInfo>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull PayInfo payInfo) {
                        mRootView.showPayInfo(payInfo);
                    }
                });
    }

    /**
     * 根据缴费类型和缴费时间加载缴费记录
     */
    public void loadPayFeeRecords(int chargeType, String endDate) {
        // Builds the filter as a JSON string with each key added only when it filters something:
        // chargeType 0 or below and a null or empty endDate are left out, so chargeType 3 with no
        // date gives {"type":3}, and no filters at all give {}.
        JSONObject request = new JSONObject();
        try {
            if (chargeType > 0) {
                request.put("type", chargeType);

            }
            if (!StringUtils.isEmpty(endDate)) {
                request.put("payTime", endDate);
            }
        } catch (JSONException e) {
            // A JSONException is only logged, and the request below is still sent with whatever
            // keys were added before it.
            e.printStackTrace();
        }

        // Unlike the other requests here, scheduling comes from applySchedulers after the
        // lifecycle binding, and the ResponseObserver is built without mRootView.
        mModel.getPayFeeRecords(request.toString())
                .compose(RxLifecycleUtils.<ListResp<PayFeeResult>>bindToLifecycle(mRootView))
                .compose(RxTransformers.<ListResp<PayFeeResult>>applySchedulers())
                .compose(RxTransformers.<ListResp<PayFeeResult>>handleResult())
                .subscribe(new ResponseObserver<ListResp<PayFeeResult>>(errorHandler) {
                    @Override
                    public void onSuccess(ListResp<PayFeeResult> payFeeResultListResp) {
                        mRootView.showPayFeeRecords(payFeeResultListResp.getList());
                    }
                });
    }

    /**
     * 阿里支付
     *
     * @param req
     */
    public void payByAlipay(PayFeeRequest req, final Activity activity) {
        mModel.getAlipayOrder(req)
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.<AlipayResult>bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.<AlipayResult>handleResult())
                .subscribe(new ResponseObserver<AlipayResult>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull AlipayResult alipayResult) {
                        // payV2 blocks the calling thread until the Alipay flow returns, which is
                        // why this Runnable gets its own Thread; it takes the order's sign string
                        // and gives back the raw result map that PayResult wraps to read the
                        // status.
                        Runnable payRunnable = () -> {
                            PayTask alipay = new PayTask(activity);
                            Map<String, String> result = alipay.payV2(alipayResult.getSign(), true);
                            PayResult payResult = new PayResult(result);
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if ("9000".equals(resultStatus)) {
                                // The view is not called from this thread; the outcome is wrapped
                                // in a PayEvent with a success flag, code 0 and a message.
                                EventBus.d().b(new PayEvent(true, 0, "支付成功"));
                            } else {
                                // 判断resultStatus 为非"9000"则代表可能支付失败
                                // "6001" 代表已取消
                                if ("6001".equals(resultStatus)) {
                                    // A cancelled payment produces no PayEvent; instead the
                                    // order's trade number starts cancelPayFee, whose own chain
                                    // reports through showMessage.
                                    cancelPayFee(new PayFeeCancelRequest(alipayResult.getTradeNo()));
                                } else {
                                    // Any other status, null included, counts as a failure event
                                    // with the same code 0.
                                    EventBus.d().b(new PayEvent(false, 0, "支付失败"));
                                }
                            }
                        };
                        // 在子线程中调起支付
                        Thread payThread = new Thread(payRunnable);
                        // The thread is not stored, so the lifecycle binding above no longer
                        // reaches the payment once payV2 starts.
                        payThread.start();
                    }
                });
    }

    /**
     * 取消订单
     */
    public void cancelPayFee(PayFeeCancelRequest request) {
        // This chain uses handleStatus rather than handleResult, the Integer it yields is not
        // read, and a success only shows a short message.
        mModel.cancelPayFee(request)
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.<Integer>bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.<Integer>handleStatus())
                .subscribe(new ResponseObserver<Integer>(errorHandler) {
                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        mRootView.showMessage("已取消");
                    }
                });
    }
}
