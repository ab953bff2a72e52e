package com.caldalia.android.ufamily.mvp.ui.page.service.order;

import com.caldalia.android.ufamily.mvp.ui.page.order.OrderCreateView;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderModel2;


public final class OrderCreatePresenterFactory {
  /**
   * Builds a new presenter on every call. No instance is cached.
   */
  public static OrderCreatePresenter newOrderCreatePresenter(OrderModel2 model, OrderCreateView view) {
    return new OrderCreatePresenter(model, view);
  }
}
