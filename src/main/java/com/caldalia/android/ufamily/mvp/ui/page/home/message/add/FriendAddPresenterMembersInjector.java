/*
 * Assigns the presenter's package-private errorHandler after the presenter has been constructed.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.message.add;


import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FriendAddPresenterMembersInjector {
  public static void injectErrorHandler(FriendAddPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
