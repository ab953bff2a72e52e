package com.caldalia.android.ufamily.mvp.ui.page.dynamic.person;

import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.UserDynamicView;

import dagger.internal.Factory;

public final class PersonDynamicPresenter_Factory implements Factory<PersonDynamicPresenter> {

    /**
     * Passes model and view straight to the constructor. errorHandler is set separately by the
     * members injector.
     */
    public static PersonDynamicPresenter newInstance(IDynamicModel model, UserDynamicView rootView) {
        return new PersonDynamicPresenter(model, rootView);
    }

    @Override
    public PersonDynamicPresenter get() {
        return newInstance(null, null);
    }
}
