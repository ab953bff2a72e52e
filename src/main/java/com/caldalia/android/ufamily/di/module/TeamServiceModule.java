/*
 * Stores the TeamServiceView passed to the constructor and returns it on request, and returns a
 * TeamModel typed as TeamContract. DaggerTeamServiceComponent calls both methods when it builds
 * its TeamPresenter.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.core.contract.TeamContract;
import com.caldalia.android.ufamily.core.contract.TeamServiceView;
import com.caldalia.android.ufamily.mvp.model.TeamModel;

/**
 * Gives the screen as the TeamServiceView and TeamModel as the TeamContract.
 */
public class TeamServiceModule {

    private final TeamServiceView view;

    public TeamServiceModule(TeamServiceView view) {
        this.view = view;
    }

    @ActivityScope
    public TeamServiceView provideView() {
        return view;
    }

    @ActivityScope
    public TeamContract provideModel(TeamModel model) {
        // Returns the model as given.
        return model;
    }
}
