package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import h.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyHousePresenter_MembersInjector implements b<MyHousePresenter> {


    /**
     * Sets the errorHandler that later requests pass to their observers.
     */
    public static void injectErrorHandler(MyHousePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
