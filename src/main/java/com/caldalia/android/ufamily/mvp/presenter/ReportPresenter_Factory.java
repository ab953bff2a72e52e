package com.caldalia.android.ufamily.mvp.presenter;

import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.report.ReportModel2;
import com.caldalia.android.ufamily.report.ReportView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The model is requested twice, once for the constructor and once for injectMModel, from two
 * distinct providers.
 */
public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
    private final Provider<ReportModel2> modelProvider;

    private final Provider<ReportView> rootViewProvider;

    private final Provider<ReportModel2> mModelProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public ReportPresenter_Factory(Provider<ReportModel2> modelProvider,
                                   Provider<ReportView> rootViewProvider, Provider<ReportModel2> mModelProvider,
                                   Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mModelProvider = mModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static ReportPresenter_Factory create(Provider<ReportModel2> modelProvider,
                                                 Provider<ReportView> rootViewProvider, Provider<ReportModel2> mModelProvider,
                                                 Provider<RxErrorHandler> errorHandlerProvider) {
        return new ReportPresenter_Factory(modelProvider, rootViewProvider, mModelProvider, errorHandlerProvider);
    }

    public static ReportPresenter newInstance(ReportModel2 model, ReportView rootView) {
        return new ReportPresenter(model, rootView);
    }

    @Override
    public ReportPresenter get() {
        ReportPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        // Runs after construction, so where both write the same field the mModelProvider value
        // replaces the constructor's.
        BasePresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
        // Needed before submitReport or loadReportTypes, since both pass errorHandler to their
        // observers.
        ReportPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
