/*
 * Builds ActivePresenter instances for dependency injection: get() takes a model and a view from
 * their providers and passes them to the constructor. It then sets the base presenter's model
 * field and the error handler field on the new object before returning it. Each get() call
 * constructs a new presenter but asks every provider again, so whether presenters share a model
 * depends on how those providers are scoped.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home.active;

import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.ActiveModel;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.ActiveView;

public final class ActivePresenter_Factory implements Factory<ActivePresenter> {
    private final Provider<ActiveModel> modelProvider;

    private final Provider<ActiveView> viewProvider;

    /**
     * A second ActiveModel source, used only for the field set after construction; it can hand out
     * a different object from the one modelProvider gives the constructor.
     */
    private final Provider<ActiveModel> mModelProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public ActivePresenter_Factory(Provider<ActiveModel> modelProvider,
                                   Provider<ActiveView> viewProvider, Provider<ActiveModel> mModelProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.mModelProvider = mModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static ActivePresenter_Factory create(Provider<ActiveModel> modelProvider,
                                                 Provider<ActiveView> viewProvider, Provider<ActiveModel> mModelProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new ActivePresenter_Factory(modelProvider, viewProvider, mModelProvider, errorHandlerProvider);
    }

    public static ActivePresenter newInstance(ActiveModel model, ActiveView rootView) {
        return new ActivePresenter(model, rootView);
    }

    @Override
    public ActivePresenter get() {
        // Construction comes first because the two injections below write fields on the finished
        // object.
        ActivePresenter mPresenter = newInstance(modelProvider.get(), viewProvider.get());
        BasePresenter_MembersInjector.injectMModel(mPresenter, mModelProvider.get());
        ActivePresenter_MembersInjector.injectErrorHandler(mPresenter, errorHandlerProvider.get());
        return mPresenter;
    }
}
