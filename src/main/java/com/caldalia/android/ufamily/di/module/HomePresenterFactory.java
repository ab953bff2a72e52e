/*
 * Supplies ActiveModel. get() takes a HomeV20Model from modelProvider and passes it, with the
 * stored HomeModule, to provideHomePresenterFromModel, which calls provideHomePresenter and throws
 * NullPointerException on a null result.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.model.HomeV20Model;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.ActiveModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<ActiveModel> {
    private final HomeModule module;

    private final Provider<HomeV20Model> modelProvider;


    public HomePresenterFactory(HomeModule module, Provider<HomeV20Model> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static HomePresenterFactory create(HomeModule module, Provider<HomeV20Model> modelProvider) {
        return new HomePresenterFactory(module, modelProvider);
    }

    /**
     * HomeModule.provideHomePresenter returns its argument, so the check fails exactly when the
     * provider yields null. Which HomeModule constructor built the module does not matter for this
     * path.
     */
    public static ActiveModel provideHomePresenterFromModel(HomeModule instance, HomeV20Model model) {
        return Preconditions.checkNotNull(instance.provideHomePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ActiveModel get() {
        // The provider is queried on every call and nothing is cached.
        return provideHomePresenterFromModel(module, modelProvider.get());
    }
}
