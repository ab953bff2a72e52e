/*
 * Builds an AppointmentPresenter from six providers. The model contract and the view go into its
 * constructor, and the error handler, application, image loader and app manager are assigned to
 * fields afterwards. The create method and the constructor only keep the providers, so no
 * dependency is fetched before get.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import android.app.Application;

import com.caldalia.android.mcas.http.imageloader.ImageLoader;
import com.caldalia.android.mcas.integration.AppManager;
import com.caldalia.android.ufamily.core.contract.AppointmentContract;
import com.caldalia.android.ufamily.core.contract.AppointmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes an AppointmentPresenter and fills its four injected fields (no annotation processing runs
 * here).
 */
public final class AppointmentPresenter_Factory implements Factory<AppointmentPresenter> {
  private final Provider<AppointmentContract> modelProvider;

  private final Provider<AppointmentView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are stored, not called, so a provider that fails or gives null shows up only when
   * get runs.
   */
  public AppointmentPresenter_Factory(Provider<AppointmentContract> modelProvider,
      Provider<AppointmentView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static AppointmentPresenter_Factory create(Provider<AppointmentContract> modelProvider,
      Provider<AppointmentView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AppointmentPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public AppointmentPresenter get() {
    // Only the model and the view reach the constructor. The other four fields are assigned after
    // it returns, so the constructor body, and anything it calls, cannot use them yet. Each get
    // builds a new presenter, and each of those fields must stay visible to this class or the
    // assignments will not compile.
    AppointmentPresenter instance = new AppointmentPresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = errorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.appManager = appManagerProvider.get();
    return instance;
  }
}
