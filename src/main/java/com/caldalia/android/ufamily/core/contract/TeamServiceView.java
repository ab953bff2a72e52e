package com.caldalia.android.ufamily.core.contract;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamResult;

import java.util.List;

/**
 * A screen that lists service-team members (the team list and the member search).
 */
public interface TeamServiceView extends IView {
    void showTeam(List<TeamResult> list);
}
