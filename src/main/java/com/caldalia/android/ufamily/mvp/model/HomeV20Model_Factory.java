package com.caldalia.android.ufamily.mvp.model;

import com.caldalia.android.mcas.integration.IRepositoryManager;

/**
 * Each get() returns a fresh HomeV20Model. The repository manager is pulled from
 * repositoryManagerProvider on every call, never cached in this factory.
 */
public final class HomeV20Model_Factory implements h.c.b<HomeV20Model> {
  private final k.a.a<IRepositoryManager> repositoryManagerProvider;

  public HomeV20Model_Factory(k.a.a<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static HomeV20Model_Factory create(k.a.a<IRepositoryManager> repositoryManagerProvider) {
    return new HomeV20Model_Factory(repositoryManagerProvider);
  }

  public static HomeV20Model newInstance(IRepositoryManager repositoryManager) {
    return new HomeV20Model(repositoryManager);
  }

  @Override
  public HomeV20Model get() {
    HomeV20Model instance = newInstance(repositoryManagerProvider.get());
    return instance;
  }
}
