package com.caldalia.android.ufamily.mvp.ui.page.home.home.active;

import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;

import h.c.b;

import k.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.ActiveModel;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.ActiveView;

/**
 * Builds a new ActivePresenter on every get() call. Nothing is cached, so each caller gets its own
 * instance.
 */
public final class ActivePresenter_Factory implements b<ActivePresenter> {
    private final a<ActiveModel> modelProvider;

    private final a<ActiveView> viewProvider;

    private final a<ActiveModel> mModelProvider;

    private final a<RxErrorHandler> errorHandlerProvider;

    public ActivePresenter_Factory(a<ActiveModel> modelProvider,
                                   a<ActiveView> viewProvider, a<ActiveModel> mModelProvider, a<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.mModelProvider = mModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static ActivePresenter_Factory create(a<ActiveModel> modelProvider,
                                                 a<ActiveView> viewProvider, a<ActiveModel> mModelProvider, a<RxErrorHandler> errorHandlerProvider) {
        return new ActivePresenter_Factory(modelProvider, viewProvider, mModelProvider, errorHandlerProvider);
    }

    /**
     * Creates a bare presenter with no member injection. Callers using it directly must set
     * errorHandler themselves.
     */
    public static ActivePresenter newInstance(ActiveModel model, ActiveView rootView) {
        return new ActivePresenter(model, rootView);
    }

    @Override
    public ActivePresenter get() {
        // The constructor only receives the model and view. errorHandler is assigned after
        // newInstance returns, so the constructor must not depend on it.
        ActivePresenter mPresenter = newInstance(modelProvider.get(), viewProvider.get());
        // This model comes from mModelProvider, which is separate from the constructor's
        // modelProvider.
        BasePresenter_MembersInjector.injectMModel(mPresenter, mModelProvider.get());
        ActivePresenter_MembersInjector.injectErrorHandler(mPresenter, errorHandlerProvider.get());
        return mPresenter;
    }
}
