/*
 * Dagger factory that assembles a ChatModel in two steps: it constructs the model around a
 * repository manager, then fills its gson and application fields through
 * ChatModelMembersInjector's static setters. Each dependency is read from its own provider when
 * get() runs, and each call yields a new model.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.integration.IRepositoryManager;

public final class ChatModelFactory implements dagger.internal.Factory<ChatModel> {
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;
  private final javax.inject.Provider<Gson> gsonProvider;
  private final javax.inject.Provider<Application> applicationProvider;
  
  public ChatModelFactory(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }
  
  public static ChatModelFactory create(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new ChatModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
  
  /**
   * Does only the construction step, so a model made here has gson and application unset until the
   * injector setters run on it.
   */
  public static ChatModel newInstance(IRepositoryManager repositoryManager) {
    return new ChatModel(repositoryManager);
  }
  
  @Override
  public ChatModel get() {
    // Construction has to come first, since both setters write fields of the instance it returns.
    ChatModel instance = newInstance(repositoryManagerProvider.get());
    ChatModelMembersInjector.injectGson(instance, gsonProvider.get());
    ChatModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
