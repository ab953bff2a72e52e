/*
 * Supplies the KeeperView held by a ServiceModule. get() forwards to provideServiceRepository,
 * which reads getRepository() and throws NullPointerException with the given message when it is
 * null.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.community.KeeperView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<KeeperView> {
    private final ServiceModule module;

    public RepositoryFactory(ServiceModule module) {
        this.module = module;
    }

    public static RepositoryFactory create(ServiceModule module) {
        return new RepositoryFactory(module);
    }

    /**
     * getRepository() is non-null only when the module came from the KeeperView constructor; the
     * other eight ServiceModule constructors leave it null, so this throws.
     */
    public static KeeperView provideServiceRepository(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public KeeperView get() {
        return provideServiceRepository(module);
    }
}
