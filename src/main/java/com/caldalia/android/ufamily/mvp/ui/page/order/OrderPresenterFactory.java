/*
 * Builds an OrderPresenter from a model and a view, with no other setup.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order;


public final class OrderPresenterFactory {
    public static OrderPresenter create(IOrderModel model, OrderView rootView) {
        return new OrderPresenter(model, rootView);
    }
}
