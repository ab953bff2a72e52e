/*
 * Creates a new TeamEmpPresenter each time get() is called. The constructor takes the model and
 * view providers' values. The error handler is written to the presenter's field afterwards.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import com.caldalia.android.ufamily.core.contract.TeamEmpContract;
import com.caldalia.android.ufamily.core.contract.TeamEmpView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes a TeamEmpPresenter and fills its errorHandler field (no annotation processing runs here).
 */
public final class TeamEmpPresenter_Factory implements Factory<TeamEmpPresenter> {
  private final Provider<TeamEmpContract> modelProvider;

  private final Provider<TeamEmpView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Providers are held as given and read lazily, once per get() call.
   */
  public TeamEmpPresenter_Factory(Provider<TeamEmpContract> modelProvider, Provider<TeamEmpView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static TeamEmpPresenter_Factory create(Provider<TeamEmpContract> modelProvider, Provider<TeamEmpView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new TeamEmpPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  @Override
  public TeamEmpPresenter get() {
    // The model is obtained before the view because arguments are evaluated left to right.
    TeamEmpPresenter instance = new TeamEmpPresenter(modelProvider.get(), rootViewProvider.get());
    // This is field injection after construction, so the TeamEmpPresenter constructor cannot
    // depend on errorHandler from this factory.
    instance.errorHandler = errorHandlerProvider.get();
    return instance;
  }
}
