/*
 * Callbacks that OrderPresenter uses to deliver order lists, an order detail, housekeeper info and
 * a payment map. Its loading, message and task-error calls come from IView.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.HouseKeeperResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderDetailResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderResult;

import java.util.List;
import java.util.Map;

public interface OrderView extends IView {
    void showOrders(List<OrderResult> orders);

    void showOrderDetail(OrderDetailResult orderDetailResult);

    void showHousekeeper(HouseKeeperResult result);

    void showPayResult(Map<String, Object> payment);

}
