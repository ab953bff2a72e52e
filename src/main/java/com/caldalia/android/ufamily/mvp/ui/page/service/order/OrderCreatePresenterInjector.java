/*
 * Supplies the presenter's RxErrorHandler: injectMembers sets nothing itself, so the handler
 * reaches the presenter only when injectRxErrorHandler is called on it.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.order;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderCreatePresenterInjector implements MembersInjector<OrderCreatePresenter> {
  @Override
  public void injectMembers(OrderCreatePresenter instance) {
    // The error handler is set by DaggerOrderComponent through injectRxErrorHandler
  }

  public static void injectRxErrorHandler(OrderCreatePresenter instance, RxErrorHandler errorHandler) {
    // Writes the package-visible field directly, so a later call replaces any earlier handler.
    instance.errorHandler = errorHandler;
  }
}
