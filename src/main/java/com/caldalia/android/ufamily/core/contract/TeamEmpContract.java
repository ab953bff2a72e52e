package com.caldalia.android.ufamily.core.contract;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.TeamEmpRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamEmpResult;

import io.reactivex.Observable;

/**
 * One service-team member with a page of the comments on them.
 */
public interface TeamEmpContract extends IModel {
    Observable<BaseObjResp<TeamEmpResult>> getTeamEmp(TeamEmpRequest teamEmpRequest);
}
