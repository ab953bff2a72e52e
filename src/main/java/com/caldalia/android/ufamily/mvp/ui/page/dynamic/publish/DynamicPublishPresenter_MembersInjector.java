/*
 * Sets the package-private errorHandler field of a DynamicPublishPresenter from outside its
 * constructor.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.publish;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicPublishPresenter_MembersInjector {

    public static void injectErrorHandler(DynamicPublishPresenter instance,
                                          RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
