package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyHousePresenter_MembersInjector implements MembersInjector<MyHousePresenter> {


    /**
     * Sets the errorHandler that later requests pass to their observers.
     */
    public static void injectErrorHandler(MyHousePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
