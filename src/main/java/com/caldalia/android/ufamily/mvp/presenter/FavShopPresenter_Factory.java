/*
 * Builds a FavShopPresenter from an IFavShopModel, a FavShopView and an RxErrorHandler. The first
 * two are constructor arguments, and the handler is set on a field afterwards. The providers are
 * held and queried on each get.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import com.caldalia.android.ufamily.core.contract.FavShopView;
import com.caldalia.android.ufamily.core.contract.IFavShopModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes a FavShopPresenter and fills its errorHandler field (no annotation processing runs here).
 */
public final class FavShopPresenter_Factory implements Factory<FavShopPresenter> {
  private final Provider<IFavShopModel> modelProvider;

  private final Provider<FavShopView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public FavShopPresenter_Factory(Provider<IFavShopModel> modelProvider, Provider<FavShopView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static FavShopPresenter_Factory create(Provider<IFavShopModel> modelProvider,
      Provider<FavShopView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new FavShopPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  @Override
  public FavShopPresenter get() {
    // The errorHandler field is still null while the constructor runs, so it can be used only once
    // the instance is built. Each get makes a new presenter.
    FavShopPresenter instance = new FavShopPresenter(modelProvider.get(), rootViewProvider.get());
    instance.errorHandler = errorHandlerProvider.get();
    return instance;
  }
}
