package com.caldalia.android.ufamily.core.contract;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.TeamCommentRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamTagResult;

import java.util.List;

import io.reactivex.Observable;

/**
 * The tags a rating of a service-team member may carry, and submitting a rating.
 */
public interface TeamCommentsContract extends IModel {
    Observable<BaseObjResp<List<TeamTagResult>>> getTeamTags();

    Observable<BaseObjResp<Object>> submitTeamComment(TeamCommentRequest teamCommentRequest);
}
