package com.caldalia.android.ufamily.mvp.ui.page.home.home.presenter;

import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.ActiveModel;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.HomeView;

import h.c.b;

import k.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Same wiring as ActivePresenter_Factory, but for HomeV20Presenter with a HomeView. It also takes
 * ActiveModel as its model type.
 */
public final class HomeV20Presenter_Factory implements b<HomeV20Presenter> {
    private final a<ActiveModel> modelProvider;

    private final a<HomeView> viewProvider;

    private final a<ActiveModel> mModelProvider;

    private final a<RxErrorHandler> errorHandlerProvider;

    public HomeV20Presenter_Factory(a<ActiveModel> modelProvider,
                                    a<HomeView> viewProvider, a<ActiveModel> mModelProvider,
                                    a<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.mModelProvider = mModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static HomeV20Presenter_Factory create(a<ActiveModel> modelProvider,
                                                  a<HomeView> viewProvider, a<ActiveModel> mModelProvider,
                                                  a<RxErrorHandler> errorHandlerProvider) {
        return new HomeV20Presenter_Factory(
                modelProvider, viewProvider, mModelProvider, errorHandlerProvider);
    }

    /**
     * No injection happens here. mErrorHandler stays unset unless the caller assigns it.
     */
    public static HomeV20Presenter newInstance(ActiveModel model, HomeView rootView) {
        return new HomeV20Presenter(model, rootView);
    }

    @Override
    public HomeV20Presenter get() {
        // errorHandler is injected only after construction, so HomeV20Presenter's constructor must
        // not rely on mErrorHandler.
        HomeV20Presenter mPresenter = newInstance(modelProvider.get(), viewProvider.get());
        // The model given here comes from mModelProvider, separate from the modelProvider passed
        // to the constructor.
        BasePresenter_MembersInjector.injectMModel(mPresenter, mModelProvider.get());
        HomeV20Presenter_MembersInjector.injectErrorHandler(mPresenter, errorHandlerProvider.get());
        return mPresenter;
    }
}
