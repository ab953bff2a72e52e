package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.order.OrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Reads the presenter from OrderModule on every get().
 */
public final class OrderPresenterProvider implements Factory<OrderContract.Presenter> {
  private final OrderModule orderModule;

  public OrderPresenterProvider(OrderModule orderModule) {
    this.orderModule = orderModule;
  }

  public static OrderPresenterProvider create(OrderModule orderModule) {
    return new OrderPresenterProvider(orderModule);
  }

  /**
   * Throws NullPointerException unless the module was built with the Presenter constructor and a
   * non-null presenter.
   */
  public static OrderContract.Presenter provideOrderPresenter(OrderModule instance) {
    return Preconditions.checkNotNull(instance.getOrderPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderContract.Presenter get() {
    return provideOrderPresenter(orderModule);
  }
}
