/*
 * Supplies the PropertyFeeView held by a ServiceModule. get() forwards to provideSource, which
 * reads getSource() and throws NullPointerException with the given message when it is null.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.community.PropertyFeeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SourceFactory implements Factory<PropertyFeeView> {
    private final ServiceModule module;

    public SourceFactory(ServiceModule module) {
        this.module = module;
    }

    public static SourceFactory create(ServiceModule module) {
        return new SourceFactory(module);
    }

    /**
     * getSource() is non-null only when the module came from the PropertyFeeView constructor; any
     * other ServiceModule constructor makes this throw.
     */
    public static PropertyFeeView provideSource(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.getSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PropertyFeeView get() {
        return provideSource(module);
    }
}
