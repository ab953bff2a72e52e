/*
 * Builds an OrderCreatePresenter by passing the given model and view straight to its constructor.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.order;

import com.caldalia.android.ufamily.mvp.ui.page.order.OrderCreateView;
import com.caldalia.android.ufamily.mvp.ui.page.order.IOrderModel;


public final class OrderCreatePresenterFactory {
  public static OrderCreatePresenter newOrderCreatePresenter(IOrderModel model, OrderCreateView view) {
    return new OrderCreatePresenter(model, view);
  }
}
