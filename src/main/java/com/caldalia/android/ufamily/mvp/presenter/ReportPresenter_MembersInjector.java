package com.caldalia.android.ufamily.mvp.presenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Direct field write. It has to run before the presenter issues any request.
 */
public final class ReportPresenter_MembersInjector implements MembersInjector<ReportPresenter> {
    public static void injectErrorHandler(ReportPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
