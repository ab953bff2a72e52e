package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.core.contract.GateView;
import com.caldalia.android.ufamily.core.contract.IGateModel;
import com.caldalia.android.ufamily.mvp.model.GateModel;

/**
 * Keeps the gate fragment given at construction as the GateView of the presenter it builds.
 */
public class GateModule {

    private final GateView view;

    public GateModule(GateView view) {
        this.view = view;
    }

    @ActivityScope
    public GateView provideGateView() {
        return view;
    }

    /**
     * Returns the GateModel unchanged as the presenter's model contract.
     */
    @ActivityScope
    public IGateModel provideGateModel(GateModel model) {
        return model;
    }
}
