package com.caldalia.android.ufamily.mvp.ui.page.account.update;

import com.caldalia.android.ufamily.mvp.ui.page.account.AccountModel2;
import com.caldalia.android.ufamily.mvp.ui.page.account.AccountView;

import h.c.b;

/**
 * Makes a new presenter on every call; nothing is cached.
 */
public final class UserUpdatePresenterFactory implements b<UserUpdatePresenter> {
  public static UserUpdatePresenter create(AccountModel2 model, AccountView view) {
    return new UserUpdatePresenter(model, view);
  }
}
