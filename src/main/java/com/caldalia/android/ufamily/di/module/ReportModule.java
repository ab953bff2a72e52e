package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.common.contract.ReportContract;
import com.caldalia.android.ufamily.mvp.model.ReportModel;

/**
 * Keeps the presenter given at construction and returns it unchanged from getReportPresenter.
 */
public class ReportModule {

    private ReportContract.Presenter reportPresenter;

    public ReportModule(ReportContract.Presenter reportPresenter) {
        this.reportPresenter = reportPresenter;
    }

    @ActivityScope
    public ReportContract.Presenter getReportPresenter() {
        return reportPresenter;
    }

    /**
     * Returns the injected ReportModel unchanged as the contract's Model.
     */
    @ActivityScope
    public ReportContract.Model bindReportContract(ReportModel model) {
        return model;
    }

}
