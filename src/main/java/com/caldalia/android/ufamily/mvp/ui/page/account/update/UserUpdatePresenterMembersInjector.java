/*
 * Fills the error-handler field of an already built UserUpdatePresenter. injectMembers reads the
 * handler from its provider, while the static injectErrorHandler lets UserUpdatePresenterFactory
 * set it directly.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.update;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserUpdatePresenterMembersInjector implements MembersInjector<UserUpdatePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public UserUpdatePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(UserUpdatePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(UserUpdatePresenter instance, RxErrorHandler errorHandler) {
    // Assigns the field with no check, so a null handler is stored as is.
    instance.errorHandler = errorHandler;
  }
}
