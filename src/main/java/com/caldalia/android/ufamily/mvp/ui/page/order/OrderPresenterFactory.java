package com.caldalia.android.ufamily.mvp.ui.page.order;

import dagger.internal.Factory;

/**
 * Static factory that creates an OrderPresenter from a model and a view.
 */
public final class OrderPresenterFactory implements Factory<OrderPresenter> {
    public static OrderPresenter create(OrderModel2 model, OrderView rootView) {
        return new OrderPresenter(model, rootView);
    }
}
