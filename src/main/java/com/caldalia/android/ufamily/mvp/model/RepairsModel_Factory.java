/*
 * Builds a RepairsModel by passing the repository manager to its constructor, then setting its
 * gson and application fields from the other two providers. The constructor and create only hold
 * the providers, and get queries them every time.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a RepairsModel and fills its gson and application fields (no annotation processing runs here).
 */
public final class RepairsModel_Factory implements Factory<RepairsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RepairsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static RepairsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new RepairsModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public RepairsModel get() {
    // Each call makes a new model. The constructor cannot rely on gson or application, which are
    // assigned only after it returns.
    RepairsModel instance = new RepairsModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }
}
