package com.caldalia.android.ufamily.mvp.ui.page.home.home.presenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeV20Presenter_MembersInjector implements MembersInjector<HomeV20Presenter> {
    /**
     * The field is mErrorHandler here, whereas ActivePresenter uses errorHandler.
     */
    public static void injectErrorHandler(HomeV20Presenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }
}
