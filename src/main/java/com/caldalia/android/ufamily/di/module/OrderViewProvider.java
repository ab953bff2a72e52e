package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.order.OrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Reads the view from OrderModule on every get().
 */
public final class OrderViewProvider implements Factory<OrderContract.View> {
  private final OrderModule orderModule;

  public OrderViewProvider(OrderModule orderModule) {
    this.orderModule = orderModule;
  }

  public static OrderViewProvider create(OrderModule orderModule) {
    return new OrderViewProvider(orderModule);
  }

  /**
   * Throws NullPointerException unless the module was built with the View constructor and a
   * non-null view.
   */
  public static OrderContract.View provideOrderView(OrderModule instance) {
    return Preconditions.checkNotNull(instance.getOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderContract.View get() {
    return provideOrderView(orderModule);
  }
}
