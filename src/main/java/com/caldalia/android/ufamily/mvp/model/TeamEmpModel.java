/*
 * Fetches team employee data by serializing a TeamEmpRequest to JSON with the gson field and
 * posting it to TeamApiService, which it obtains from the repository manager. The resulting
 * Observable is returned unchanged. onDestroy clears gson, so getTeamEmp must be called before
 * teardown.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.core.contract.TeamEmpContract;
import com.caldalia.android.ufamily.core.model.api.service.TeamApiService;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.TeamEmpRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamEmpResult;

public class TeamEmpModel extends BaseModel implements TeamEmpContract {
    Gson gson;
    Application application;

    public TeamEmpModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public io.reactivex.Observable<BaseObjResp<TeamEmpResult>> getTeamEmp(TeamEmpRequest teamEmpRequest) {
        // The request body is the request object's JSON wrapped through the inherited
        // getRequestBody.
        return mRepositoryManager.obtainRetrofitService(TeamApiService.class).
                getTeamEmp(getRequestBody(gson.toJson(teamEmpRequest)));

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; any later getTeamEmp call would throw
        // NullPointerException.
        this.gson = null;
    }
}
