/*
 * Finishes setting up an existing RepairsPresenter by assigning its errorHandler field from the
 * provider, so the presenter must already be built before injectMembers runs. injectMembers reads
 * the provider on each call. The static injectErrorHandler performs the same assignment when the
 * handler is already at hand.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.repairs;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RepairsPresenter_MembersInjector implements MembersInjector<RepairsPresenter> {
  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  public RepairsPresenter_MembersInjector(javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static dagger.MembersInjector<RepairsPresenter> create(javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    return new RepairsPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(RepairsPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Injects the errorHandler field for {@link RepairsPresenter}.
   */
  public static void injectErrorHandler(RepairsPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
