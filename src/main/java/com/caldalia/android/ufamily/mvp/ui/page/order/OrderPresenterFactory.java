package com.caldalia.android.ufamily.mvp.ui.page.order;

import h.c.b;

/**
 * Static factory that creates an OrderPresenter from a model and a view.
 */
public final class OrderPresenterFactory implements b<OrderPresenter> {
    public static OrderPresenter create(OrderModel2 model, OrderView rootView) {
        return new OrderPresenter(model, rootView);
    }
}
