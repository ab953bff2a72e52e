/*
 * Builds UserUpdatePresenter instances for Dagger. get takes the account model and view from their
 * providers and constructs the presenter through create. It then sets the presenter's error
 * handler through UserUpdatePresenterMembersInjector, so that field is filled only after
 * construction.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.update;

import com.caldalia.android.ufamily.mvp.ui.page.account.IAccountModel;
import com.caldalia.android.ufamily.mvp.ui.page.account.AccountView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserUpdatePresenterFactory implements Factory<UserUpdatePresenter> {
  private final Provider<IAccountModel> modelProvider;

  private final Provider<AccountView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public UserUpdatePresenterFactory(
      Provider<IAccountModel> modelProvider,
      Provider<AccountView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UserUpdatePresenter get() {
    // The model and view are read from the providers on each call, and create builds a new
    // presenter each time.
    UserUpdatePresenter instance = create(modelProvider.get(), viewProvider.get());
    UserUpdatePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static UserUpdatePresenter create(IAccountModel model, AccountView view) {
    return new UserUpdatePresenter(model, view);
  }
}
