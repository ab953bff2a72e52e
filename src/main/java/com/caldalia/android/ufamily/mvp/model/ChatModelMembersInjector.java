package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * The static setters write the fields directly, so gson and application in ChatModel must stay
 * visible to this package.
 */
public final class ChatModelMembersInjector implements dagger.MembersInjector<ChatModel> {
  public static void injectGson(ChatModel instance, Gson gson) {
    instance.gson = gson;
  }
  
  public static void injectApplication(ChatModel instance, Application application) {
    instance.application = application;
  }
}
