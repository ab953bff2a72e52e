/*
 * Sets the presenter's rxErrorHandler field from a provider. This happens either through
 * injectMembers on an existing presenter or through the static helper that
 * OpinionPresenter_Factory calls directly.
 */
package com.caldalia.android.ufamily.mvp.ui.page.sys.opinion;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OpinionPresenter_MembersInjector implements MembersInjector<OpinionPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public OpinionPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(OpinionPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class is
   * in the same package.
   */
  public static void injectErrorHandler(OpinionPresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }
}
