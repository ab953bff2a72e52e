package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyHouseOuLuPresenter_MembersInjector implements MembersInjector<MyHouseOuLuPresenter> {


    /**
     * Sets errorHandler after construction, since the constructor does not take it.
     */
    public static void injectErrorHandler(MyHouseOuLuPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
