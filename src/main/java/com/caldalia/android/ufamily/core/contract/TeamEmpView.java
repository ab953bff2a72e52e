package com.caldalia.android.ufamily.core.contract;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamEmpResult;

/**
 * The detail screen of one service-team member.
 */
public interface TeamEmpView extends IView {
    void showTeamEmp(TeamEmpResult result);
}
