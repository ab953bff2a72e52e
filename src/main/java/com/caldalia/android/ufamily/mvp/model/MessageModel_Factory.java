package com.caldalia.android.ufamily.mvp.model;

import com.caldalia.android.mcas.integration.IRepositoryManager;

/**
 * A new MessageModel is built per get() call. The constructor argument is the only dependency, so
 * no fields are set afterwards.
 */
public final class MessageModel_Factory implements h.c.b<MessageModel> {
  private final k.a.a<IRepositoryManager> repositoryManagerProvider;

  public MessageModel_Factory(k.a.a<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MessageModel_Factory create(k.a.a<IRepositoryManager> repositoryManagerProvider) {
    return new MessageModel_Factory(repositoryManagerProvider);
  }

  public static MessageModel newInstance(IRepositoryManager repositoryManager) {
    return new MessageModel(repositoryManager);
  }

  @Override
  public MessageModel get() {
    MessageModel instance = newInstance(repositoryManagerProvider.get());
    return instance;
  }
}
