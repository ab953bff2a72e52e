package com.caldalia.android.ufamily.core.contract;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.TeamRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamResult;

import io.reactivex.Observable;

/**
 * The service team's members, a page at a time, optionally filtered by name.
 */
public interface TeamContract extends IModel {
    Observable<BaseListResp<TeamResult>> getTeamList(TeamRequest teamRequest);
}
