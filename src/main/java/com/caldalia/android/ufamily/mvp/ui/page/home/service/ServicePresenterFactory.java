/*
 * Supplies ServicePresenter instances to Dagger: get() takes a CommunityModel and a
 * ServiceHelperView from the providers and passes them to the constructor through create. Nothing
 * is cached, so each get() call returns a new presenter.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service;

import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.ServiceHelperView;

import dagger.internal.Factory;

public final class ServicePresenterFactory implements Factory<ServicePresenter> {
    private final javax.inject.Provider<CommunityModel> modelProvider;

    private final javax.inject.Provider<ServiceHelperView> viewProvider;

    public ServicePresenterFactory(javax.inject.Provider<CommunityModel> modelProvider, javax.inject.Provider<ServiceHelperView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ServicePresenter get() {
        return create(modelProvider.get(), viewProvider.get());
    }

    public static ServicePresenter create(CommunityModel model, ServiceHelperView view) {
        return new ServicePresenter(model, view);
    }
}
