/*
 * Sets MyAddressPresenter's errorHandler field from a provider. This happens either through
 * injectMembers on an existing instance or through the static injectErrorHandler, which the
 * factory calls directly.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.address;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyAddressPresenter_MembersInjector implements MembersInjector<MyAddressPresenter> {
  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  public MyAddressPresenter_MembersInjector(javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<MyAddressPresenter> create(javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    return new MyAddressPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(MyAddressPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only from within the presenter's
   * package.
   */
  public static void injectErrorHandler(MyAddressPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
