/*
 * Builds a new RepairsPresenter on every get() call. The model and view providers are resolved
 * first and passed to the constructor. The error handler is then taken from its provider and set
 * on the field.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import com.caldalia.android.ufamily.core.contract.IRepairsModel;
import com.caldalia.android.ufamily.core.contract.RepairsView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes a RepairsPresenter and fills its errorHandler field (no annotation processing runs here).
 */
public final class RepairsPresenter_Factory implements Factory<RepairsPresenter> {
  private final Provider<IRepairsModel> modelProvider;

  private final Provider<RepairsView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Only keeps the providers; none of them is asked for a value until get() runs.
   */
  public RepairsPresenter_Factory(Provider<IRepairsModel> modelProvider, Provider<RepairsView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static RepairsPresenter_Factory create(Provider<IRepairsModel> modelProvider, Provider<RepairsView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new RepairsPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  @Override
  public RepairsPresenter get() {
    // Java evaluates arguments left to right, so the model provider is asked before the view
    // provider.
    RepairsPresenter instance = new RepairsPresenter(modelProvider.get(), rootViewProvider.get());
    // This is set only after the constructor returns, so code inside the RepairsPresenter
    // constructor cannot use the handler this factory supplies.
    instance.errorHandler = errorHandlerProvider.get();
    return instance;
  }
}
