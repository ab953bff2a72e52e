/*
 * Sets the presenter's errorHandler field; until it runs, follow and unfollow pass null to their
 * observers.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.about;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicAboutMePresenter_MembersInjector {
    public static void injectErrorHandler(DynamicAboutMePresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
