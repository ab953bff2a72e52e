/*
 * Creates MyHousePresenter through Dagger from providers for the model, the view and an
 * RxErrorHandler. get constructs the presenter and then injects mModel through BasePresenter's
 * members injector. It next injects errorHandler through MyHousePresenter_MembersInjector, while
 * newInstance skips both injections.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import com.caldalia.android.ufamily.mvp.ui.page.mine.IMineModel;
import com.caldalia.android.ufamily.mvp.ui.page.mine.MyHouseView;

import dagger.internal.Factory;

public final class MyHousePresenter_Factory implements Factory<MyHousePresenter> {
    private final javax.inject.Provider<IMineModel> modelProvider;

    private final javax.inject.Provider<MyHouseView> viewProvider;

    private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

    public MyHousePresenter_Factory(javax.inject.Provider<IMineModel> modelProvider, javax.inject.Provider<MyHouseView> viewProvider, javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Only wraps the three providers; nothing is fetched from them until get is called.
     */
    public static MyHousePresenter_Factory create(javax.inject.Provider<IMineModel> modelProvider, javax.inject.Provider<MyHouseView> viewProvider, javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider) {
        return new MyHousePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
    }


    /**
     * Builds with constructor arguments only, so errorHandler stays null unless injectErrorHandler
     * runs afterwards.
     */
    public static MyHousePresenter newInstance(IMineModel model, MyHouseView rootView) {
        return new MyHousePresenter(model, rootView);
    }

    @Override
    public MyHousePresenter get() {
        // Each call asks every provider again, so the bindings' scoping decides whether presenters
        // share a model or handler.
        MyHousePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
        MyHousePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
