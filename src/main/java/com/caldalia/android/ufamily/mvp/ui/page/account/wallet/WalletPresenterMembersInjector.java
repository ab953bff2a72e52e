/*
 * Sets the error-handler field of an existing WalletPresenter. injectMembers takes the handler
 * from its provider, and the static injectErrorHandler assigns one directly. The value is stored
 * as given, null included.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.wallet;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WalletPresenterMembersInjector implements dagger.MembersInjector<WalletPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public WalletPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(WalletPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(WalletPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
