/*
 * Sets the errorHandler field of a RecycleVideoPresenter after construction. injectMembers reads
 * the stored provider and hands the value to the static injectErrorHandler, which
 * RecycleVideoPresenter_Factory.get() also calls directly.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecycleVideoPresenter_MembersInjector implements MembersInjector<RecycleVideoPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public RecycleVideoPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector<RecycleVideoPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
        return new RecycleVideoPresenter_MembersInjector(errorHandlerProvider);
    }

    @Override
    public void injectMembers(RecycleVideoPresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    /**
     * A plain field write, possible because the field is package-visible; a second call replaces
     * the handler.
     */
    public static void injectErrorHandler(RecycleVideoPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
