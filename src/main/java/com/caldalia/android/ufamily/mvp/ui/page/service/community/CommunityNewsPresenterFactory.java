/*
 * Builds CommunityNewsPresenter for dependency injection. get takes a model and a view from the
 * two providers on every call and passes them to newInstance, so each call makes a new presenter.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.community;

import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.CommunityNewView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityNewsPresenterFactory implements Factory<CommunityNewsPresenter> {
    private final Provider<CommunityModel> modelProvider;
    private final Provider<CommunityNewView> viewProvider;

    public CommunityNewsPresenterFactory(Provider<CommunityModel> modelProvider, Provider<CommunityNewView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CommunityNewsPresenter get() {
        return newInstance(modelProvider.get(), viewProvider.get());
    }

    /**
     * Builds a presenter directly from given dependencies, without providers.
     */
    public static CommunityNewsPresenter newInstance(CommunityModel model, CommunityNewView view) {
        return new CommunityNewsPresenter(model, view);
    }
}
