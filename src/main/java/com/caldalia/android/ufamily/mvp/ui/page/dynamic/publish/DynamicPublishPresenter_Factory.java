/*
 * Builds a DynamicPublishPresenter on each get() call. It constructs the presenter from a model
 * and a view, then sets the model again and the error handler through the members injectors. The
 * four providers are held from construction and read on every call, so each presenter gets
 * whatever the providers give at that time.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.publish;

import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.DynamicBaseView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicPublishPresenter_Factory implements Factory<DynamicPublishPresenter> {
    private final Provider<IDynamicModel> modelProvider;

    private final Provider<DynamicBaseView> viewProvider;

    /**
     * This is a second model provider. Its value goes to
     * BasePresenter_MembersInjector.injectMModel after the constructor has already received one
     * from modelProvider.
     */
    private final Provider<IDynamicModel> injectedModelProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public DynamicPublishPresenter_Factory(Provider<IDynamicModel> modelProvider, Provider<DynamicBaseView> viewProvider, Provider<IDynamicModel> injectedModelProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.injectedModelProvider = injectedModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static DynamicPublishPresenter_Factory create(Provider<IDynamicModel> modelProvider,
                                                         Provider<DynamicBaseView> viewProvider,
                                                         Provider<IDynamicModel> injectedModelProvider,
                                                         Provider<RxErrorHandler> errorHandlerProvider) {
        return new DynamicPublishPresenter_Factory(modelProvider, viewProvider, injectedModelProvider, errorHandlerProvider);
    }

    public static DynamicPublishPresenter newInstance(IDynamicModel model, DynamicBaseView rootView) {
        return new DynamicPublishPresenter(model, rootView);
    }

    @Override
    public DynamicPublishPresenter get() {
        // The presenter's errorHandler is unset until the last injection step, so the instance is
        // complete only when get() returns.
        DynamicPublishPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        BasePresenter_MembersInjector.injectMModel(instance, injectedModelProvider.get());
        DynamicPublishPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
