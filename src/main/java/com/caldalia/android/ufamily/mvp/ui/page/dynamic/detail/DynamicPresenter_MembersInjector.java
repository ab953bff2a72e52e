/*
 * Sets the presenter's package-visible errorHandler field; the factory calls it after construction
 * and before returning the presenter.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicPresenter_MembersInjector {
  public static void injectErrorHandler(DynamicPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
