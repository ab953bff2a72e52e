/*
 * Returns a newly built TeamPresenter from each get() call. The model and service view from their
 * providers feed the constructor. The error handler is then placed in the errorHandler field.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import com.caldalia.android.ufamily.core.contract.TeamContract;
import com.caldalia.android.ufamily.core.contract.TeamServiceView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes a TeamPresenter and fills its errorHandler field (no annotation processing runs here).
 */
public final class TeamPresenter_Factory implements Factory<TeamPresenter> {
  private final Provider<TeamContract> modelProvider;

  private final Provider<TeamServiceView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public TeamPresenter_Factory(Provider<TeamContract> modelProvider, Provider<TeamServiceView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Equivalent to the constructor; nothing is resolved until get() is called.
   */
  public static TeamPresenter_Factory create(Provider<TeamContract> modelProvider, Provider<TeamServiceView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new TeamPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  @Override
  public TeamPresenter get() {
    // There is no caching here: every call constructs another presenter and asks each provider
    // again.
    TeamPresenter instance = new TeamPresenter(modelProvider.get(), rootViewProvider.get());
    // This runs after the constructor has finished, so the constructor sees no handler from this
    // factory.
    instance.errorHandler = errorHandlerProvider.get();
    return instance;
  }
}
