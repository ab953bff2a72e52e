package com.caldalia.android.ufamily.mvp.model;

import com.caldalia.android.mcas.integration.IRepositoryManager;

/**
 * get() creates a new ServiceModel on each call, fetching the repository manager from its provider
 * at that moment rather than at factory creation.
 */
public final class ServiceModel_Factory implements h.c.b<ServiceModel> {
  private final k.a.a<IRepositoryManager> repositoryManagerProvider;

  public ServiceModel_Factory(k.a.a<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static ServiceModel_Factory create(k.a.a<IRepositoryManager>
      repositoryManagerProvider) {
    return new ServiceModel_Factory(repositoryManagerProvider);
  }

  public static ServiceModel newInstance(IRepositoryManager repositoryManager) {
    return new ServiceModel(repositoryManager);
  }

  @Override
  public ServiceModel get() {
    ServiceModel instance = newInstance(repositoryManagerProvider.get());
    return instance;
  }
}
