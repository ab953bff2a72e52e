/*
 * Sets TopicPresenter's package-visible errorHandler field; TopicPresenter_Factory calls it right
 * after building the presenter.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TopicPresenter_MembersInjector {
  public static void injectErrorHandler(TopicPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
