/*
 * Dagger factory that builds MyAddressPresenter from three providers. get creates the presenter
 * with the model and view, then injects the mModel field and errorHandler, so each presenter it
 * returns has its error handler set. The providers are read on every get call.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.address;

import com.caldalia.android.ufamily.mvp.ui.page.mine.MyAddressView;
import com.caldalia.android.ufamily.mvp.ui.page.mine.IMineModel;

import dagger.internal.Factory;

public final class MyAddressPresenter_Factory implements Factory<MyAddressPresenter> {
  private final javax.inject.Provider<IMineModel> modelProvider;

  private final javax.inject.Provider<MyAddressView> viewProvider;

  private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  public MyAddressPresenter_Factory(javax.inject.Provider<IMineModel> modelProvider, javax.inject.Provider<MyAddressView> viewProvider, javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MyAddressPresenter_Factory create(javax.inject.Provider<IMineModel> modelProvider, javax.inject.Provider<MyAddressView> viewProvider, javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider) {
    return new MyAddressPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Constructs the presenter without field injection. A caller using only this gets a null
   * errorHandler.
   */
  public static MyAddressPresenter newMyAddressPresenter(IMineModel model, MyAddressView rootView) {
    return new MyAddressPresenter(model, rootView);
  }

  @Override
  public MyAddressPresenter get() {
    MyAddressPresenter instance = newMyAddressPresenter(modelProvider.get(), viewProvider.get());
    // modelProvider.get() is called a second time here, this time for the mModel field.
    com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    MyAddressPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
