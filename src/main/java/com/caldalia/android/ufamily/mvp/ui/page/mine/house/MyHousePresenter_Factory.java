package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import com.caldalia.android.ufamily.mvp.ui.page.mine.MineModel2;
import com.caldalia.android.ufamily.mvp.ui.page.mine.MyHouseView;

import dagger.internal.Factory;

public final class MyHousePresenter_Factory implements Factory<MyHousePresenter> {

    /**
     * Builds the presenter from model and view only. errorHandler is set afterwards by the members
     * injector.
     */
    public static MyHousePresenter newInstance(MineModel2 model, MyHouseView rootView) {
        return new MyHousePresenter(model, rootView);
    }
}
