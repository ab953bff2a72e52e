/*
 * Builds a ReportPresenter. get() constructs it from an IReportModel and a ReportView, then passes
 * a second IReportModel to BasePresenter_MembersInjector.injectMModel and an RxErrorHandler to
 * ReportPresenter_MembersInjector.injectErrorHandler. The constructor and create only store the
 * four providers, and each get() reads every provider once.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.report.IReportModel;
import com.caldalia.android.ufamily.report.ReportView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
    private final Provider<IReportModel> modelProvider;

    private final Provider<ReportView> rootViewProvider;

    /**
     * A separate provider from modelProvider for the same type, read only for the injectMModel
     * step after construction.
     */
    private final Provider<IReportModel> mModelProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public ReportPresenter_Factory(Provider<IReportModel> modelProvider,
                                   Provider<ReportView> rootViewProvider, Provider<IReportModel> mModelProvider,
                                   Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mModelProvider = mModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static ReportPresenter_Factory create(Provider<IReportModel> modelProvider,
                                                 Provider<ReportView> rootViewProvider, Provider<IReportModel> mModelProvider,
                                                 Provider<RxErrorHandler> errorHandlerProvider) {
        return new ReportPresenter_Factory(modelProvider, rootViewProvider, mModelProvider, errorHandlerProvider);
    }

    /**
     * Skips both injections, so the result has a null errorHandler until a caller injects it.
     */
    public static ReportPresenter newInstance(IReportModel model, ReportView rootView) {
        return new ReportPresenter(model, rootView);
    }

    @Override
    public ReportPresenter get() {
        // The order matters: the constructor runs before errorHandler is set, so a request started
        // inside the constructor would get a null handler.
        ReportPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        BasePresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
        ReportPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
