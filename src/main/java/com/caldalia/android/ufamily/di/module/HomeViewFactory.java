/*
 * Supplies the ActiveView held by a HomeModule. get() forwards to provideHomeView, which reads
 * getView() and throws NullPointerException with the given message on null.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.ActiveView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeViewFactory implements Factory<ActiveView> {
    private final HomeModule module;

    public HomeViewFactory(HomeModule module) {
        this.module = module;
    }

    public static HomeViewFactory create(HomeModule module) {
        return new HomeViewFactory(module);
    }

    /**
     * getView() is null whenever the module was built from the HomeView constructor, so only
     * ActiveView-built modules succeed.
     */
    public static ActiveView provideHomeView(HomeModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ActiveView get() {
        return provideHomeView(module);
    }
}
