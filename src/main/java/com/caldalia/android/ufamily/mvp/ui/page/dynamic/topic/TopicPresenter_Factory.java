package com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic;

import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.DynamicModel2;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.TopicView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter through its constructor, then injects its fields.
 */
public final class TopicPresenter_Factory implements Factory<TopicPresenter> {
  private final Provider<DynamicModel2> modelProvider;

  private final Provider<TopicView> viewProvider;

  private final Provider<DynamicModel2> baseModelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public TopicPresenter_Factory(Provider<DynamicModel2> modelProvider,
      Provider<TopicView> viewProvider, Provider<DynamicModel2> baseModelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.baseModelProvider = baseModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public TopicPresenter get() {
    TopicPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Overwrites mModel with the instance from baseModelProvider, replacing the one passed to the
    // constructor.
    BasePresenter_MembersInjector.injectMModel(instance, baseModelProvider.get());
    TopicPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static TopicPresenter_Factory create(Provider<DynamicModel2> modelProvider,
      Provider<TopicView> viewProvider, Provider<DynamicModel2> baseModelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new TopicPresenter_Factory(modelProvider, viewProvider, baseModelProvider, errorHandlerProvider);
  }

  /**
   * Skips field injection; callers must set errorHandler themselves.
   */
  public static TopicPresenter newInstance(DynamicModel2 model, TopicView rootView) {
    return new TopicPresenter(model, rootView);
  }
}
