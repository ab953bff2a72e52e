/*
 * Order-related network calls, each built the same way: ask the repository manager for a Retrofit
 * service interface, call one endpoint and compose an RxTransformers step onto the result. Calls
 * that only report an outcome go through checkCode and return Integer, while queries go through
 * extractData and return the typed payload. Request bodies are JSON made from parameter objects by
 * fastjson, except in submitRefund, which uses Gson through GsonUtils. Housekeeper and address
 * lookups use HouseApi, the upload token uses QiniuTokenApi, and the remaining calls use
 * OrderService.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.blankj.utilcode.util.GsonUtils;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.api.HouseApi;
import com.caldalia.android.ufamily.api.OrderService;
import com.caldalia.android.ufamily.api.QiniuTokenApi;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.params.OrderCreateParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.OrderEvaluateParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.OrderPayParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.OrderRefundParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.HouseKeeperResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderCreateResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderDetailResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderEvaluateResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderResult;
import com.caldalia.android.ufamily.mvp.ui.page.order.IOrderModel;

import java.util.Map;

public class OrderModel extends BaseModel implements IOrderModel {

    public OrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public io.reactivex.Observable<Integer> cancelRefund(int orderId) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .cancelRefund(orderId)
                .compose(RxTransformers.checkCode());
    }

    /**
     * The params object becomes the whole JSON body through fastjson, which reads bean getters, so
     * a field without a getter is left out of the request.
     */
    @Override
    public io.reactivex.Observable<Integer> submitEvaluation(OrderEvaluateParams params) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .addEvaluation(getRequestBody(com.alibaba.fastjson.JSON.toJSONString(params)))
                .compose(RxTransformers.checkCode());
    }


    /**
     * Fetches one order by id, and extractData hands back only the OrderDetailResult.
     */
    @Override
    public io.reactivex.Observable<OrderDetailResult> getOrderDetail(int orderId) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .queryOrderInfo(orderId)
                .compose(RxTransformers.extractData());
    }

    /**
     * Type 2 (as EvaluatePresenter.loadEvaluated sends) selects the evaluated list; every other value,
     * including 1 (loadPending), falls through to the unevaluated list.
     */
    @Override
    public io.reactivex.Observable<ListResp<OrderEvaluateResult>> listEvaluations(int page, int pageSize, int type) {
        if (type == 2) {
            return mRepositoryManager.obtainRetrofitService(OrderService.class)
                    .listEvaluatedOrders(page, pageSize)
                    .compose(RxTransformers.extractData());
        } else {
            return mRepositoryManager.obtainRetrofitService(OrderService.class)
                    .listNotEvaluatedOrders(page, pageSize)
                    .compose(RxTransformers.extractData());
        }
    }

    /**
     * Builds the body from params with fastjson, as submitEvaluation does, but unwraps the
     * response into OrderCreateResult with extractData instead of returning a status Integer.
     */
    @Override
    public io.reactivex.Observable<OrderCreateResult> createOrder(OrderCreateParams params) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .addOrder(getRequestBody(com.alibaba.fastjson.JSON.toJSONString(params)))
                .compose(RxTransformers.extractData());
    }

    /**
     * Gson reads fields, while the fastjson used for the other bodies here reads getters, so the
     * two libraries can write different JSON for the same class and switching this one can change
     * what is sent.
     */
    @Override
    public io.reactivex.Observable<Integer> submitRefund(OrderRefundParams params) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .refundOrder(getRequestBody(GsonUtils.toJson(params)))
                .compose(RxTransformers.checkCode());
    }

    /**
     * The payment payload comes back as an untyped Map, so callers read its keys by name.
     */
    @Override
    public io.reactivex.Observable<Map<String, Object>> payOrder(OrderPayParams params) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .payOrder(getRequestBody(com.alibaba.fastjson.JSON.toJSONString(params)))
                .compose(RxTransformers.extractData());
    }

    @Override
    public io.reactivex.Observable<Integer> deleteOrder(int orderId) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .deleteOrder(orderId)
                .compose(RxTransformers.checkCode());
    }

    /**
     * Uses HouseApi rather than OrderService, the same interface that listAddresses calls.
     */
    @Override
    public io.reactivex.Observable<HouseKeeperResult> getHousekeeper() {
        return mRepositoryManager.obtainRetrofitService(HouseApi.class)
                .getHouseKeeperHxName()
                .compose(RxTransformers.extractData());
    }

    /**
     * Does no checking or adjustment of page or pageSize before sending them.
     */
    @Override
    public io.reactivex.Observable<ListResp<MyAddressResult>> listAddresses(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(HouseApi.class)
                .getAddressPage(page, pageSize)
                .compose(RxTransformers.extractData());
    }

    @Override
    public io.reactivex.Observable<Integer> cancelOrderById(int orderId) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .cancelOrder(orderId)
                .compose(RxTransformers.checkCode());
    }

    /**
     * Makes the same QiniuTokenApi call as ServiceModel.getUploadToken, and the token arrives as a
     * plain String.
     */
    @Override
    public io.reactivex.Observable<String> getUploadToken() {
        return mRepositoryManager.obtainRetrofitService(QiniuTokenApi.class)
                .getQiniuToken()
                .compose(RxTransformers.extractData());
    }

    /**
     * states is passed straight through as the status filter for queryMyOrdersByStatus, with no
     * mapping done here.
     */
    @Override
    public io.reactivex.Observable<ListResp<OrderResult>> listOrders(int page, int pageSize, int states) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .queryMyOrdersByStatus(page, pageSize, states)
                .compose(RxTransformers.extractData());
    }


}
