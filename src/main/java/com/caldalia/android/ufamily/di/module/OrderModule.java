/*
 * Holds the views for the order pages and exposes them to the provider factories through getters.
 * It also returns an OrderModel as IOrderModel. Each of the three constructors sets only one
 * field, so the other two stay null and their providers throw NullPointerException.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.model.OrderModel;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderView;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderCreateView;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderEvaluateView;
import com.caldalia.android.ufamily.mvp.ui.page.order.IOrderModel;

public class OrderModule {

    /**
     * Set only by the OrderCreateView constructor.
     */
    private OrderCreateView orderView;

    /**
     * Set only by the OrderEvaluateView constructor.
     */
    private OrderEvaluateView orderPresenter;

    @ActivityScope
    public OrderCreateView getOrderView() {
        return orderView;
    }

    @ActivityScope
    public OrderEvaluateView getOrderPresenter() {
        return orderPresenter;
    }

    @ActivityScope
    public OrderView getOrderAdapter() {
        return orderAdapter;
    }

    /**
     * Set only by the OrderView constructor.
     */
    private OrderView orderAdapter;

    /**
     * The overload is picked from the argument's static type. A bare null argument needs a cast to
     * choose one.
     */
    public OrderModule(OrderCreateView orderView) {
        this.orderView = orderView;
    }

    public OrderModule(OrderView orderAdapter) {
        this.orderAdapter = orderAdapter;
    }

    public OrderModule(OrderEvaluateView orderPresenter) {
        this.orderPresenter = orderPresenter;
    }

    @ActivityScope
    public IOrderModel bindOrderContract(OrderModel model) {
        return model;
    }

}
