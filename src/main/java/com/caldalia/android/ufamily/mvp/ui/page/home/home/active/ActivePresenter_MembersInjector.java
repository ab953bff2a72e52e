package com.caldalia.android.ufamily.mvp.ui.page.home.home.active;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ActivePresenter_MembersInjector implements MembersInjector<ActivePresenter> {
    /**
     * Assigns the field directly. A null errorHandler is stored as given.
     */
    public static void injectErrorHandler(ActivePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
