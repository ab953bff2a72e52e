/*
 * Handles repair evaluations through RepairsApiService: loadEvaluateOptions fetches the choices
 * and submitEvaluate sends a RepairsEveluateRequest. Both serialize a body with the gson field and
 * pass it through getRequestBody. So gson must hold an instance before either call, and onDestroy,
 * which nulls it, must come after them.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.core.contract.IRepairsEveluateModel;
import com.caldalia.android.ufamily.core.model.api.service.RepairsApiService;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.RepairsEveluateRequest;

public class RepairsEveluateModel extends BaseModel implements IRepairsEveluateModel {
    Gson gson;
    Application application;

    public RepairsEveluateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
    }

    @Override
    public h.a.o_2<BaseObjResp<String>> loadEvaluateOptions() {
        // A fieldless Object, which Gson writes as {}, so the options request carries no
        // parameters.
        Object params = new Object();
        return mRepositoryManager.obtainRetrofitService(RepairsApiService.class).getEvaluateOptions(getRequestBody(gson.toJson(params)));
    }

    @Override
    public h.a.o_2<BaseObjResp<Object>> submitEvaluate(RepairsEveluateRequest request) {
        return mRepositoryManager.obtainRetrofitService(RepairsApiService.class).submitEvaluate(getRequestBody(gson.toJson(request)));
    }
}
