/*
 * Supplies IdentityModel values by pulling a SystemModel from the given Provider and passing it
 * through SystemModule.provideSystem. The static provideSystemService can be called without a
 * factory object. It rejects a null result with NullPointerException via checkNotNull.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.identity.IdentityModel;
import com.caldalia.android.ufamily.mvp.model.SystemModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSystemServiceFactory implements Factory<IdentityModel> {
    private final SystemModule module;
    private final Provider<SystemModel> modelProvider;

    public ProvideSystemServiceFactory(SystemModule module, Provider<SystemModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ProvideSystemServiceFactory create(SystemModule module, Provider<SystemModel> modelProvider) {
        return new ProvideSystemServiceFactory(module, modelProvider);
    }


    public static IdentityModel provideSystemService(SystemModule instance, SystemModel model) {
        return Preconditions.checkNotNull(instance.provideSystem(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IdentityModel get() {
        // provideSystem returns its argument unchanged, so the check here fails exactly when
        // modelProvider.get() yields null; each call fetches a new value from the provider.
        return provideSystemService(module, modelProvider.get());
    }
}
