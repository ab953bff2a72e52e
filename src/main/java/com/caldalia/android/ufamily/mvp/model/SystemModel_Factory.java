/*
 * Builds SystemModel objects for injection from one dependency. get() takes a repository manager
 * from the stored provider and passes it to newInstance, which calls the SystemModel constructor.
 * Nothing is cached here, so every get() call returns a new SystemModel.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.caldalia.android.mcas.integration.IRepositoryManager;

public final class SystemModel_Factory implements dagger.internal.Factory<SystemModel> {
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  public SystemModel_Factory(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static SystemModel_Factory create(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SystemModel_Factory(repositoryManagerProvider);
  }

  public static SystemModel newInstance(IRepositoryManager repositoryManager) {
    return new SystemModel(repositoryManager);
  }

  @Override
  public SystemModel get() {
    return newInstance(repositoryManagerProvider.get());
  }
}
