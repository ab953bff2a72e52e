/*
 * Issues the complaint requests through a ComplainApiService from the repository manager: loading
 * complaint types, loading the complaint list and submitting a new complaint. Every body is built
 * by serializing an object with the gson field and passing the JSON through getRequestBody. So
 * gson has to hold an instance before any call, and onDestroy, which nulls it, has to come after
 * them.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.core.contract.IComplainModel;
import com.caldalia.android.ufamily.core.model.api.service.ComplainApiService;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.ComplainRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.ComplainListResult;

public class ComplainModel extends BaseModel implements IComplainModel {
    Gson gson;
    Application application;

    public ComplainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
    }

    @Override
    public h.a.o_2<BaseObjResp<String>> loadComplainTypes() {
        // A bare new Object() has no fields, so Gson writes it as an empty JSON object {}, and the
        // request carries no parameters.
        return mRepositoryManager.obtainRetrofitService(ComplainApiService.class).getComplainTypes(getRequestBody(gson.toJson(new Object())));
    }

    @Override
    public h.a.o_2<BaseListResp<ComplainListResult>> loadComplainList() {
        Object object = new Object();
        return mRepositoryManager.obtainRetrofitService(ComplainApiService.class).getComplainList(getRequestBody(gson.toJson(object)));
    }

    @Override
    public h.a.o_2<BaseObjResp<Object>> submitComplain(ComplainRequest complainRequest) {
        // The submitted body is exactly the serialized ComplainRequest, so the request's field
        // names become the JSON keys the service receives.
        return mRepositoryManager.obtainRetrofitService(ComplainApiService.class).submitComplain(getRequestBody(gson.toJson(complainRequest)));
    }
}
