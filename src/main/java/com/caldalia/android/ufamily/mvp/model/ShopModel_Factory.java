/*
 * Builds a ShopModel whose only dependency, the repository manager, goes through its constructor.
 * The provider is kept and asked only when get runs.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.caldalia.android.mcas.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a ShopModel (no annotation processing runs here).
 */
public final class ShopModel_Factory implements Factory<ShopModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ShopModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static ShopModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ShopModel_Factory(repositoryManagerProvider);
  }

  @Override
  public ShopModel get() {
    // Each call yields a new ShopModel, and no fields are set on it afterwards.
    return new ShopModel(repositoryManagerProvider.get());
  }
}
