/*
 * Sets ChatModel's gson and application fields after construction. injectMembers reads one value
 * from each provider per call and writes it through the static setters, which ChatModelFactory
 * also calls directly. The setters assign the fields directly on the instance.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ChatModelMembersInjector implements dagger.MembersInjector<ChatModel> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ChatModelMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static dagger.MembersInjector<ChatModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ChatModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(ChatModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Overwrites any earlier value, and a null argument is stored as given.
   */
  public static void injectGson(ChatModel instance, Gson gson) {
    instance.gson = gson;
  }
  
  public static void injectApplication(ChatModel instance, Application application) {
    instance.application = application;
  }
}
