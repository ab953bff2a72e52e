/*
 * Supplies IAccountModel values by pulling an AccountModel from the given Provider and passing it
 * through AccountModule.provideAccount. The static provideAccountModel lets a caller skip the
 * factory object. It wraps the module's result in Preconditions.checkNotNull, so a null result
 * throws NullPointerException carrying the shown message.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.model.AccountModel;
import com.caldalia.android.ufamily.mvp.ui.page.account.IAccountModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAccountModelFactory implements Factory<IAccountModel> {
    private final AccountModule module;
    private final Provider<AccountModel> modelProvider;

    public ProvideAccountModelFactory(AccountModule module, Provider<AccountModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ProvideAccountModelFactory create(AccountModule module, Provider<AccountModel> modelProvider) {
        return new ProvideAccountModelFactory(module, modelProvider);
    }


    public static IAccountModel provideAccountModel(AccountModule instance, AccountModel model) {
        return Preconditions.checkNotNull(instance.provideAccount(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IAccountModel get() {
        // Calls modelProvider.get() afresh on every request and adds no caching, so whether
        // repeated calls share one AccountModel is up to that provider.
        return provideAccountModel(module, modelProvider.get());
    }
}
