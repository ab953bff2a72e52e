/*
 * Adapts SystemModule.provideSystemCache to the dagger Factory interface, returning the
 * IdentityView stored at module construction. SystemModule has a single constructor, so the null
 * check fails only if null was passed to that constructor.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.identity.IdentityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSystemCacheFactory implements Factory<IdentityView> {
    private final SystemModule module;

    public ProvideSystemCacheFactory(SystemModule module) {
        this.module = module;
    }

    public static ProvideSystemCacheFactory create(SystemModule module) {
        return new ProvideSystemCacheFactory(module);
    }


    public static IdentityView provideSystemCache(SystemModule instance) {
        return Preconditions.checkNotNull(instance.provideSystemCache(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IdentityView get() {
        return provideSystemCache(module);
    }
}
