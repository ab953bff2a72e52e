/*
 * Adapts MineModule.provideMineView to the dagger Factory interface, returning the module's
 * MyAddressView. Only the MyAddressView constructor sets it, so other modules make get throw
 * NullPointerException.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.mine.MyAddressView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMineViewFactory implements Factory<MyAddressView> {
    private final MineModule module;

    public ProvideMineViewFactory(MineModule module) {
        this.module = module;
    }

    public static ProvideMineViewFactory create(MineModule module) {
        return new ProvideMineViewFactory(module);
    }


    public static MyAddressView provideMineView(MineModule instance) {
        return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MyAddressView get() {
        return provideMineView(module);
    }
}
