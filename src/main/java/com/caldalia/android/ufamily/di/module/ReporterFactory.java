/*
 * Supplies the GMOrderView held by a ServiceModule. get() forwards to provideServiceReporter,
 * which reads getReporter() and throws NullPointerException with the given message when it is
 * null.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.community.GMOrderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReporterFactory implements Factory<GMOrderView> {
    private final ServiceModule module;

    public ReporterFactory(ServiceModule module) {
        this.module = module;
    }

    public static ReporterFactory create(ServiceModule module) {
        return new ReporterFactory(module);
    }

    /**
     * getReporter() is non-null only when the module came from the GMOrderView constructor; any
     * other ServiceModule constructor makes this throw.
     */
    public static GMOrderView provideServiceReporter(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.getReporter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GMOrderView get() {
        return provideServiceReporter(module);
    }
}
