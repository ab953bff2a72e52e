/*
 * Supplies the ServiceView held by a ServiceModule. get() forwards to provideStore, which reads
 * getStore() and throws NullPointerException with the given message on null.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.community.ServiceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreFactory implements Factory<ServiceView> {
    private final ServiceModule module;

    public StoreFactory(ServiceModule module) {
        this.module = module;
    }

    public static StoreFactory create(ServiceModule module) {
        return new StoreFactory(module);
    }

    /**
     * getStore() is non-null only when the module came from the ServiceView constructor; any other
     * ServiceModule constructor makes this throw.
     */
    public static ServiceView provideStore(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.getStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ServiceView get() {
        return provideStore(module);
    }
}
