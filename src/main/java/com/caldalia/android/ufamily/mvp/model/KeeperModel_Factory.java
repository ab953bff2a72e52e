/*
 * Builds KeeperModel objects on demand for injection. The one stored provider supplies the
 * repository manager, and get() reads it at call time, not at construction. newInstance wraps the
 * KeeperModel constructor, so a caller that already holds a manager can build one without the
 * provider.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.caldalia.android.mcas.integration.IRepositoryManager;

public final class KeeperModel_Factory implements dagger.internal.Factory<KeeperModel> {
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  public KeeperModel_Factory(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static KeeperModel_Factory create(javax.inject.Provider<IRepositoryManager>
      repositoryManagerProvider) {
    return new KeeperModel_Factory(repositoryManagerProvider);
  }

  public static KeeperModel newInstance(IRepositoryManager repositoryManager) {
    return new KeeperModel(repositoryManager);
  }

  @Override
  public KeeperModel get() {
    return newInstance(repositoryManagerProvider.get());
  }
}
