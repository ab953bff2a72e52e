/*
 * Fills the errorHandler field of a ServicePresenter that is already constructed. injectMembers
 * takes a value from the provider on every call and passes it to injectErrorHandler. That method
 * assigns the field directly, so the field must stay reachable from this package.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ServicePresenterMembersInjector implements MembersInjector<ServicePresenter> {
    private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

    public ServicePresenterMembersInjector(javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static dagger.MembersInjector<ServicePresenter> create(javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
        return new ServicePresenterMembersInjector(errorHandlerProvider);
    }

    @Override
    public void injectMembers(ServicePresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    public static void injectErrorHandler(ServicePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
