/*
 * Sets the package-private errorHandler field of a DynamicReportPresenter from outside its
 * constructor.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.report;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicReportPresenter_MembersInjector {

    public static void injectErrorHandler(DynamicReportPresenter instance,
                                          RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
