package com.caldalia.android.ufamily.mvp.ui.page.account.update;

import h.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserUpdatePresenterMembersInjector implements b<UserUpdatePresenter> {
  /**
   * errorHandler is not a constructor argument, so it is set here after construction.
   */
  public static void injectErrorHandler(UserUpdatePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
