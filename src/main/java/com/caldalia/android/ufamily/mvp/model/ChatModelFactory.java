package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.integration.IRepositoryManager;

/**
 * ChatModel takes only the manager in its constructor. Gson and Application are set afterwards, so
 * the constructor must not use them.
 */
public final class ChatModelFactory implements h.c.b<ChatModel> {
  private final k.a.a<IRepositoryManager> repositoryManagerProvider;
  private final k.a.a<Gson> gsonProvider;
  private final k.a.a<Application> applicationProvider;
  
  public ChatModelFactory(k.a.a<IRepositoryManager> repositoryManagerProvider, k.a.a<Gson> gsonProvider, k.a.a<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }
  
  public static ChatModelFactory create(k.a.a<IRepositoryManager> repositoryManagerProvider, k.a.a<Gson> gsonProvider, k.a.a<Application> applicationProvider) {
    return new ChatModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
  
  public static ChatModel newInstance(IRepositoryManager repositoryManager) {
    return new ChatModel(repositoryManager);
  }
  
  /**
   * Injection follows construction. Each get() builds a new instance and pulls a value from all
   * three providers.
   */
  @Override
  public ChatModel get() {
    ChatModel instance = newInstance(repositoryManagerProvider.get());
    ChatModelMembersInjector.injectGson(instance, gsonProvider.get());
    ChatModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
