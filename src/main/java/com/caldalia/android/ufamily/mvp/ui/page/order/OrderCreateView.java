/*
 * View callbacks for an order creation screen: showing an address, the created order and a payment
 * result map.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderCreateResult;

import java.util.Map;

public interface OrderCreateView extends IView {
    void showAddress(MyAddressResult result);

    void showCreatedOrder(OrderCreateResult result);

    void showPayResult(Map<String, Object> payment);
}
