package com.caldalia.android.ufamily.mvp.ui.page.home.service;

import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.ServiceHelperView;

import dagger.internal.Factory;

/**
 * Static factory that builds a ServicePresenter from its model and view.
 */
public final class ServicePresenterFactory implements Factory<ServicePresenter> {
    public static ServicePresenter create(CommunityModel model, ServiceHelperView view) {
        return new ServicePresenter(model, view);
    }
}
