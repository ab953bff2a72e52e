/*
 * Creates a new WalletPresenter for Dagger from the model and view providers on each get. Unlike
 * the user-update factory, this get does not set the presenter's error handler.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.wallet;

import javax.inject.Provider;

public final class WalletPresenterFactory implements dagger.internal.Factory<WalletPresenter> {
  private final Provider<IWalletModel> modelProvider;

  private final Provider<WalletView> viewProvider;

  public WalletPresenterFactory(Provider<IWalletModel> modelProvider, Provider<WalletView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WalletPresenter get() {
    return create(modelProvider.get(), viewProvider.get());
  }

  public static WalletPresenter create(IWalletModel model, WalletView view) {
    return new WalletPresenter(model, view);
  }
}
