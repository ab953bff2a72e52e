/*
 * Builds CommunityPresenter instances for Dagger from three providers. The view goes to the
 * constructor, then the model and the RxErrorHandler are set as fields. The constructor and create
 * only store the providers. newInstance returns a presenter with only its view set, so its callers
 * must inject the other members themselves.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.community;

import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;
import com.caldalia.android.ufamily.mvp.ui.page.account.IAccountModel;
import com.caldalia.android.ufamily.mvp.ui.page.account.CommunityView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommunityPresenterFactory implements Factory<CommunityPresenter> {
  private final Provider<CommunityView> viewProvider;

  private final Provider<IAccountModel> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CommunityPresenterFactory(
      Provider<CommunityView> viewProvider,
      Provider<IAccountModel> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CommunityPresenter get() {
    // Order matters: the presenter exists before mModel and errorHandler are set, so its
    // constructor cannot use either. Each get() asks every provider again and returns a new
    // presenter.
    CommunityPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    CommunityPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static CommunityPresenterFactory create(
      Provider<CommunityView> viewProvider,
      Provider<IAccountModel> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CommunityPresenterFactory(viewProvider, modelProvider, errorHandlerProvider);
  }

  public static CommunityPresenter newInstance(CommunityView view) {
    return new CommunityPresenter(view);
  }
}
