/*
 * Fills the presenter's errorHandler field after construction. injectMembers reads the provider
 * once per call and hands the value to injectErrorHandler. That method writes the package-private
 * field directly, so this class must stay in the presenter's package.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.person;

import javax.inject.Provider;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonDynamicPresenter_MembersInjector implements MembersInjector<PersonDynamicPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public PersonDynamicPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public void injectMembers(PersonDynamicPresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    public static void injectErrorHandler(PersonDynamicPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
