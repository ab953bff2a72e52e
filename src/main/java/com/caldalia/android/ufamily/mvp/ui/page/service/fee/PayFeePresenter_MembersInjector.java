package com.caldalia.android.ufamily.mvp.ui.page.service.fee;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayFeePresenter_MembersInjector implements MembersInjector<PayFeePresenter> {
  /**
   * Sets the package-private field that the request observers pass to BaseObserver.
   */
  public static void injectErrorHandler(PayFeePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
