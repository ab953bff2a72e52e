/*
 * Declares the data operations behind the order pages; each returns an RxJava Observable.
 * OrderPresenter adds schedulers and a lifecycle binding to each one before subscribing. List
 * calls are paged by pageNum and pageSize. getUploadToken supplies the token that the proof
 * subscribers pass to the batch upload, and only after that upload does submitEvaluation or
 * submitRefund run.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order;

import com.caldalia.android.mcas.mvp.IModel;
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

import java.util.Map;

public interface IOrderModel extends IModel {
    /**
     * The parameter order here is pageNum, pageSize, status, while OrderPresenter.loadOrders takes
     * status first and reorders the arguments when it calls this.
     */
    io.reactivex.Observable<ListResp<OrderResult>> listOrders(int pageNum, int pageSize, int status);

    io.reactivex.Observable<Integer> cancelOrderById(int orderId);

    io.reactivex.Observable<ListResp<MyAddressResult>> listAddresses(int pageNum, int pageSize);

    io.reactivex.Observable<OrderCreateResult> createOrder(OrderCreateParams params);

    /**
     * Takes a fileId ahead of the paging arguments.
     */
    io.reactivex.Observable<ListResp<OrderEvaluateResult>> listEvaluations(int fileId, int pageNum, int pageSize);

    io.reactivex.Observable<String> getUploadToken();

    io.reactivex.Observable<HouseKeeperResult> getHousekeeper();

    io.reactivex.Observable<Integer> deleteOrder(int orderId);

    io.reactivex.Observable<Integer> submitEvaluation(OrderEvaluateParams params);

    /**
     * The payment result is an untyped map, which the presenter passes unchanged to the view's
     * showPayResult.
     */
    io.reactivex.Observable<Map<String, Object>> payOrder(OrderPayParams params);

    io.reactivex.Observable<Integer> submitRefund(OrderRefundParams params);

    io.reactivex.Observable<OrderDetailResult> getOrderDetail(int orderId);

    io.reactivex.Observable<Integer> cancelRefund(int orderId);

}
