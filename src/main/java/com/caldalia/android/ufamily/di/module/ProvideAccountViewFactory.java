/*
 * Adapts AccountModule.provideAccountView to the dagger Factory interface: get delegates to the
 * static method, which returns the module's CommunityView. A module built from an AccountView or
 * LoginView leaves that field null, so checkNotNull throws NullPointerException.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.account.CommunityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAccountViewFactory implements Factory<CommunityView> {
    private final AccountModule module;

    public ProvideAccountViewFactory(AccountModule module) {
        this.module = module;
    }

    public static ProvideAccountViewFactory create(AccountModule module) {
        return new ProvideAccountViewFactory(module);
    }


    public static CommunityView provideAccountView(AccountModule instance) {
        return Preconditions.checkNotNull(instance.provideAccountView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CommunityView get() {
        return provideAccountView(module);
    }
}
