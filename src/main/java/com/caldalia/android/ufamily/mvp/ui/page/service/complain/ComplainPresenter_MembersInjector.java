/*
 * Sets a ComplainPresenter's errorHandler field after construction. injectMembers reads one
 * RxErrorHandler from the provider and passes it to the static injectErrorHandler, which can also
 * be called directly. Because it assigns the field directly, the field must stay non-private and
 * in this package.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.complain;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ComplainPresenter_MembersInjector implements MembersInjector<ComplainPresenter> {
  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  public ComplainPresenter_MembersInjector(javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static dagger.MembersInjector<ComplainPresenter> create(javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    return new ComplainPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(ComplainPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }


  public static void injectErrorHandler(ComplainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
