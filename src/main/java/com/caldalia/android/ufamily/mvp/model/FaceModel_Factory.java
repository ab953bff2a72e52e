/*
 * Creates FaceModel objects for dependency injection. The factory holds a provider of the
 * repository manager; every get() asks that provider for a manager and hands it to newInstance,
 * which calls the FaceModel constructor, so each get() returns a new FaceModel.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.caldalia.android.mcas.integration.IRepositoryManager;

public final class FaceModel_Factory implements dagger.internal.Factory<FaceModel> {
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  public FaceModel_Factory(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static FaceModel_Factory create(javax.inject.Provider<IRepositoryManager>
      repositoryManagerProvider) {
    return new FaceModel_Factory(repositoryManagerProvider);
  }

  public static FaceModel newInstance(IRepositoryManager repositoryManager) {
    return new FaceModel(repositoryManager);
  }

  @Override
  public FaceModel get() {
    return newInstance(repositoryManagerProvider.get());
  }
}
