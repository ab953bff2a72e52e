/*
 * Declares the Retrofit endpoints for the user's service orders: listing by status, creating,
 * cancelling, deleting, viewing and paying, requesting or withdrawing refunds, and listing and
 * submitting evaluations. Each call yields an RxJava Observable that reaches the server only when
 * subscribed. GET calls address an order by an orderId query parameter. Create, pay, refund and
 * evaluation calls send a RequestBody the caller has already serialized. addOrder returns a typed
 * OrderCreateResult, while payOrder returns an untyped map whose keys the caller must look up.
 */
package com.caldalia.android.ufamily.api;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderCreateResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderDetailResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderEvaluateResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderResult;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The paged lists take primitive int page, pageSize and orderStatus, so a value is always sent for
 * each. The orderId methods take Integer, and Retrofit leaves a null orderId out of the query
 * rather than failing locally. State-changing operations such as cancelOrder, deleteOrder and
 * cancelRefund are issued as GET requests with only a query parameter and no body.
 */
public interface OrderService {

    /**
     * 查询订单列表
     * @param page
     * @param pageSize
     * @param orderStatus
     * @return
     */
    @GET("/order/app/serviceOrder/queryMyOrdersByStatus")
    io.reactivex.Observable<BaseListResp<OrderResult>> queryMyOrdersByStatus(@Query("page")int page,
                                                             @Query("pageSize")int pageSize,
                                                             @Query("orderStatus")int orderStatus);

    /**
     * 生成订单
     * @param bodys
     * @return
     */
    @POST("/order/app/serviceOrder/addOrder")
    io.reactivex.Observable<BaseObjResp<OrderCreateResult>> addOrder(@Body RequestBody bodys);

    /**
     * 取消订单
     * @param orderId
     * @return
     */
    @GET("/order/app/serviceOrder/cancelMyOrder")
    io.reactivex.Observable<BaseObjResp<Integer>> cancelOrder(@Query("orderId")Integer orderId);

    /**
     * 删除订单
     * @param orderId
     * @return
     */
    @GET("/order/app/serviceOrder/deleteMyOrder")
    io.reactivex.Observable<BaseObjResp<Integer>> deleteOrder(@Query("orderId")Integer orderId);

    /**
     * 订单详情
     */
    @GET("/order/app/serviceOrder/queryMyOrderInfoById")
    io.reactivex.Observable<BaseObjResp<OrderDetailResult>> queryOrderInfo(@Query("orderId")Integer orderId);

    /**
     * 订单支付
     */
    @POST("/order/app/serviceOrder/orderPay")
    io.reactivex.Observable<BaseObjResp<Map<String, Object>>> payOrder(@Body RequestBody bodys);

    /**
     * 取消退款申请
     * @param orderId
     * @return
     */
    @GET("/order/app/serviceOrder/cancelRefund")
    io.reactivex.Observable<BaseObjResp<Integer>> cancelRefund(@Query("orderId")Integer orderId);

    /**
     * 申请退款
     * @param bodys
     * @return
     */
    @POST("/order/app/serviceOrder/refund")
    io.reactivex.Observable<BaseObjResp<Integer>> refundOrder(@Body RequestBody bodys);

    /**
     * 待评价订单列表
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/order/app/userEvaluation/listNotEvaluatedOrders")
    io.reactivex.Observable<BaseListResp<OrderEvaluateResult>> listNotEvaluatedOrders(@Query("page")int page,
                                                                      @Query("pageSize")int pageSize);

    /**
     * 已评价订单列表
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/order/app/userEvaluation/listEvaluatedOrders")
    io.reactivex.Observable<BaseListResp<OrderEvaluateResult>> listEvaluatedOrders(@Query("page")int page,
                                                                   @Query("pageSize")int pageSize);

    /**
     * 提交评价
     * @param bodys
     * @return
     */
    @POST("/order/app/userEvaluation/addEvaluation")
    io.reactivex.Observable<BaseObjResp<Integer>> addEvaluation(@Body RequestBody bodys);
}
