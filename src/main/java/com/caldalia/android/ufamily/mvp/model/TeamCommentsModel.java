/*
 * Sends a team comment and fetches the available team tags through TeamApiService, which it
 * obtains from the repository manager. The tag read takes no input. The submit call serializes its
 * request with the gson field and wraps it through getRequestBody, and onDestroy clears that
 * field.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.core.contract.TeamCommentsContract;
import com.caldalia.android.ufamily.core.model.api.service.TeamApiService;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.TeamCommentRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamTagResult;

import java.util.List;

public class TeamCommentsModel extends BaseModel implements TeamCommentsContract {
    Gson gson;
    Application application;

    public TeamCommentsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Returns the service's Observable directly, with no arguments and no use of gson.
     */
    @Override
    public io.reactivex.Observable<BaseObjResp<List<TeamTagResult>>> getTeamTags() {
        return mRepositoryManager.obtainRetrofitService(TeamApiService.class).getTeamTags();
    }

    @Override
    public io.reactivex.Observable<BaseObjResp<Object>> submitTeamComment(TeamCommentRequest teamCommentRequest) {
        // Depends on the gson field being non-null at call time, so it must run before onDestroy.
        return mRepositoryManager.obtainRetrofitService(TeamApiService.class).submitTeamComment(getRequestBody(gson.toJson(teamCommentRequest)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, submitTeamComment can no longer serialize its request.
        this.gson = null;
    }

}
