package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import h.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyHouseOuLuPresenter_MembersInjector implements b<MyHouseOuLuPresenter> {


    /**
     * Sets errorHandler after construction, since the constructor does not take it.
     */
    public static void injectErrorHandler(MyHouseOuLuPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
