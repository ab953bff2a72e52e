package com.caldalia.android.ufamily.mvp.ui.page.home.service;

import h.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ServicePresenterMembersInjector implements b<ServicePresenter> {
    /**
     * Sets the presenter's errorHandler field after construction.
     */
    public static void injectErrorHandler(ServicePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
