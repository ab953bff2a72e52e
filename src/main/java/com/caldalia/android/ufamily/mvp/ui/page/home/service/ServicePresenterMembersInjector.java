package com.caldalia.android.ufamily.mvp.ui.page.home.service;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ServicePresenterMembersInjector implements MembersInjector<ServicePresenter> {
    /**
     * Sets the presenter's errorHandler field after construction.
     */
    public static void injectErrorHandler(ServicePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
