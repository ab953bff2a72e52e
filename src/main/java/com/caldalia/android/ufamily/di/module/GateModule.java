package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.report.EmptyModel;
import com.caldalia.android.ufamily.report.EmptyView;
import com.caldalia.android.ufamily.mvp.model.GateModel;

/**
 * Keeps the gate fragment given at construction as the view of the presenter it builds.
 */
public class GateModule {

    private final EmptyView view;

    public GateModule(EmptyView view) {
        this.view = view;
    }

    @ActivityScope
    public EmptyView provideGateView() {
        return view;
    }

    /**
     * Returns the GateModel unchanged as the presenter's model contract.
     */
    @ActivityScope
    public EmptyModel provideGateModel(GateModel model) {
        return model;
    }
}
