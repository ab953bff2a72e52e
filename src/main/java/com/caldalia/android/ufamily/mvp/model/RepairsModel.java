/*
 * Gathers the repair-request calls, spread over three services. Repair types come from
 * ComplainApiService's complaint-type endpoint. Creating, listing and finishing repairs go to
 * EstateService, and survey results and survey submissions go to RepairsApiService.
 * loadRepairTypes, submitRepairs and submitSurvey build JSON bodies with the gson field and
 * getRequestBody; the other three pass an id or nothing. That split decides which calls still work
 * once onDestroy has cleared gson.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.core.contract.IRepairsModel;
import com.caldalia.android.ufamily.core.model.api.service.ComplainApiService;
import com.caldalia.android.ufamily.core.model.api.service.RepairsApiService;
import com.caldalia.android.ufamily.api.EstateService;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.ComplainRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.RepairsFinishRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.SurveyResultRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.RepairsResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.StatisfactionSuerveyResult;

public class RepairsModel extends BaseModel implements IRepairsModel {
    Gson gson;
    Application application;

    public RepairsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every request except loadSurveyResult, loadRepairsList and finishRepairs goes through
        // gson, so those must not follow onDestroy.
        gson = null;
    }

    @Override
    public io.reactivex.Observable<BaseObjResp<String>> loadRepairTypes() {
        // Reuses the complaint-type endpoint with an empty {} body, so repair types and complaint
        // types come from the same source.
        return mRepositoryManager.obtainRetrofitService(ComplainApiService.class).getComplainTypes(getRequestBody(gson.toJson(new Object())));
    }

    @Override
    public io.reactivex.Observable<BaseObjResp<Integer>> submitRepairs(ComplainRequest complainRequest) {
        // The Integer in the reply is whatever the server returns for the new repair; this model
        // passes it on without reading it.
        return mRepositoryManager.obtainRetrofitService(EstateService.class).addRepair(getRequestBody(gson.toJson(complainRequest)));
    }

    @Override
    public io.reactivex.Observable<BaseObjResp<StatisfactionSuerveyResult>> loadSurveyResult(int repairId) {
        return mRepositoryManager.obtainRetrofitService(RepairsApiService.class).getSurveyResult(repairId);
    }

    @Override
    public io.reactivex.Observable<BaseObjResp<Object>> submitSurvey(SurveyResultRequest request) {
        return mRepositoryManager.obtainRetrofitService(RepairsApiService.class).submitSurvey(getRequestBody(gson.toJson(request)));
    }

    @Override
    public io.reactivex.Observable<BaseListResp<RepairsResult>> loadRepairsList() {
        // No filter or page values are sent from this side.
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .listRepairs(null, null);
    }

    @Override
    public io.reactivex.Observable<BaseObjResp<Integer>> finishRepairs(RepairsFinishRequest request) {
        // Only the repair id is taken from the request and sent, and the rest of
        // RepairsFinishRequest is ignored. A null request makes the getter call throw.
        int repairId = request.getRepairId();
        return mRepositoryManager.obtainRetrofitService(EstateService.class).updateRepairStatus(repairId);
    }
}
