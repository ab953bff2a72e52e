package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.integration.IRepositoryManager;

/**
 * Unlike the single-dependency model factories, this one also fills mGson and mApplication after
 * construction, because RecycleVideoModel takes only the repository manager in its constructor.
 */
public final class RecycleVideoModel_Factory implements h.c.b<RecycleVideoModel> {
  private final k.a.a<IRepositoryManager> repositoryManagerProvider;

  private final k.a.a<Gson> gsonProvider;

  private final k.a.a<Application> applicationProvider;

  public RecycleVideoModel_Factory(k.a.a<IRepositoryManager> repositoryManagerProvider,
      k.a.a<Gson> gsonProvider, k.a.a<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static RecycleVideoModel_Factory create(k.a.a<IRepositoryManager> repositoryManagerProvider,
      k.a.a<Gson> gsonProvider, k.a.a<Application> applicationProvider) {
    return new RecycleVideoModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * The returned instance still has mGson and mApplication unset, so a caller outside get() must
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
