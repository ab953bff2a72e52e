/*
 * Stores the FavShopView passed to the constructor and returns it on request, and returns a
 * ShopModel typed as IFavShopModel, so the shop screen and its model can be wired into one graph.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.core.contract.FavShopView;
import com.caldalia.android.ufamily.core.contract.IFavShopModel;
import com.caldalia.android.ufamily.mvp.model.ShopModel;

/**
 * Gives the shop screen as the FavShopView and ShopModel as the IFavShopModel.
 */
public class FavShopFragmentModule {

    private final FavShopView view;

    public FavShopFragmentModule(FavShopView view) {
        this.view = view;
    }

    @ActivityScope
    public FavShopView provideView() {
        return view;
    }

    @ActivityScope
    public IFavShopModel provideModel(ShopModel model) {
        // The given ShopModel is returned as is, typed as the interface.
        return model;
    }
}
