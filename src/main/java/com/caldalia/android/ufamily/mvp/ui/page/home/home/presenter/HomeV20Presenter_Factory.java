/*
 * Builds HomeV20Presenter instances the same way the active presenter factory does, but with a
 * HomeView as the view. get() passes a model and a view from providers into the constructor, then
 * assigns the base model field and mErrorHandler on the new object. Both presenters therefore draw
 * on the same ActiveModel type.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home.presenter;

import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.ActiveModel;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.HomeView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeV20Presenter_Factory implements Factory<HomeV20Presenter> {
    private final Provider<ActiveModel> modelProvider;

    private final Provider<HomeView> viewProvider;

    /**
     * Feeds only the field set after construction; it can yield an object other than the one
     * modelProvider passed to the constructor.
     */
    private final Provider<ActiveModel> mModelProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public HomeV20Presenter_Factory(Provider<ActiveModel> modelProvider,
                                    Provider<HomeView> viewProvider, Provider<ActiveModel> mModelProvider,
                                    Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.mModelProvider = mModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static HomeV20Presenter_Factory create(Provider<ActiveModel> modelProvider,
                                                  Provider<HomeView> viewProvider, Provider<ActiveModel> mModelProvider,
                                                  Provider<RxErrorHandler> errorHandlerProvider) {
        return new HomeV20Presenter_Factory(
                modelProvider, viewProvider, mModelProvider, errorHandlerProvider);
    }

    /**
     * Static entry point that constructs the presenter without any field injection; a caller that
     * uses only this method gets a presenter whose base model and error handler fields are not set
     * here.
     */
    public static HomeV20Presenter newInstance(ActiveModel model, HomeView rootView) {
        return new HomeV20Presenter(model, rootView);
    }

    @Override
    public HomeV20Presenter get() {
        HomeV20Presenter mPresenter = newInstance(modelProvider.get(), viewProvider.get());
        BasePresenter_MembersInjector.injectMModel(mPresenter, mModelProvider.get());
        HomeV20Presenter_MembersInjector.injectErrorHandler(mPresenter, errorHandlerProvider.get());
        return mPresenter;
    }
}
