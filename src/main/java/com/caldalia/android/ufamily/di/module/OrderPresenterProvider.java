/*
 * Dagger factory for OrderEvaluateView. Each get() reads the presenter stored in one OrderModule
 * and returns it after a null check. It throws NullPointerException when the module was built with
 * any constructor other than the OrderEvaluateView one.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.order.OrderCreateView;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderEvaluateView;
import com.caldalia.android.ufamily.mvp.ui.page.order.IOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPresenterProvider implements Factory<OrderEvaluateView> {
  /**
   * Fixed at construction, so every get() reads from this same module instance.
   */
  private final OrderModule orderModule;

  public OrderPresenterProvider(OrderModule orderModule) {
    this.orderModule = orderModule;
  }

  public static OrderPresenterProvider create(OrderModule orderModule) {
    return new OrderPresenterProvider(orderModule);
  }

  public static OrderEvaluateView provideOrderPresenter(OrderModule instance) {
    return Preconditions.checkNotNull(instance.getOrderPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderEvaluateView get() {
    // Nothing is cached here. Each call goes back to getOrderPresenter.
    return provideOrderPresenter(orderModule);
  }
}
