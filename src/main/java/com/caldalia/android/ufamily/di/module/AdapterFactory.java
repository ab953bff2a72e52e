/*
 * Supplies the CommunityNewView held by a ServiceModule. get() forwards to the static
 * provideAdapter, which reads getAdapter() and throws NullPointerException with the given message
 * if the value is null.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.community.CommunityNewView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory implements Factory<CommunityNewView> {
    private final ServiceModule module;

    public AdapterFactory(ServiceModule module) {
        this.module = module;
    }

    public static AdapterFactory create(ServiceModule module) {
        return new AdapterFactory(module);
    }

    /**
     * The value is null whenever the module was built through any ServiceModule constructor other
     * than the CommunityNewView one, so that is the only module this factory can serve.
     */
    public static CommunityNewView provideAdapter(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CommunityNewView get() {
        return provideAdapter(module);
    }
}
