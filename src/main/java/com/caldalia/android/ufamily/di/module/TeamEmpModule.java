/*
 * Stores the TeamEmpView passed to the constructor and returns it on request, and returns a
 * TeamEmpModel typed as TeamEmpContract. DaggerTeamEmpComponent calls both methods when it builds
 * its TeamEmpPresenter.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.core.contract.TeamEmpContract;
import com.caldalia.android.ufamily.core.contract.TeamEmpView;
import com.caldalia.android.ufamily.mvp.model.TeamEmpModel;

/**
 * Gives the screen as the TeamEmpView and TeamEmpModel as the TeamEmpContract.
 */
public class TeamEmpModule {

    private final TeamEmpView view;

    public TeamEmpModule(TeamEmpView view) {
        this.view = view;
    }

    @ActivityScope
    public TeamEmpView provideView() {
        return view;
    }

    @ActivityScope
    public TeamEmpContract provideModel(TeamEmpModel model) {
        // Returns the model as given.
        return model;
    }
}
