/*
 * Dagger factory for IWalletModel. It passes each WalletModel from its provider through
 * WalletModule.bindWalletContract, discards that result, and returns the model after a null check.
 * That is the same object, because the bind method returns its argument unchanged.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.model.WalletModel;
import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.IWalletModel;
import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.WalletView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds IWalletModel to whatever walletModelProvider yields; that provider is called again
 * on every get().
 */
public final class WalletContractProvider implements Factory<IWalletModel> {
  private final WalletModule walletModule;
  /**
   * Whether successive results are new or shared objects depends only on this provider.
   */
  private final Provider<WalletModel> walletModelProvider;

  public WalletContractProvider(WalletModule walletModule,
      Provider<WalletModel> walletModelProvider) {
    this.walletModule = walletModule;
    this.walletModelProvider = walletModelProvider;
  }

  public static WalletContractProvider create(WalletModule walletModule,
      Provider<WalletModel> walletModelProvider) {
    return new WalletContractProvider(walletModule, walletModelProvider);
  }

  public static IWalletModel provideWalletContract(WalletModule instance,
      WalletModel walletModel) {
    // Runs before the null check, so a null model still reaches the module first, and the
    // NullPointerException then comes from the next line.
    instance.bindWalletContract(walletModel);
    return Preconditions.checkNotNull(walletModel, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IWalletModel get() {
    // This class keeps no reference to the model it returns.
    return provideWalletContract(walletModule, walletModelProvider.get());
  }
}
