/*
 * Sets the error handler field on an ActivePresenter, either from the stored provider through
 * injectMembers or from a caller-supplied value through the static helper, which the presenter
 * factory calls.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home.active;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ActivePresenter_MembersInjector implements MembersInjector<ActivePresenter> {
    private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

    public ActivePresenter_MembersInjector(javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector<ActivePresenter> create(javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
        return new ActivePresenter_MembersInjector(errorHandlerProvider);
    }

    @Override
    public void injectMembers(ActivePresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    /**
     * Writes the field directly, so the field must be visible in this package; a null handler is
     * stored as is.
     */
    public static void injectErrorHandler(ActivePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
