/*
 * Creates ServiceModel objects for the dependency graph. Its only state is the repository-manager
 * provider passed to create or the constructor. get() obtains a manager from it at call time and
 * passes it to newInstance, which returns a newly constructed ServiceModel.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.caldalia.android.mcas.integration.IRepositoryManager;

public final class ServiceModel_Factory implements dagger.internal.Factory<ServiceModel> {
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  public ServiceModel_Factory(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static ServiceModel_Factory create(javax.inject.Provider<IRepositoryManager>
      repositoryManagerProvider) {
    return new ServiceModel_Factory(repositoryManagerProvider);
  }

  public static ServiceModel newInstance(IRepositoryManager repositoryManager) {
    return new ServiceModel(repositoryManager);
  }

  @Override
  public ServiceModel get() {
    return newInstance(repositoryManagerProvider.get());
  }
}
