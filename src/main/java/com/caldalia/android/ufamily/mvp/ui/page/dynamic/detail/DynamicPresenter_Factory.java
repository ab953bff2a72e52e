/*
 * Builds DynamicPresenter instances for the injection graph in two steps: it calls the constructor
 * with the model and view, then sets the two injected fields, the inherited mModel and
 * errorHandler. A new presenter is created on each call to get. The model is provided twice, once
 * for the constructor and once for the field, and the field value is the one that remains.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail;

import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.CommentView;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicPresenter_Factory implements Factory<DynamicPresenter> {
  private final Provider<IDynamicModel> modelProvider;

  private final Provider<CommentView> viewProvider;

  private final Provider<IDynamicModel> mModelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DynamicPresenter_Factory(Provider<IDynamicModel> modelProvider,
      Provider<CommentView> viewProvider, Provider<IDynamicModel> mModelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mModelProvider = mModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DynamicPresenter get() {
    // The constructor runs before field injection, so errorHandler is still null inside the
    // constructor.
    DynamicPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Overwrites the model that the constructor stored with a second value from its own provider.
    BasePresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    DynamicPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static DynamicPresenter_Factory create(Provider<IDynamicModel> modelProvider,
      Provider<CommentView> viewProvider, Provider<IDynamicModel> mModelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new DynamicPresenter_Factory(modelProvider, viewProvider, mModelProvider, errorHandlerProvider);
  }

  /**
   * A static path to the constructor alone; a presenter made here gets no injected fields, so its
   * errorHandler stays null.
   */
  public static DynamicPresenter newInstance(IDynamicModel model, CommentView rootView) {
    return new DynamicPresenter(model, rootView);
  }
}
