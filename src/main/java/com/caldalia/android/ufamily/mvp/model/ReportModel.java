/*
 * Report submission and report-type lookup. Neither call composes an RxTransformers step, so
 * callers receive the whole BaseObjResp and must check its status themselves. submitReport builds
 * its JSON body with the gson field, which must be set first and is cleared by onDestroy.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.report.IReportModel;
import com.caldalia.android.ufamily.api.NoteReportApi;
import com.caldalia.android.ufamily.api.ReportTypeService;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.requestbak.ReportRequest;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.ReportTypeResult;

import java.util.List;

public class ReportModel extends BaseModel implements IReportModel {

    public ReportModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    Gson gson;

    Application application;


    /**
     * Throws NullPointerException if gson is null, which is the case again once onDestroy has run.
     */
    @Override
    public io.reactivex.Observable<BaseObjResp<Object>> submitReport(ReportRequest params) {
        return mRepositoryManager.obtainRetrofitService(NoteReportApi.class)
                .saveNoteReport(getRequestBody(gson.toJson(params)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
    }

    /**
     * Returns the raw response that wraps the list of report types.
     */
    @Override
    public io.reactivex.Observable<BaseObjResp<List<ReportTypeResult>>> getReportTypes() {
        return mRepositoryManager.obtainRetrofitService(ReportTypeService.class).listReportTypes();
    }
}
