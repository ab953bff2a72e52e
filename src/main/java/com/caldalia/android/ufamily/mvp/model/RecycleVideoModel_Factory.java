package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.integration.IRepositoryManager;

/**
 * Unlike the single-dependency model factories, this one also fills gson and application after
 * construction, because RecycleVideoModel takes only the repository manager in its constructor.
 */
public final class RecycleVideoModel_Factory implements dagger.internal.Factory<RecycleVideoModel> {
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public RecycleVideoModel_Factory(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static RecycleVideoModel_Factory create(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new RecycleVideoModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * The returned instance still has gson and application unset, so a caller outside get() must
   * inject them.
   */
  public static RecycleVideoModel newInstance(IRepositoryManager repositoryManager) {
    return new RecycleVideoModel(repositoryManager);
  }

  @Override
  public RecycleVideoModel get() {
    RecycleVideoModel instance = newInstance(repositoryManagerProvider.get());
    RecycleVideoModel_MembersInjector.injectMGson(instance, gsonProvider.get());
    RecycleVideoModel_MembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }
}
