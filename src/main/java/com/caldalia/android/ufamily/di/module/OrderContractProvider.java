/*
 * Dagger factory for IOrderModel. On each get() it pulls an OrderModel from its provider and
 * passes it through OrderModule.bindOrderContract. The bind result is discarded, and the model is
 * null-checked and returned. That is the same object, because the bind method returns its
 * argument.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.model.OrderModel;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderCreateView;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderEvaluateView;
import com.caldalia.android.ufamily.mvp.ui.page.order.IOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds IOrderModel to the OrderModel from orderModelProvider. That provider is called
 * again on every get().
 */
public final class OrderContractProvider implements Factory<IOrderModel> {
  private final OrderModule orderModule;
  /**
   * Queried once per get(). Whether successive results are new or shared objects depends only on
   * this provider.
   */
  private final Provider<OrderModel> orderModelProvider;

  public OrderContractProvider(OrderModule orderModule,
      Provider<OrderModel> orderModelProvider) {
    this.orderModule = orderModule;
    this.orderModelProvider = orderModelProvider;
  }

  public static OrderContractProvider create(OrderModule orderModule,
      Provider<OrderModel> orderModelProvider) {
    return new OrderContractProvider(orderModule, orderModelProvider);
  }

  public static IOrderModel provideOrderContract(OrderModule instance,
      OrderModel orderModel) {
    // Runs before the null check, so a null model still reaches the module first, and the
    // NullPointerException then comes from the next line.
    instance.bindOrderContract(orderModel);
    return Preconditions.checkNotNull(orderModel, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IOrderModel get() {
    // This class keeps no reference to the model it returns.
    return provideOrderContract(orderModule, orderModelProvider.get());
  }
}
