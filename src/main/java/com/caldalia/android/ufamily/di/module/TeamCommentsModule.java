/*
 * Stores the TeamCommentsView passed to the constructor and returns it on request, and returns a
 * TeamCommentsModel typed as TeamCommentsContract. ActivityComponent calls both methods when it
 * builds its TeamCommentsPresenter.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.core.contract.TeamCommentsContract;
import com.caldalia.android.ufamily.core.contract.TeamCommentsView;
import com.caldalia.android.ufamily.mvp.model.TeamCommentsModel;

/**
 * Gives the screen as the TeamCommentsView and TeamCommentsModel as the TeamCommentsContract.
 */
public class TeamCommentsModule {

    private final TeamCommentsView view;

    public TeamCommentsModule(TeamCommentsView view) {
        this.view = view;
    }

    @ActivityScope
    public TeamCommentsView provideView() {
        return view;
    }

    @ActivityScope
    public TeamCommentsContract provideModel(TeamCommentsModel model) {
        // Returns the model as given; ActivityComponent passes in its cached instance.
        return model;
    }
}
