/*
 * Fills the gson and application fields of a RecycleVideoModel after it has been constructed.
 * injectMembers takes a value from each stored provider and writes it through the two static
 * setters. RecycleVideoModel_Factory.get() also calls those setters directly, right after
 * newInstance.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class RecycleVideoModel_MembersInjector implements dagger.MembersInjector<RecycleVideoModel> {
  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public RecycleVideoModel_MembersInjector(javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<RecycleVideoModel> create(javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new RecycleVideoModel_MembersInjector(gsonProvider, applicationProvider);
  }

  /**
   * Gson is written before application, and each call reads both providers again instead of
   * reusing earlier values.
   */
  @Override
  public void injectMembers(RecycleVideoModel instance) {
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMGson(RecycleVideoModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  public static void injectMApplication(RecycleVideoModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
