package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.integration.IRepositoryManager;

/**
 * The ReportModel constructor takes only the repository manager, so get() sets gson and
 * application by field assignment afterwards.
 */
public final class ReportModel_Factory implements dagger.internal.Factory<ReportModel> {
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public ReportModel_Factory(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ReportModel_Factory create(javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new ReportModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ReportModel newInstance(IRepositoryManager repositoryManager) {
    return new ReportModel(repositoryManager);
  }

  @Override
  public ReportModel get() {
    // Both fields are written only after the constructor returns, so the ReportModel constructor
    // cannot rely on gson or application.
    ReportModel instance = newInstance(repositoryManagerProvider.get());
    ReportModel_MembersInjector.injectMGson(instance, gsonProvider.get());
    ReportModel_MembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }
}
