/*
 * Produces a fresh TeamCommentsPresenter on each get() call. The comments model and the view come
 * from their providers and go to the constructor. The RxErrorHandler is then injected into the
 * presenter's errorHandler field.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import com.caldalia.android.ufamily.core.contract.TeamCommentsContract;
import com.caldalia.android.ufamily.core.contract.TeamCommentsView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes a TeamCommentsPresenter and fills its errorHandler field (no annotation processing runs here).
 */
public final class TeamCommentsPresenter_Factory implements Factory<TeamCommentsPresenter> {
  private final Provider<TeamCommentsContract> modelProvider;

  private final Provider<TeamCommentsView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public TeamCommentsPresenter_Factory(Provider<TeamCommentsContract> modelProvider, Provider<TeamCommentsView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Same result as calling the constructor directly; the three providers are stored, not invoked.
   */
  public static TeamCommentsPresenter_Factory create(Provider<TeamCommentsContract> modelProvider, Provider<TeamCommentsView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new TeamCommentsPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  @Override
  public TeamCommentsPresenter get() {
    // Each call makes a new presenter, so callers needing one shared instance must hold it
    // themselves.
    TeamCommentsPresenter instance = new TeamCommentsPresenter(modelProvider.get(), rootViewProvider.get());
    // This is assigned after construction, so the presenter's constructor runs before errorHandler
    // holds this provider's handler.
    instance.errorHandler = errorHandlerProvider.get();
    return instance;
  }
}
