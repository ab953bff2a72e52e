/*
 * Creates a new TopicPresenter on every get call and then completes its fields through the members
 * injectors. The constructor receives the model and the view. Then mModel is set from
 * baseModelProvider and errorHandler from its own provider, so the presenter is ready only after
 * get returns.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic;

import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.TopicView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TopicPresenter_Factory implements Factory<TopicPresenter> {
  private final Provider<IDynamicModel> modelProvider;

  private final Provider<TopicView> viewProvider;

  /**
   * Supplies the model that BasePresenter_MembersInjector sets after construction.
   */
  private final Provider<IDynamicModel> baseModelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public TopicPresenter_Factory(Provider<IDynamicModel> modelProvider,
      Provider<TopicView> viewProvider, Provider<IDynamicModel> baseModelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.baseModelProvider = baseModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public TopicPresenter get() {
    TopicPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    BasePresenter_MembersInjector.injectMModel(instance, baseModelProvider.get());
    // Without this step, the presenter's observers would receive a null error handler.
    TopicPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static TopicPresenter_Factory create(Provider<IDynamicModel> modelProvider,
      Provider<TopicView> viewProvider, Provider<IDynamicModel> baseModelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new TopicPresenter_Factory(modelProvider, viewProvider, baseModelProvider, errorHandlerProvider);
  }

  public static TopicPresenter newInstance(IDynamicModel model, TopicView rootView) {
    return new TopicPresenter(model, rootView);
  }
}
