/*
 * Holds whichever one of three view objects it was constructed with and returns it from the
 * matching provider method. It also hands an AccountModel back unchanged, typed as IAccountModel.
 * Each constructor sets only one field, so the other two view providers return null on that
 * instance. The ProvideAccount factories then throw NullPointerException on that null.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.model.AccountModel;
import com.caldalia.android.ufamily.mvp.ui.page.account.IAccountModel;
import com.caldalia.android.ufamily.mvp.ui.page.account.AccountView;
import com.caldalia.android.ufamily.mvp.ui.page.account.CommunityView;
import com.caldalia.android.ufamily.mvp.ui.page.account.LoginView;

public class AccountModule {
    private AccountView accountModel;
    private CommunityView accountPresenter;
    private LoginView accountView;

    public AccountModule(CommunityView presenter) {
        accountPresenter = presenter;
    }

    public AccountModule(AccountView view) {
        accountModel = view;
    }

    @ActivityScope
    public CommunityView provideAccountView() {
        return accountPresenter;
    }

    /**
     * Returns the AccountView kept in accountModel, which is non-null only when the AccountView
     * constructor built this module.
     */
    @ActivityScope
    public AccountView provideAccountPresenter() {
        return accountModel;
    }

    @ActivityScope
    public LoginView provideAccountModelView() {
        return accountView;
    }

    public AccountModule(LoginView view) {
        accountView = view;
    }

    /**
     * Returns the injected AccountModel itself, typed as IAccountModel.
     */
    @ActivityScope
    public IAccountModel provideAccount(AccountModel model) {
        return model;
    }
}
