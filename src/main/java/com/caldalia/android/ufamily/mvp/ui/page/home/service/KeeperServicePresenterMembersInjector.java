package com.caldalia.android.ufamily.mvp.ui.page.home.service;

import h.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class KeeperServicePresenterMembersInjector implements b<KeeperServicePresenter> {
    /**
     * Sets the presenter's errorHandler field after construction.
     */
    public static void injectErrorHandler(KeeperServicePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
