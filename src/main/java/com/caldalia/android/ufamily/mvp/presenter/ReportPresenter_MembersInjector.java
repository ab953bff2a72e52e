/*
 * Assigns the errorHandler field of a ReportPresenter after construction. injectMembers takes a
 * handler from the stored provider and passes it to injectErrorHandler, the same static setter
 * that ReportPresenter_Factory.get() calls.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportPresenter_MembersInjector implements MembersInjector<ReportPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public ReportPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector<ReportPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
        return new ReportPresenter_MembersInjector(errorHandlerProvider);
    }

    @Override
    public void injectMembers(ReportPresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    /**
     * Writes the package-visible field directly; repeated calls overwrite the previous handler.
     */
    public static void injectErrorHandler(ReportPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
