package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.core.contract.HouseKeepListView;
import com.caldalia.android.ufamily.core.contract.HouseKeepModelContract;
import com.caldalia.android.ufamily.mvp.model.HouseKeepModel;

/**
 * Gives the housekeeping list screen (or one of its staff pages) as the HouseKeepListView and
 * HouseKeepModel as the HouseKeepModelContract.
 */
public class HouseKeepListModule {

    private final HouseKeepListView view;

    public HouseKeepListModule(HouseKeepListView view) {
        this.view = view;
    }

    @ActivityScope
    public HouseKeepListView provideView() {
        return view;
    }

    @ActivityScope
    public HouseKeepModelContract provideModel(HouseKeepModel model) {
        return model;
    }
}
