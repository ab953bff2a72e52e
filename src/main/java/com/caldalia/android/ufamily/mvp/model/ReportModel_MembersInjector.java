/*
 * Sets the gson and application fields on a ReportModel once it exists. The static injectMGson and
 * injectMApplication assign the fields directly and are reused by ReportModel_Factory.get().
 * injectMembers feeds them fresh values from its two providers.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ReportModel_MembersInjector implements dagger.MembersInjector<ReportModel> {
  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public ReportModel_MembersInjector(javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<ReportModel> create(javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new ReportModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(ReportModel instance) {
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the field with no checks, so a null argument leaves gson null, and a later call
   * overwrites any earlier value.
   */
  public static void injectMGson(ReportModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  public static void injectMApplication(ReportModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
