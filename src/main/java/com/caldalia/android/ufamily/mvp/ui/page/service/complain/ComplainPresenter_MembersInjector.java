package com.caldalia.android.ufamily.mvp.ui.page.service.complain;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ComplainPresenter_MembersInjector implements MembersInjector<ComplainPresenter> {

  /**
   * Sets errorHandler after construction. Requests need it in place before they subscribe.
   */
  public static void injectErrorHandler(ComplainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
