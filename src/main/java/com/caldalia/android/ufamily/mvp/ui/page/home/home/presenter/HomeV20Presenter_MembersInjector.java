/*
 * Assigns the mErrorHandler field of a HomeV20Presenter, either from its provider in injectMembers
 * or from a given handler in the static method that HomeV20Presenter_Factory calls after
 * construction.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home.presenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeV20Presenter_MembersInjector implements MembersInjector<HomeV20Presenter> {
    private final javax.inject.Provider<RxErrorHandler> mErrorHandlerProvider;

    public HomeV20Presenter_MembersInjector(javax.inject.Provider<RxErrorHandler> mErrorHandlerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
    }

    public static MembersInjector<HomeV20Presenter> create(javax.inject.Provider<RxErrorHandler> mErrorHandlerProvider) {
        return new HomeV20Presenter_MembersInjector(mErrorHandlerProvider);
    }

    @Override
    public void injectMembers(HomeV20Presenter instance) {
        injectErrorHandler(instance, mErrorHandlerProvider.get());
    }

    /**
     * Plain field write with no null check, so the field must be reachable from this package.
     */
    public static void injectErrorHandler(HomeV20Presenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }
}
