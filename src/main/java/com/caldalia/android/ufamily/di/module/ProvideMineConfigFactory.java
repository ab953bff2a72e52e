/*
 * Wraps ServiceModule.getClient as a dagger Factory of ServiceHelperView. Every get re-reads from
 * the module held since construction, with nothing cached in this class. Any null returned by
 * getClient becomes a NullPointerException carrying the shown message.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.community.ServiceHelperView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMineConfigFactory implements Factory<ServiceHelperView> {
    private final ServiceModule module;

    public ProvideMineConfigFactory(ServiceModule module) {
        this.module = module;
    }

    public static ProvideMineConfigFactory create(ServiceModule module) {
        return new ProvideMineConfigFactory(module);
    }


    public static ServiceHelperView provideMineConfig(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.getClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ServiceHelperView get() {
        return provideMineConfig(module);
    }
}
