/*
 * Adapts AccountModule.provideAccountPresenter to the dagger Factory interface: get delegates to
 * the static method, which returns the module's AccountView. If the module was built through its
 * CommunityView or LoginView constructor, that field is null and checkNotNull throws
 * NullPointerException.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.account.AccountView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAccountPresenterFactory implements Factory<AccountView> {
    private final AccountModule module;

    public ProvideAccountPresenterFactory(AccountModule module) {
        this.module = module;
    }

    public static ProvideAccountPresenterFactory create(AccountModule module) {
        return new ProvideAccountPresenterFactory(module);
    }


    public static AccountView provideAccountPresenter(AccountModule instance) {
        return Preconditions.checkNotNull(instance.provideAccountPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AccountView get() {
        return provideAccountPresenter(module);
    }
}
