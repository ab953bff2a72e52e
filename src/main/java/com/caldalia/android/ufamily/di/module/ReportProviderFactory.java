/*
 * Each get() asks modelProvider for a ReportModel. The static provideReport then turns a null
 * result from bindReportContract into a NullPointerException carrying the given message.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.report.IReportModel;
import com.caldalia.android.ufamily.mvp.model.ReportModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds IReportModel by taking a ReportModel from the provider and handing it to the module's
 * bindReportContract.
 */
public final class ReportProviderFactory implements Factory<IReportModel> {
    private final ReportModule module;

    private final Provider<ReportModel> modelProvider;

    public ReportProviderFactory(ReportModule module, Provider<ReportModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ReportProviderFactory create(ReportModule module, Provider<ReportModel> modelProvider) {
        return new ReportProviderFactory(module, modelProvider);
    }

    /**
     * Static, so a caller holding a module and a model can get the same checked result without
     * constructing the factory.
     */
    public static IReportModel provideReport(ReportModule instance, ReportModel model) {
        return Preconditions.checkNotNull(instance.bindReportContract(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IReportModel get() {
        // Java evaluates modelProvider.get() before provideReport runs, so a failure inside the
        // provider surfaces before bindReportContract is reached; the provider is queried again on
        // every call.
        return provideReport(module, modelProvider.get());
    }
}
