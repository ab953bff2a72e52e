/*
 * Builds OpinionPresenter instances from four providers. get() constructs a new presenter from the
 * model and view providers. It then sets mModel from a second model provider and finally sets
 * rxErrorHandler, so each call yields a new, fully injected presenter.
 */
package com.caldalia.android.ufamily.mvp.ui.page.sys.opinion;

import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.identity.IdentityModel;
import com.caldalia.android.ufamily.identity.IdentityView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OpinionPresenter_Factory implements Factory<OpinionPresenter> {
  private final Provider<IdentityModel> modelProvider;

  private final Provider<IdentityView> viewProvider;

  /**
   * A second model provider, used for field injection of mModel after construction.
   */
  private final Provider<IdentityModel> mModelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public OpinionPresenter_Factory(Provider<IdentityModel> modelProvider,
      Provider<IdentityView> viewProvider, Provider<IdentityModel> mModelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mModelProvider = mModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static OpinionPresenter_Factory create(Provider<IdentityModel> modelProvider,
      Provider<IdentityView> viewProvider, Provider<IdentityModel> mModelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new OpinionPresenter_Factory(modelProvider, viewProvider, mModelProvider, errorHandlerProvider);
  }

  /**
   * Only constructs the presenter: rxErrorHandler stays null unless the caller injects it
   * afterwards.
   */
  public static OpinionPresenter newInstance(IdentityModel model, IdentityView rootView) {
    return new OpinionPresenter(model, rootView);
  }

  @Override
  public OpinionPresenter get() {
    OpinionPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Field injection runs after construction, so values set here win over anything the
    // constructor assigned to the same fields.
    BasePresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    OpinionPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
