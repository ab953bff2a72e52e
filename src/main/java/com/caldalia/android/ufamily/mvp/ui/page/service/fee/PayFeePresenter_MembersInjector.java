/*
 * Sets the errorHandler field of a PayFeePresenter from a provider after the presenter has been
 * built.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.fee;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayFeePresenter_MembersInjector implements MembersInjector<PayFeePresenter> {
  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  public PayFeePresenter_MembersInjector(javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static dagger.MembersInjector<PayFeePresenter> create(javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    return new PayFeePresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(PayFeePresenter instance) {
    // The provider is asked once per injected presenter.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(PayFeePresenter instance, RxErrorHandler errorHandler) {
    // Writes the package-private field directly, which works because this class shares the
    // presenter's package.
    instance.errorHandler = errorHandler;
  }
}
