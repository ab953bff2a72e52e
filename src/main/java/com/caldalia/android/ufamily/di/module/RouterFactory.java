/*
 * Supplies the CommunityNoticeView held by a ServiceModule. get() forwards to provideRouter, which
 * reads getRouter() and throws NullPointerException with the given message when it is null.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.community.CommunityNoticeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterFactory implements Factory<CommunityNoticeView> {
    private final ServiceModule module;

    public RouterFactory(ServiceModule module) {
        this.module = module;
    }

    public static RouterFactory create(ServiceModule module) {
        return new RouterFactory(module);
    }

    /**
     * getRouter() is non-null only when the module came from the CommunityNoticeView constructor;
     * any other ServiceModule constructor makes this throw.
     */
    public static CommunityNoticeView provideRouter(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.getRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CommunityNoticeView get() {
        return provideRouter(module);
    }
}
