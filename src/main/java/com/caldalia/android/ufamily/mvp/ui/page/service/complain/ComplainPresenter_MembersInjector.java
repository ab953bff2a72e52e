package com.caldalia.android.ufamily.mvp.ui.page.service.complain;

import h.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ComplainPresenter_MembersInjector implements b<ComplainPresenter> {

  /**
   * Sets errorHandler after construction. Requests need it in place before they subscribe.
   */
  public static void injectErrorHandler(ComplainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
