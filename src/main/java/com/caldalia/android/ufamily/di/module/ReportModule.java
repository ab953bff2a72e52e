/*
 * Holds the ReportView passed at construction and exposes it through a getter. It also returns a
 * ReportModel unchanged as IReportModel.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.report.IReportModel;
import com.caldalia.android.ufamily.report.ReportView;
import com.caldalia.android.ufamily.mvp.model.ReportModel;

public class ReportModule {

    private ReportView reportPresenter;

    public ReportModule(ReportView reportPresenter) {
        this.reportPresenter = reportPresenter;
    }

    @ActivityScope
    public ReportView getReportPresenter() {
        return reportPresenter;
    }

    @ActivityScope
    public IReportModel bindReportContract(ReportModel model) {
        return model;
    }

}
