/*
 * Supplies CommunityModel. get() takes a ServiceModel from modelProvider and passes it, with the
 * stored ServiceModule, to provideServiceViewFromModel, which throws NullPointerException with the
 * given message on a null result.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.mvp.model.ServiceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceViewFactory implements Factory<CommunityModel> {
    private final ServiceModule module;

    private final Provider<ServiceModel> modelProvider;


    public ServiceViewFactory(ServiceModule module, Provider<ServiceModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ServiceViewFactory create(ServiceModule module, Provider<ServiceModel> modelProvider) {
        return new ServiceViewFactory(module, modelProvider);
    }

    /**
     * ServiceModule.provideServiceView returns its argument regardless of which view the module
     * holds, so the check fails exactly when the provider yields null.
     */
    public static CommunityModel provideServiceViewFromModel(ServiceModule instance, ServiceModel model) {
        return Preconditions.checkNotNull(instance.provideServiceView(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CommunityModel get() {
        // The provider is asked on every call; nothing is cached here.
        return provideServiceViewFromModel(module, modelProvider.get());
    }
}
