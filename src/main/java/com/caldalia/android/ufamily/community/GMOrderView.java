/*
 * Declares a view for orders in three shapes: the order list, the appointment order list and one
 * order's detail. These match the types from CommunityModel's getOrders, getAppointmentOrders and
 * getOrderDetail.
 */
package com.caldalia.android.ufamily.community;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMAppointmentOrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMOrderDetailResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMOrderResult;

import java.util.List;

public interface GMOrderView extends IView {

    void showOrders(List<GMOrderResult> data);

    void showAppointmentOrders(List<GMAppointmentOrderResult> data);

    void showOrderDetail(GMOrderDetailResult result);

}
