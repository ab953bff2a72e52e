/*
 * Sets the package-private errorHandler field of MyHouseOuLuPresenter from an RxErrorHandler
 * provider. injectMembers fetches one handler per call, and MyHouseOuLuPresenter_Factory.get also
 * uses the static injectErrorHandler.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyHouseOuLuPresenter_MembersInjector implements MembersInjector<MyHouseOuLuPresenter> {
    private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

    public MyHouseOuLuPresenter_MembersInjector(javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector<MyHouseOuLuPresenter> create(javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
        return new MyHouseOuLuPresenter_MembersInjector(errorHandlerProvider);
    }

    @Override
    public void injectMembers(MyHouseOuLuPresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
    }



    /**
     * Assigns directly, replacing any handler already set.
     */
    public static void injectErrorHandler(MyHouseOuLuPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
