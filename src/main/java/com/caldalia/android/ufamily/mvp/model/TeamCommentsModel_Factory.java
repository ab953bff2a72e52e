/*
 * Builds a TeamCommentsModel for injection. The repository manager is handed to its constructor,
 * and the Gson and Application from the other two providers are then written into its fields. The
 * providers are held as given and queried anew on every get.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a TeamCommentsModel and fills its gson and application fields (no annotation processing runs here).
 */
public final class TeamCommentsModel_Factory implements Factory<TeamCommentsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TeamCommentsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static TeamCommentsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new TeamCommentsModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public TeamCommentsModel get() {
    // A new model is made per call. gson and application are null during construction and must
    // stay visible to this package.
    TeamCommentsModel instance = new TeamCommentsModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }
}
