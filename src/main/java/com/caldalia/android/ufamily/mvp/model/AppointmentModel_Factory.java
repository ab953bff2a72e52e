/*
 * Builds an AppointmentModel for injection from three providers: a repository manager, a Gson and
 * the Application. The static create method and the constructor only keep the providers, so
 * nothing is fetched until get runs.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes an AppointmentModel and fills its mGson and application fields (no annotation processing
 * runs here).
 */
public final class AppointmentModel_Factory implements Factory<AppointmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AppointmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static AppointmentModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AppointmentModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public AppointmentModel get() {
    // Every get makes a fresh model. mGson and application are set only after the constructor
    // returns, so the constructor must not read them, and both fields must stay non-private for
    // these assignments to compile.
    AppointmentModel instance = new AppointmentModel(repositoryManagerProvider.get());
    instance.mGson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }
}
