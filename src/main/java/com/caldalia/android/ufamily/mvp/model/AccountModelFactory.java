/*
 * Dagger factory that builds an AccountModel around a repository manager taken from an injected
 * provider. get() asks the provider for a manager on each call and passes it to newInstance, so
 * every call returns a new model.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.caldalia.android.mcas.integration.IRepositoryManager;

public final class AccountModelFactory implements dagger.internal.Factory<AccountModel> {
    private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

    public AccountModelFactory(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static AccountModelFactory create(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
        return new AccountModelFactory(repositoryManagerProvider);
    }

    /**
     * Can be called directly with a manager already at hand, skipping the provider.
     */
    public static AccountModel newInstance(IRepositoryManager repositoryManager) {
        return new AccountModel(repositoryManager);
    }

    @Override
    public AccountModel get() {
        return newInstance(repositoryManagerProvider.get());
    }
}
