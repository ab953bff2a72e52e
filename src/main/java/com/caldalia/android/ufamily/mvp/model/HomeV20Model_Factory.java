/*
 * Supplies HomeV20Model objects to the dependency graph. create and the public constructor only
 * store the repository-manager provider. The work happens in get(), which fetches a manager from
 * that provider and passes it to newInstance, so every call yields a fresh HomeV20Model.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.caldalia.android.mcas.integration.IRepositoryManager;

public final class HomeV20Model_Factory implements dagger.internal.Factory<HomeV20Model> {
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  public HomeV20Model_Factory(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static HomeV20Model_Factory create(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HomeV20Model_Factory(repositoryManagerProvider);
  }

  public static HomeV20Model newInstance(IRepositoryManager repositoryManager) {
    return new HomeV20Model(repositoryManager);
  }

  @Override
  public HomeV20Model get() {
    return newInstance(repositoryManagerProvider.get());
  }
}
