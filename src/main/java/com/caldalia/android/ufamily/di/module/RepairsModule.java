/*
 * Stores the RepairsView passed to the constructor and returns it on request, and returns a
 * RepairsModel typed as IRepairsModel, so a repairs screen and its model can be wired together.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.core.contract.IRepairsModel;
import com.caldalia.android.ufamily.core.contract.RepairsView;
import com.caldalia.android.ufamily.mvp.model.RepairsModel;

/**
 * Gives the screen as the RepairsView and RepairsModel as the IRepairsModel.
 */
public class RepairsModule {

    private final RepairsView view;

    public RepairsModule(RepairsView view) {
        this.view = view;
    }

    @ActivityScope
    public RepairsView provideView() {
        return view;
    }

    @ActivityScope
    public IRepairsModel provideModel(RepairsModel model) {
        // The given model is returned unchanged.
        return model;
    }
}
