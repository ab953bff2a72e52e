package com.caldalia.android.ufamily.mvp.ui.page.dynamic.about;

import h.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicAboutMePresenter_MembersInjector implements b<DynamicAboutMePresenter> {
    /**
     * Writes the field directly, which is why errorHandler is package-private and not private.
     */
    public static void injectErrorHandler(DynamicAboutMePresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
