/*
 * Supplies KeeperServicePresenter instances to Dagger: get() takes a CommunityModel and a
 * KeeperView from the two providers and hands them to the constructor through create. Nothing here
 * caches the result, so each get() call builds a new presenter.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service;

import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.KeeperView;

import dagger.internal.Factory;

public final class KeeperServicePresenterFactory implements Factory<KeeperServicePresenter> {
    private final javax.inject.Provider<CommunityModel> modelProvider;

    private final javax.inject.Provider<KeeperView> viewProvider;

    public KeeperServicePresenterFactory(javax.inject.Provider<CommunityModel> modelProvider, javax.inject.Provider<KeeperView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public KeeperServicePresenter get() {
        return create(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static, so generated component code can build the presenter from arguments it has already
     * resolved, without a factory instance.
     */
    public static KeeperServicePresenter create(CommunityModel model, KeeperView view) {
        return new KeeperServicePresenter(model, view);
    }
}
