package com.caldalia.android.ufamily.mvp.ui.page.account.wallet;

/**
 * Makes a new presenter on every call; nothing is cached.
 */
public final class WalletPresenterFactory implements dagger.internal.Factory<WalletPresenter> {
  public static WalletPresenter create(WalletModel2 model, WalletView view) {
    return new WalletPresenter(model, view);
  }
}
