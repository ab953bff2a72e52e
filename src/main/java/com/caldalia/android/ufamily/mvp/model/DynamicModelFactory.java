/*
 * Dagger factory for DynamicModel. get() fetches a repository manager from the injected provider
 * on every call and passes it to newInstance, so each call returns a new model and nothing is
 * cached here.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.caldalia.android.mcas.integration.IRepositoryManager;

public final class DynamicModelFactory implements dagger.internal.Factory<DynamicModel> {
    private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

    public DynamicModelFactory(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static DynamicModelFactory create(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
        return new DynamicModelFactory(repositoryManagerProvider);
    }

    /**
     * Usable without Dagger when a manager is already available.
     */
    public static DynamicModel newInstance(IRepositoryManager repositoryManager) {
        return new DynamicModel(repositoryManager);
    }

    @Override
    public DynamicModel get() {
        return newInstance(repositoryManagerProvider.get());
    }
}
