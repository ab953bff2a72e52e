package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.model.OrderModel;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderAdapter;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderContract;

/**
 * Each constructor sets only one of view, adapter or presenter. The other two stay null, and their
 * providers throw NullPointerException on get().
 */
public class OrderModule {

    private OrderContract.View orderView;

    private OrderContract.Presenter orderPresenter;

    @ActivityScope
    public OrderContract.View getOrderView() {
        return orderView;
    }

    @ActivityScope
    public OrderContract.Presenter getOrderPresenter() {
        return orderPresenter;
    }

    @ActivityScope
    public OrderAdapter getOrderAdapter() {
        return orderAdapter;
    }

    private OrderAdapter orderAdapter;

    public OrderModule(OrderContract.View orderView) {
        this.orderView = orderView;
    }

    public OrderModule(OrderAdapter orderAdapter) {
        this.orderAdapter = orderAdapter;
    }

    public OrderModule(OrderContract.Presenter orderPresenter) {
        this.orderPresenter = orderPresenter;
    }

    /**
     * Independent of which constructor was used; returns the injected OrderModel as the Model.
     */
    @ActivityScope
    public OrderContract.Model bindOrderContract(OrderModel model) {
        return model;
    }

}
