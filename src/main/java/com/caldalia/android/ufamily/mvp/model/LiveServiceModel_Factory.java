/*
 * Builds a LiveServiceModel from three providers. The repository manager goes into its
 * constructor, while Gson and the Application are set on fields afterwards. The providers are
 * stored when this factory is made and asked again on each get.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a LiveServiceModel and fills its gson and application fields (no annotation processing runs here).
 */
public final class LiveServiceModel_Factory implements Factory<LiveServiceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LiveServiceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static LiveServiceModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new LiveServiceModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public LiveServiceModel get() {
    // Each call makes a new model. Its gson and application fields are still null while this
    // constructor runs, and they must stay reachable from this package.
    LiveServiceModel instance = new LiveServiceModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }
}
