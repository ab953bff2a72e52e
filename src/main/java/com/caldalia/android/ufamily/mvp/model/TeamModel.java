/*
 * Loads a paged team list by serializing a TeamRequest to JSON with the gson field and posting it
 * to TeamApiService, which it obtains from the repository manager. The service's Observable is
 * handed back untouched. onDestroy nulls gson, so the list must be requested before teardown.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.core.contract.TeamContract;
import com.caldalia.android.ufamily.core.model.api.service.TeamApiService;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.TeamRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamResult;

public class TeamModel extends BaseModel implements TeamContract {
    Gson gson;
    Application application;

    public TeamModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public io.reactivex.Observable<BaseListResp<TeamResult>> getTeamList(TeamRequest teamRequest) {
        // The request object is sent only as a JSON body, so paging values come from its fields,
        // not from arguments.
        return mRepositoryManager.obtainRetrofitService(TeamApiService.class).
                getTeamList(getRequestBody(gson.toJson(teamRequest)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; any later getTeamList call would throw
        // NullPointerException on gson.
        this.gson = null;
    }
}
