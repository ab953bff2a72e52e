/*
 * Supplies the ComplainView held by a ServiceModule. get() forwards to the static provideChannel,
 * which reads getChannel() and throws NullPointerException with the given message if the value is
 * null.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.community.ComplainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelFactory implements Factory<ComplainView> {
    private final ServiceModule module;

    public ChannelFactory(ServiceModule module) {
        this.module = module;
    }

    public static ChannelFactory create(ServiceModule module) {
        return new ChannelFactory(module);
    }

    /**
     * getChannel() is non-null only when the module came from the ComplainView constructor; any
     * other ServiceModule constructor makes this throw.
     */
    public static ComplainView provideChannel(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.getChannel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ComplainView get() {
        return provideChannel(module);
    }
}
