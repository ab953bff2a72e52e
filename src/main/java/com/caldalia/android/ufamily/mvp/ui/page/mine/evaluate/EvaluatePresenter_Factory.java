/*
 * Builds EvaluatePresenter instances for Dagger. get() constructs the presenter from a model and a
 * view taken from their providers. It then sets the presenter's mModel field from a second model
 * provider, and its errorHandler through EvaluatePresenter_MembersInjector. Each get() call asks
 * all four providers again, so whether instances are shared depends on the providers passed in.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate;

import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.order.OrderEvaluateView;
import com.caldalia.android.ufamily.mvp.ui.page.order.IOrderModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EvaluatePresenter_Factory implements Factory<EvaluatePresenter> {
  /**
   * Supplies the model handed to the EvaluatePresenter constructor.
   */
  private final Provider<IOrderModel> modelProvider;

  private final Provider<OrderEvaluateView> viewProvider;

  /**
   * A second IOrderModel provider, separate from modelProvider. It feeds the mModel field
   * injection after construction.
   */
  private final Provider<IOrderModel> injectModelProvider;

  /**
   * Supplies the RxErrorHandler written into the presenter after it is constructed.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public EvaluatePresenter_Factory(Provider<IOrderModel> modelProvider,
      Provider<OrderEvaluateView> viewProvider, Provider<IOrderModel> injectModelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.injectModelProvider = injectModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static EvaluatePresenter_Factory create(Provider<IOrderModel> modelProvider,
      Provider<OrderEvaluateView> viewProvider, Provider<IOrderModel> injectModelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new EvaluatePresenter_Factory(modelProvider, viewProvider, injectModelProvider, errorHandlerProvider);
  }

  /**
   * Constructs the presenter without field injection. mModel and errorHandler keep whatever the
   * constructor left in them until get() sets them.
   */
  public static EvaluatePresenter newInstance(IOrderModel model, OrderEvaluateView view) {
    return new EvaluatePresenter(model, view);
  }

  @Override
  public EvaluatePresenter get() {
    // Field injection runs after the constructor returns, so the constructor cannot see the
    // injected values. The constructor's model and the injected mModel can be different objects if
    // the two model providers differ.
    EvaluatePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    BasePresenter_MembersInjector.injectMModel(instance, injectModelProvider.get());
    EvaluatePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
