/*
 * Sets EvaluatePresenter's RxErrorHandler field. injectMembers does nothing, so the handler is set
 * only when EvaluatePresenter_Factory.get calls the static injectErrorHandler.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EvaluatePresenter_MembersInjector implements MembersInjector<EvaluatePresenter> {

  @Override
  public void injectMembers(EvaluatePresenter instance) {
    // The error handler is set by EvaluatePresenter_Factory through injectErrorHandler
  }

  public static void injectErrorHandler(EvaluatePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
