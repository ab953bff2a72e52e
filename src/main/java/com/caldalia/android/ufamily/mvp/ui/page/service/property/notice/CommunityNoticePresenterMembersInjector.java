/*
 * Fills the errorHandler field of a CommunityNoticePresenter that already exists, without going
 * through its constructor. injectMembers takes one RxErrorHandler from the provider on each call
 * and hands it to the static injectErrorHandler. That method writes the field directly, so the
 * field must stay reachable from this package.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.property.notice;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommunityNoticePresenterMembersInjector implements MembersInjector<CommunityNoticePresenter> {
  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  public CommunityNoticePresenterMembersInjector(javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static dagger.MembersInjector<CommunityNoticePresenter> create(javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    return new CommunityNoticePresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(CommunityNoticePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }


  public static void injectErrorHandler(CommunityNoticePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
