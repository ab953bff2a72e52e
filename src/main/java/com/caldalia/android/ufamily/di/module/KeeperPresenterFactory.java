/*
 * Each get() asks modelProvider for a KeeperModel and passes it, with the KeeperModule fixed at
 * construction, to the static provideKeeperPresenterFromModel. That method throws
 * NullPointerException if the result is null.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.model.KeeperModel;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.IKeeperModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Gets KeeperModel from its provider and passes it through the module, which returns the same
 * object typed as IKeeperModel.
 */
public final class KeeperPresenterFactory implements Factory<IKeeperModel> {
    private final KeeperModule module;

    private final Provider<KeeperModel> modelProvider;


    public KeeperPresenterFactory(KeeperModule module, Provider<KeeperModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static KeeperPresenterFactory create(KeeperModule module, Provider<KeeperModel> modelProvider) {
        return new KeeperPresenterFactory(module, modelProvider);
    }

    /**
     * Static, so callers with a module and a model in hand get the same checked value without a
     * factory instance. KeeperModule.provideKeeperPresenter returns its argument unchanged, so the
     * check fails exactly when the provider yields null.
     */
    public static IKeeperModel provideKeeperPresenterFromModel(KeeperModule instance, KeeperModel model) {
        return Preconditions.checkNotNull(instance.provideKeeperPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IKeeperModel get() {
        // No caching: every call asks the provider again. Whether two calls see the same
        // KeeperModel depends on that provider alone.
        return provideKeeperPresenterFromModel(module, modelProvider.get());
    }
}
