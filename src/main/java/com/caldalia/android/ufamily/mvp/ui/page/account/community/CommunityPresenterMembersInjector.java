/*
 * Sets CommunityPresenter's errorHandler field from a provider. It does this either through
 * injectMembers or directly through the static injectErrorHandler that CommunityPresenterFactory
 * calls.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.community;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommunityPresenterMembersInjector
    implements MembersInjector<CommunityPresenter> {
  @Override
  public void injectMembers(CommunityPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CommunityPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static void injectErrorHandler(
      CommunityPresenter instance, RxErrorHandler errorHandler) {
    // Works only from the same package, because errorHandler is package-private.
    instance.errorHandler = errorHandler;
  }
}
