/*
 * Creates PersonDynamicPresenter for dependency injection. Each get call pulls a fresh model and
 * view from the two providers and passes them to newInstance, the only place here that calls the
 * constructor. The errorHandler field is filled separately by
 * PersonDynamicPresenter_MembersInjector.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.person;

import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.UserDynamicView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonDynamicPresenter_Factory implements Factory<PersonDynamicPresenter> {
    private final Provider<IDynamicModel> modelProvider;
    private final Provider<UserDynamicView> viewProvider;

    public PersonDynamicPresenter_Factory(Provider<IDynamicModel> modelProvider, Provider<UserDynamicView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public static PersonDynamicPresenter newInstance(IDynamicModel model, UserDynamicView rootView) {
        return new PersonDynamicPresenter(model, rootView);
    }

    @Override
    public PersonDynamicPresenter get() {
        return newInstance(modelProvider.get(), viewProvider.get());
    }
}
