package com.caldalia.android.ufamily.mvp.ui.page.account.wallet;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WalletPresenterMembersInjector implements dagger.MembersInjector<WalletPresenter> {
  /**
   * errorHandler is not a constructor argument, so it is set here after construction.
   */
  public static void injectErrorHandler(WalletPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
