/*
 * Dagger factory for WalletView. Each get() reads the presenter held by one WalletModule and
 * returns it after a null check. A module built with a null WalletView makes every call throw
 * NullPointerException.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.IWalletModel;
import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.WalletView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletPresenterProvider implements Factory<WalletView> {
  /**
   * Fixed at construction, so every get() reads from this same module instance.
   */
  private final WalletModule walletModule;

  public WalletPresenterProvider(WalletModule walletModule) {
    this.walletModule = walletModule;
  }

  public static WalletPresenterProvider create(WalletModule walletModule) {
    return new WalletPresenterProvider(walletModule);
  }

  public static WalletView provideWalletPresenter(WalletModule instance) {
    return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WalletView get() {
    // Nothing is cached here. Each call goes back to getPresenter.
    return provideWalletPresenter(walletModule);
  }
}
