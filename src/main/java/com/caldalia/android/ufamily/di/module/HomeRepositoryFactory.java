/*
 * Supplies the HomeView held by a HomeModule. get() forwards to provideHomeRepository, which reads
 * getRepository() and throws NullPointerException with the given message when it is null.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.HomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeRepositoryFactory implements Factory<HomeView> {
    private final HomeModule module;

    public HomeRepositoryFactory(HomeModule module) {
        this.module = module;
    }

    public static HomeRepositoryFactory create(HomeModule module) {
        return new HomeRepositoryFactory(module);
    }

    /**
     * getRepository() is null whenever the module was built from the ActiveView constructor, so
     * only HomeView-built modules succeed.
     */
    public static HomeView provideHomeRepository(HomeModule instance) {
        return Preconditions.checkNotNull(instance.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeView get() {
        return provideHomeRepository(module);
    }
}
