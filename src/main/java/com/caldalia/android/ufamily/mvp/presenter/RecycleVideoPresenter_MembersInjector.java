package com.caldalia.android.ufamily.mvp.presenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Direct field write. It has to run before the presenter issues any request.
 */
public final class RecycleVideoPresenter_MembersInjector implements MembersInjector<RecycleVideoPresenter> {
    public static void injectErrorHandler(RecycleVideoPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
