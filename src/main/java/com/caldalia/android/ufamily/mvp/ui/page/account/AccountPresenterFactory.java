package com.caldalia.android.ufamily.mvp.ui.page.account;

import h.c.b;

/**
 * Builds an AccountPresenter straight from the view and holds no state.
 */
public final class AccountPresenterFactory implements b<AccountPresenter> {
    public static AccountPresenter newInstance(LoginView rootView) {
        return new AccountPresenter(rootView);
    }
}
