package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import com.caldalia.android.ufamily.mvp.ui.page.mine.MineModel2;
import com.caldalia.android.ufamily.mvp.ui.page.mine.OuLuPassView;

import dagger.internal.Factory;

public final class MyHouseOuLuPresenter_Factory implements Factory<MyHouseOuLuPresenter> {

    /**
     * Builds the presenter from model and view only. errorHandler is set afterwards by the members
     * injector.
     */
    public static MyHouseOuLuPresenter newInstance(MineModel2 model, OuLuPassView rootView) {
        return new MyHouseOuLuPresenter(model, rootView);
    }
}
