/*
 * Dagger factory for OrderCreateView. Each get() reads the view stored in one OrderModule and
 * returns it after a null check. It throws NullPointerException unless the module was built with
 * the OrderCreateView constructor.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.order.OrderCreateView;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderEvaluateView;
import com.caldalia.android.ufamily.mvp.ui.page.order.IOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderViewProvider implements Factory<OrderCreateView> {
  /**
   * Fixed at construction, so every get() reads from this same module instance.
   */
  private final OrderModule orderModule;

  public OrderViewProvider(OrderModule orderModule) {
    this.orderModule = orderModule;
  }

  public static OrderViewProvider create(OrderModule orderModule) {
    return new OrderViewProvider(orderModule);
  }

  public static OrderCreateView provideOrderView(OrderModule instance) {
    return Preconditions.checkNotNull(instance.getOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderCreateView get() {
    // Nothing is cached here. Each call goes back to getOrderView.
    return provideOrderView(orderModule);
  }
}
