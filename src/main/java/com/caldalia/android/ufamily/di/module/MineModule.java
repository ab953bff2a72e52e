/*
 * Holds whichever one of three view objects it was constructed with and returns it from the
 * matching provider method. It also passes a MineModel through unchanged as IMineModel. Each
 * constructor assigns only one field. For example, a module built from a MyHouseView returns null
 * from provideMineView and provideMinePresenter, and the ProvideMine factories reject that null
 * with a NullPointerException.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.model.MineModel;
import com.caldalia.android.ufamily.mvp.ui.page.mine.IMineModel;
import com.caldalia.android.ufamily.mvp.ui.page.mine.MyAddressView;
import com.caldalia.android.ufamily.mvp.ui.page.mine.MyHouseView;
import com.caldalia.android.ufamily.mvp.ui.page.mine.OuLuPassView;

public class MineModule {
    private MyAddressView mineView;
    private OuLuPassView minePresenter;
    private MyHouseView mineRepo;

    public MineModule(MyAddressView view) {
        mineView = view;
    }

    @ActivityScope
    public MyAddressView provideMineView() {
        return mineView;
    }

    /**
     * Returns the OuLuPassView kept in minePresenter, which is non-null only when the OuLuPassView
     * constructor built this module.
     */
    @ActivityScope
    public OuLuPassView provideMinePresenter() {
        return minePresenter;
    }

    @ActivityScope
    public MyHouseView provideMineRepo() {
        return mineRepo;
    }

    public MineModule(MyHouseView repo) {
        mineRepo = repo;
    }

    public MineModule(OuLuPassView presenter) {
        minePresenter = presenter;
    }

    /**
     * Returns the injected MineModel itself, typed as IMineModel.
     */
    @ActivityScope
    public IMineModel provideMine(MineModel model) {
        return model;
    }
}
