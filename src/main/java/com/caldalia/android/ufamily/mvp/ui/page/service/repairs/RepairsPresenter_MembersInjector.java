package com.caldalia.android.ufamily.mvp.ui.page.service.repairs;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RepairsPresenter_MembersInjector implements MembersInjector<RepairsPresenter> {
  /**
   * Injects the errorHandler field for {@link RepairsPresenter}.
   */
  public static void injectErrorHandler(RepairsPresenter instance, RxErrorHandler errorHandler) {
    // Field injection after construction; errorHandler stays null until this runs.
    instance.errorHandler = errorHandler;
  }
}
