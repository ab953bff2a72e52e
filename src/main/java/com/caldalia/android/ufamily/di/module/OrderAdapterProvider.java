/*
 * Dagger factory for OrderView. Each get() reads the adapter stored in one OrderModule and returns
 * it after a null check. The module keeps the object passed to its constructor, so that same
 * object comes back on every call.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.order.OrderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderAdapterProvider implements Factory<OrderView> {
  /**
   * Fixed at construction, so every get() reads from this same module instance.
   */
  private final OrderModule orderModule;

  public OrderAdapterProvider(OrderModule orderModule) {
    this.orderModule = orderModule;
  }

  public static OrderAdapterProvider create(OrderModule orderModule) {
    return new OrderAdapterProvider(orderModule);
  }

  /**
   * Throws NullPointerException unless the module was built with the OrderView constructor and
   * a non-null adapter.
   */
  public static OrderView provideOrderAdapter(OrderModule instance) {
    return Preconditions.checkNotNull(instance.getOrderAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderView get() {
    // Nothing is cached here. Each call goes back to getOrderAdapter.
    return provideOrderAdapter(orderModule);
  }
}
