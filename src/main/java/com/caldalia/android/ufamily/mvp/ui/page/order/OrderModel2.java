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

/**
 * Data source for the order screens. Presenters compose each returned stream with schedulers and
 * lifecycle binding before subscribing.
 */
public interface OrderModel2 extends IModel {
    /**
     * Page arguments come first and status last. OrderPresenter.loadOrders reorders its own
     * arguments to match.
     */
    j.a.l_2<ListResp<OrderResult>> listOrders(int pageNum, int pageSize, int status);

    j.a.l_2<Integer> cancelOrderById(int orderId);

    j.a.l_2<ListResp<MyAddressResult>> listAddresses(int pageNum, int pageSize);

    j.a.l_2<OrderCreateResult> createOrder(OrderCreateParams params);

    j.a.l_2<ListResp<OrderEvaluateResult>> listEvaluations(int fileId, int pageNum, int pageSize);

    /**
     * This token is passed to UploadHelper.uploadBatch before any proof images are uploaded.
     */
    j.a.l_2<String> getUploadToken();

    j.a.l_2<HouseKeeperResult> getHousekeeper();

    j.a.l_2<Integer> urgeOrder(int orderId);

    j.a.l_2<Integer> submitEvaluation(OrderEvaluateParams params);

    /**
     * The result is an untyped map that goes on to the view's showPayResult.
     */
    j.a.l_2<Map<String, Object>> payOrder(OrderPayParams params);

    j.a.l_2<Integer> submitRefund(OrderRefundParams params);

    j.a.l_2<OrderDetailResult> getOrderDetail(int orderId);

    j.a.l_2<Integer> confirmReceipt(int orderId);

}
