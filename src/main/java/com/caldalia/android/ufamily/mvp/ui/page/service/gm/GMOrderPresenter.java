/*
 * Loads the order list, the appointment order list and one order's detail from CommunityModel and
 * passes each result to GMOrderView. All three loads use the same chain: request from the model,
 * apply the schedulers from RxTransformers, bind the subscription to mRootView's lifecycle, then
 * deliver the success value to the matching show method. Errors are left to BaseObserver, which is
 * built with the view; nothing here handles them separately.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.GMOrderView;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMAppointmentOrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMOrderDetailResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMOrderResult;

public class GMOrderPresenter extends BasePresenter<CommunityModel, GMOrderView> {

    public GMOrderPresenter(CommunityModel model, GMOrderView rootView) {
        super(model, rootView);
    }


    public void loadOrders(int page, int pageSize) {
        // page and pageSize go to the model unchanged, so paging rules live in the model and its
        // caller.
        mModel.getOrders(page, pageSize)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<GMOrderResult>>(mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<GMOrderResult> resultBaseResp) {
                        // Only getList() is passed on, so the view receives just this page's items
                        // and decides itself whether to append or replace them.
                        mRootView.showOrders(resultBaseResp.getList());
                    }
                });
    }

    public void loadAppointmentOrders(int page, int pageSize) {
        mModel.getAppointmentOrders(page, pageSize)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<GMAppointmentOrderResult>>(mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<GMAppointmentOrderResult> resultBaseResp) {
                        // Same as loadOrders, but for appointment orders, and only the list is
                        // forwarded.
                        mRootView.showAppointmentOrders(resultBaseResp.getList());
                    }
                });
    }

    public void loadOrderDetail(int orderId) {
        mModel.getOrderDetail(orderId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<GMOrderDetailResult>(mRootView) {
                    @Override
                    public void onSuccess(@NonNull GMOrderDetailResult result) {
                        // The whole detail result goes to the view unchanged.
                        mRootView.showOrderDetail(result);
                    }
                });
    }

}
