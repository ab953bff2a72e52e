/*
 * Sets rxErrorHandler on an existing FansPresenter; this must happen before any request, because
 * each observer receives the handler when the request starts.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.fans;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FansPresenter_MembersInjector {

  public static void injectRxErrorHandler(FansPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
