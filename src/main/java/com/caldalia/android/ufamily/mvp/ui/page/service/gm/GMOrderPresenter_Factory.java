/*
 * Supplies GMOrderPresenter instances for Dagger: each get() takes a fresh CommunityModel and
 * GMOrderView from the two providers and passes them to the presenter constructor.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.GMOrderView;

import dagger.internal.Factory;

public final class GMOrderPresenter_Factory implements Factory<GMOrderPresenter> {
    private final javax.inject.Provider<CommunityModel> modelProvider;

    private final javax.inject.Provider<GMOrderView> viewProvider;

    public GMOrderPresenter_Factory(javax.inject.Provider<CommunityModel> modelProvider, javax.inject.Provider<GMOrderView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public GMOrderPresenter get() {
        // Both providers are queried on every call, so whether the model and view are shared
        // between presenters depends on how each provider is scoped.
        return newGMOrderPresenter(modelProvider.get(), viewProvider.get());
    }


    public static GMOrderPresenter newGMOrderPresenter(CommunityModel communityModel, GMOrderView communityView) {
        return new GMOrderPresenter(communityModel, communityView);
    }

}
