/*
 * Stores the AppointmentView passed to the constructor and returns it on request, and returns an
 * AppointmentModel typed as AppointmentContract, so an appointment screen and its model can be
 * wired together.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.core.contract.AppointmentContract;
import com.caldalia.android.ufamily.core.contract.AppointmentView;
import com.caldalia.android.ufamily.mvp.model.AppointmentModel;

/**
 * Gives the appointment screen as the AppointmentView and AppointmentModel as the
 * AppointmentContract.
 */
public class FragmentModule {

    /**
     * Set once; provideView always returns this same object.
     */
    private final AppointmentView view;

    public FragmentModule(AppointmentView view) {
        this.view = view;
    }

    @ActivityScope
    public AppointmentView provideView() {
        return view;
    }

    @ActivityScope
    public AppointmentContract provideModel(AppointmentModel model) {
        // The given model is returned unchanged.
        return model;
    }
}
