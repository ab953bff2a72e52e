/*
 * Wraps ServiceModule.getCache as a dagger Factory of RepairsView. Every get re-reads from the
 * same module instance without caching. A null result is turned into a NullPointerException by
 * checkNotNull.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.community.RepairsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideConfigFactory implements Factory<RepairsView> {
    private final ServiceModule module;

    public ProvideConfigFactory(ServiceModule module) {
        this.module = module;
    }

    public static ProvideConfigFactory create(ServiceModule module) {
        return new ProvideConfigFactory(module);
    }


    public static RepairsView provideConfig(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.getCache(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RepairsView get() {
        return provideConfig(module);
    }
}
