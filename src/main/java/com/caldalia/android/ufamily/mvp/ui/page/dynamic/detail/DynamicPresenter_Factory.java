package com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail;

import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.CommentView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.DynamicModel2;

import h.c.b;

import k.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter in two steps: constructor injection of model and view, then field injection
 * of mModel and errorHandler. It holds two separate model providers, one for each step.
 */
public final class DynamicPresenter_Factory implements b<DynamicPresenter> {
  private final a<DynamicModel2> modelProvider;

  private final a<CommentView> viewProvider;

  private final a<DynamicModel2> mModelProvider;

  private final a<RxErrorHandler> errorHandlerProvider;

  public DynamicPresenter_Factory(a<DynamicModel2> modelProvider,
      a<CommentView> viewProvider, a<DynamicModel2> mModelProvider,
      a<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mModelProvider = mModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DynamicPresenter get() {
    // Every get() creates a new presenter and queries every provider again.
    DynamicPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Runs after the constructor, so mModel ends up holding mModelProvider's value, not
    // modelProvider's.
    BasePresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    DynamicPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static DynamicPresenter_Factory create(a<DynamicModel2> modelProvider,
      a<CommentView> viewProvider, a<DynamicModel2> mModelProvider,
      a<RxErrorHandler> errorHandlerProvider) {
    return new DynamicPresenter_Factory(modelProvider, viewProvider, mModelProvider, errorHandlerProvider);
  }

  public static DynamicPresenter newInstance(DynamicModel2 model, CommentView rootView) {
    return new DynamicPresenter(model, rootView);
  }
}
