/*
 * Holds the WalletView passed at construction for WalletPresenterProvider. It also returns a
 * WalletModel unchanged as IWalletModel.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.model.WalletModel;
import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.IWalletModel;
import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.WalletView;

public class WalletModule {

    private WalletView presenter;

    public WalletModule(WalletView presenter) {
        this.presenter = presenter;
    }

    @ActivityScope
    public WalletView getPresenter() {
        return presenter;
    }

    @ActivityScope
    public IWalletModel bindWalletContract(WalletModel model) {
        return model;
    }

}
