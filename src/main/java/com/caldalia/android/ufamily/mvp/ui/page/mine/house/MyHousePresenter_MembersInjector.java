/*
 * Sets the package-private errorHandler field of MyHousePresenter from an RxErrorHandler provider.
 * injectMembers fetches one handler per call, and MyHousePresenter_Factory.get also uses the
 * static injectErrorHandler.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyHousePresenter_MembersInjector implements MembersInjector<MyHousePresenter> {
    private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

    public MyHousePresenter_MembersInjector(javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector<MyHousePresenter> create(javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
        return new MyHousePresenter_MembersInjector(errorHandlerProvider);
    }

    @Override
    public void injectMembers(MyHousePresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
    }



    /**
     * Assigns directly, replacing any handler already set.
     */
    public static void injectErrorHandler(MyHousePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
