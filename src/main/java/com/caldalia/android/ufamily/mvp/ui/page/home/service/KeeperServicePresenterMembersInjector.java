/*
 * Sets the errorHandler field on a KeeperServicePresenter that already exists, after
 * KeeperServicePresenterFactory has constructed it. injectMembers takes a value from the provider
 * on each call and passes it to injectErrorHandler. injectErrorHandler writes the field directly,
 * so the field must stay visible from this package.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class KeeperServicePresenterMembersInjector implements MembersInjector<KeeperServicePresenter> {
    private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

    public KeeperServicePresenterMembersInjector(javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static dagger.MembersInjector<KeeperServicePresenter> create(javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
        return new KeeperServicePresenterMembersInjector(errorHandlerProvider);
    }

    @Override
    public void injectMembers(KeeperServicePresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    public static void injectErrorHandler(KeeperServicePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
