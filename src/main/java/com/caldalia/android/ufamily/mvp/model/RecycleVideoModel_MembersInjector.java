package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Writes straight into the model's fields. No check is made for null arguments.
 */
public final class RecycleVideoModel_MembersInjector implements dagger.MembersInjector<RecycleVideoModel> {
  public static void injectMGson(RecycleVideoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RecycleVideoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
