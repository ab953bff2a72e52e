/*
 * Adapts MineModule.provideMineRepo to the dagger Factory interface, returning the module's
 * MyHouseView. Only the MyHouseView constructor sets it, so a module built any other way makes get
 * throw NullPointerException.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.mine.MyHouseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMineRepoFactory implements Factory<MyHouseView> {
    private final MineModule module;

    public ProvideMineRepoFactory(MineModule module) {
        this.module = module;
    }

    public static ProvideMineRepoFactory create(MineModule module) {
        return new ProvideMineRepoFactory(module);
    }


    public static MyHouseView provideMineRepo(MineModule instance) {
        return Preconditions.checkNotNull(instance.provideMineRepo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MyHouseView get() {
        return provideMineRepo(module);
    }
}
