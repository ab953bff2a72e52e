/*
 * Supplies OrderModel objects to the injector. The factory keeps only a repository-manager
 * provider. get() pulls a manager from it and calls newInstance, which invokes the OrderModel
 * constructor, so a new OrderModel is built on every get() and no instance is kept.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.caldalia.android.mcas.integration.IRepositoryManager;

public final class OrderModel_Factory implements dagger.internal.Factory<OrderModel> {
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderModel_Factory(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static OrderModel_Factory create(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderModel_Factory(repositoryManagerProvider);
  }

  public static OrderModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderModel(repositoryManager);
  }

  @Override
  public OrderModel get() {
    return newInstance(repositoryManagerProvider.get());
  }
}
