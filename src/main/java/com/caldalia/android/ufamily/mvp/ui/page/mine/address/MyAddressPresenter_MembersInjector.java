package com.caldalia.android.ufamily.mvp.ui.page.mine.address;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyAddressPresenter_MembersInjector implements MembersInjector<MyAddressPresenter> {

  public MyAddressPresenter_MembersInjector() {
  }

  /**
   * Sets errorHandler after construction, since the presenter's constructor does not take it.
   */
  public static void injectErrorHandler(MyAddressPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
