package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Assigns the fields directly, so they must stay visible from this package.
 */
public final class ReportModel_MembersInjector implements dagger.MembersInjector<ReportModel> {
  public static void injectMGson(ReportModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ReportModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
