/*
 * Adapts MineModule.provideMinePresenter to the dagger Factory interface, returning the module's
 * OuLuPassView. A module built from a MyAddressView or MyHouseView never sets that field, so get
 * throws NullPointerException through checkNotNull.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.ufamily.mvp.ui.page.mine.OuLuPassView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMinePresenterFactory implements Factory<OuLuPassView> {
    private final MineModule module;

    public ProvideMinePresenterFactory(MineModule module) {
        this.module = module;
    }

    public static ProvideMinePresenterFactory create(MineModule module) {
        return new ProvideMinePresenterFactory(module);
    }


    public static OuLuPassView provideMinePresenter(MineModule instance) {
        return Preconditions.checkNotNull(instance.provideMinePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OuLuPassView get() {
        return provideMinePresenter(module);
    }
}
