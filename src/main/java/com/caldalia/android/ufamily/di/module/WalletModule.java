package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.model.WalletModel;
import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.WalletContract;

/**
 * Keeps the presenter passed in at construction. A null presenter is accepted here but makes
 * WalletPresenterProvider throw later.
 */
public class WalletModule {

    private WalletContract.Presenter presenter;

    public WalletModule(WalletContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @ActivityScope
    public WalletContract.Presenter getPresenter() {
        return presenter;
    }

    /**
     * Returns the injected WalletModel unchanged as the contract's Model.
     */
    @ActivityScope
    public WalletContract.Model bindWalletContract(WalletModel model) {
        return model;
    }

}
