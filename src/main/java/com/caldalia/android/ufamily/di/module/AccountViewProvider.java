/*
 * Dagger factory that supplies a LoginView by asking one AccountModule for it on each get(), with
 * no caching, and refusing a null result.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.account.LoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountViewProvider implements Factory<LoginView> {
  private final AccountModule component;

  public AccountViewProvider(AccountModule component) {
    this.component = component;
  }

  public static AccountViewProvider create(AccountModule component) {
    return new AccountViewProvider(component);
  }

  public static LoginView provideAccountView(AccountModule instance) {
    // Throws NullPointerException with this message if provideAccountModelView returns null, so
    // callers never receive a null LoginView.
    return Preconditions.checkNotNull(instance.provideAccountModelView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoginView get() {
    return provideAccountView(component);
  }
}
