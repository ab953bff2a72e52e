/*
 * Supplies the ReportView held by a ReportModule. get() forwards to provideReportRepository, which
 * reads getReportPresenter() and checks the result for null.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.report.ReportView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportRepositoryFactory implements Factory<ReportView> {
    private final ReportModule module;

    public ReportRepositoryFactory(ReportModule module) {
        this.module = module;
    }

    public static ReportRepositoryFactory create(ReportModule module) {
        return new ReportRepositoryFactory(module);
    }

    /**
     * If getReportPresenter() returns null, this throws NullPointerException with the given
     * message instead of passing null on.
     */
    public static ReportView provideReportRepository(ReportModule instance) {
        return Preconditions.checkNotNull(instance.getReportPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReportView get() {
        return provideReportRepository(module);
    }
}
