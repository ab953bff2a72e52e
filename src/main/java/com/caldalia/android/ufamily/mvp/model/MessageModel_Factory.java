/*
 * Produces MessageModel objects for the injector from a single dependency, the repository manager.
 * The provider is stored at construction and is queried only inside get(), which passes its result
 * to newInstance. Each get() therefore constructs a separate MessageModel.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.caldalia.android.mcas.integration.IRepositoryManager;

public final class MessageModel_Factory implements dagger.internal.Factory<MessageModel> {
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  public MessageModel_Factory(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MessageModel_Factory create(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MessageModel_Factory(repositoryManagerProvider);
  }

  public static MessageModel newInstance(IRepositoryManager repositoryManager) {
    return new MessageModel(repositoryManager);
  }

  @Override
  public MessageModel get() {
    return newInstance(repositoryManagerProvider.get());
  }
}
