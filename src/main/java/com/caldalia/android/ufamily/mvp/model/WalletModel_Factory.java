/*
 * Provides WalletModel objects to the injector. The constructor and create only keep the
 * repository-manager provider. get() asks it for a manager when called and passes that to
 * newInstance, the static constructor wrapper, so each call builds a separate WalletModel.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.caldalia.android.mcas.integration.IRepositoryManager;

public final class WalletModel_Factory implements dagger.internal.Factory<WalletModel> {
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  public WalletModel_Factory(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static WalletModel_Factory create(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WalletModel_Factory(repositoryManagerProvider);
  }

  public static WalletModel newInstance(IRepositoryManager repositoryManager) {
    return new WalletModel(repositoryManager);
  }

  @Override
  public WalletModel get() {
    return newInstance(repositoryManagerProvider.get());
  }
}
