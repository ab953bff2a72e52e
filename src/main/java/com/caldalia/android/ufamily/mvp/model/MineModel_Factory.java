/*
 * Creates MineModel objects for dependency injection. get() asks the stored provider for a
 * repository manager and forwards it to newInstance, the static wrapper around the MineModel
 * constructor. Nothing is cached, so repeated get() calls return distinct MineModel objects.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.caldalia.android.mcas.integration.IRepositoryManager;

public final class MineModel_Factory implements dagger.internal.Factory<MineModel> {
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  public MineModel_Factory(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MineModel_Factory create(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MineModel_Factory(repositoryManagerProvider);
  }

  public static MineModel newInstance(IRepositoryManager repositoryManager) {
    return new MineModel(repositoryManager);
  }

  @Override
  public MineModel get() {
    return newInstance(repositoryManagerProvider.get());
  }
}
