package com.caldalia.android.ufamily.mvp.ui.page.home.service;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class KeeperServicePresenterMembersInjector implements MembersInjector<KeeperServicePresenter> {
    /**
     * Sets the presenter's errorHandler field after construction.
     */
    public static void injectErrorHandler(KeeperServicePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
