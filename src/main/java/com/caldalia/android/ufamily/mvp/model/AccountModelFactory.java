package com.caldalia.android.ufamily.mvp.model;

import com.caldalia.android.mcas.integration.IRepositoryManager;

/**
 * Resolves the repository manager from its provider on every get(), so each call yields a new
 * AccountModel with no caching.
 */
public final class AccountModelFactory implements h.c.b<AccountModel> {
    private final k.a.a<IRepositoryManager> repositoryManagerProvider;

    public AccountModelFactory(k.a.a<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static AccountModelFactory create(k.a.a<IRepositoryManager> repositoryManagerProvider) {
        return new AccountModelFactory(repositoryManagerProvider);
    }

    /**
     * Builds the model directly from a manager, without a provider.
     */
    public static AccountModel newInstance(IRepositoryManager repositoryManager) {
        return new AccountModel(repositoryManager);
    }

    @Override
    public AccountModel get() {
        return newInstance(repositoryManagerProvider.get());
    }
}
