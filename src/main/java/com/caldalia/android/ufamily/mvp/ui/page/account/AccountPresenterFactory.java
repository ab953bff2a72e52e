/*
 * Creates an AccountPresenter for the given LoginView, with no other setup.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account;


public final class AccountPresenterFactory {
    public static AccountPresenter newInstance(LoginView rootView) {
        return new AccountPresenter(rootView);
    }
}
