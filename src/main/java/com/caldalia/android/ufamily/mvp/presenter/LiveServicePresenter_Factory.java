/*
 * Builds a LiveServicePresenter from seven providers. The model and the view pass through its
 * constructor. The error handler, application, image loader, app manager and a list of
 * HomeServiceEntity are then assigned to fields in that order. The constructor and the static
 * create method only store the providers, so every dependency is fetched anew each time get is
 * called.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import android.app.Application;

import com.caldalia.android.mcas.http.imageloader.ImageLoader;
import com.caldalia.android.mcas.integration.AppManager;
import com.caldalia.android.ufamily.core.contract.ILiveServiceModel;
import com.caldalia.android.ufamily.core.contract.LiveServiceView;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeServiceEntity;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes a LiveServicePresenter and fills its fields: the error handler, application, image loader
 * and app manager, and the list its services go into (no annotation processing runs here).
 */
public final class LiveServicePresenter_Factory implements Factory<LiveServicePresenter> {
  private final Provider<ILiveServiceModel> modelProvider;

  private final Provider<LiveServiceView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the list put in the presenter's services field. This class neither creates nor fills
   * it, so its contents come from the binding behind this provider.
   */
  private final Provider<List<HomeServiceEntity>> servicesProvider;

  public LiveServicePresenter_Factory(Provider<ILiveServiceModel> modelProvider,
      Provider<LiveServiceView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<List<HomeServiceEntity>> servicesProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.servicesProvider = servicesProvider;
  }

  public static LiveServicePresenter_Factory create(Provider<ILiveServiceModel> modelProvider,
      Provider<LiveServiceView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<List<HomeServiceEntity>> servicesProvider) {
    return new LiveServicePresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider, servicesProvider);
  }

  @Override
  public LiveServicePresenter get() {
    // Fields set below are null while this constructor runs, so code in it must not touch services
    // or the other injected fields. Each of them must stay non-private for these assignments to
    // compile.
    LiveServicePresenter instance = new LiveServicePresenter(modelProvider.get(), rootViewProvider.get());
    instance.errorHandler = errorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.appManager = appManagerProvider.get();
    // The list is assigned last. If its provider throws, the presenter built above is dropped and
    // the exception leaves get.
    instance.services = servicesProvider.get();
    return instance;
  }
}
